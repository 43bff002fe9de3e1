package unnamed;

import com.torvidor.ipc.HYRemoteHandler;

/**
 * Passes the key to onTorvidorConfig when the task runs.
 */
public class RemoteInvokeTask implements Runnable
{
  final HYRemoteHandler handler;
  final String key;
  public RemoteInvokeTask(HYRemoteHandler paramHYRemoteHandler,String key)
  {
    this.handler = paramHYRemoteHandler;
    this.key = key;
  }
  
  public void run()
  {
    this.handler.onTorvidorConfig(this.key);
  }
}
