/*
 * Sends a business request bundle at once when the handler is ready, and otherwise adds it to the
 * handler's pending items, so a request made before readiness is kept rather than dropped.
 */
package unnamed;

import android.os.Bundle;

import com.torvidor.app.QQTorvidorHandler;

public class PendingBundleTask
  implements Runnable
{
  final QQTorvidorHandler handler;
  final Bundle bundle;
  public PendingBundleTask(QQTorvidorHandler paramQQTorvidorHandler, Bundle paramBundle)
  {
    this.handler = paramQQTorvidorHandler;
    this.bundle = paramBundle;
  }
  
  public void run()
  {
    if (QQTorvidorHandler.isReady(this.handler))
    {
      QQTorvidorHandler.requestBusiness(this.handler, this.bundle);
    }
    else
    {
      QQTorvidorHandler.getPendingItems(this.handler).add(this.bundle);
    }
  }
}
