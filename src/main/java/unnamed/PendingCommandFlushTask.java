/*
 * Drains the handler's queued remote command bundles, sending each one asynchronously over the
 * plugin interface with the handler's result callback.
 */
package unnamed;

import android.os.Bundle;

import com.torvidor.ipc.HYRemoteHandler;
import com.tencent.qphone.base.util.QLog;

public class PendingCommandFlushTask
  implements Runnable
{
  final HYRemoteHandler handler;
  public PendingCommandFlushTask(HYRemoteHandler hYRemoteHandler)
  {
    this.handler = hYRemoteHandler;
  }

  public void run()
  {
    // Entries are taken from index 0 until the list is empty, so commands leave in the order they
    // were added; null entries are removed and skipped.
    while (!HYRemoteHandler.getPendingCommands(this.handler).isEmpty())
    {
      Bundle localBundle = (Bundle)HYRemoteHandler.getPendingCommands(this.handler).remove(0);
      if (localBundle != null) {
        String invokeCmd = localBundle.getString("invoke_cmd");
        // Setting the class loader makes any parcelable contents of the bundle resolve against
        // this code's classes when they are unpacked.
        localBundle.setClassLoader(getClass().getClassLoader());
        HYRemoteHandler.getPluginInterface(this.handler).transferAsync("torvidor.remotecall", localBundle, HYRemoteHandler.getRemoteResultCallback(this.handler));
        if (QLog.isColorLevel())
          QLog.d("HYRemoteHandler", 2, "DoPostCachedRemoteCmd send success invokeCmd:" + invokeCmd);
      }
    }
  }
}
