/*
 * Watches business info loads and, for a business whose id is in the handler's business id set,
 * posts a TelInfoDispatchTask to the handler's work handler, where the phone list is sent.
 */
package unnamed;

import com.torvidor.app.TorvidorObserver;
import com.torvidor.app.QQTorvidorHandler;

import cooperation.huangye.HYBusinessInfo;

public class CityPagesInfoObserver extends TorvidorObserver
{
  final QQTorvidorHandler handler;
  public CityPagesInfoObserver(QQTorvidorHandler paramQQTorvidorHandler)
  {
    this.handler = paramQQTorvidorHandler;
  }
  
  @Override
  public void onBusinessInfoLoaded(boolean paramBoolean, Object paramObject)
  {
    if (paramBoolean)
    {
      HYBusinessInfo info = (HYBusinessInfo)paramObject;
      // Ids not in the handler's set are ignored, so only those businesses produce a phone list.
      if (QQTorvidorHandler.getBusinessIds(this.handler).contains(info.bId))
      {
        QQTorvidorHandler.getWorkHandler(this.handler).post(new TelInfoDispatchTask(this,info));
      }
    }
  }
}
