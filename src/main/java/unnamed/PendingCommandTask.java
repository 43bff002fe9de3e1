/*
 * Appends one command bundle to the handler's pending command list when run;
 * PendingCommandFlushTask later sends that list in order.
 */
package unnamed;

import android.os.Bundle;

import com.torvidor.ipc.HYRemoteHandler;

public class PendingCommandTask implements Runnable
{

  final HYRemoteHandler handler;
  final Bundle bundle;
  public PendingCommandTask (HYRemoteHandler handler, Bundle bundle)
  {
    this.handler = handler;
    this.bundle = bundle;
  }
  
  @Override
  public void run()
  {
      HYRemoteHandler.getPendingCommands(this.handler).add(this.bundle);
  }

}
