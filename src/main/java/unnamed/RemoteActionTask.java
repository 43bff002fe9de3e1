/*
 * Runnable that hands the captured key to the handler's onTorvidorConfig when run, so the call can
 * be posted to another thread.
 */
package unnamed;

import com.torvidor.ipc.HYRemoteHandler;

public class RemoteActionTask implements Runnable
{
  final HYRemoteHandler handler;
  final String key;
  public RemoteActionTask(HYRemoteHandler paramHYRemoteHandler,String key)
  {
    this.handler = paramHYRemoteHandler;
    this.key = key;
  }
  
  @Override
public void run()
  {
    this.handler.onTorvidorConfig(this.key);
  }
}
