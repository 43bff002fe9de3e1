package unnamed;

import com.torvidor.app.TorvidorObserver;
import com.torvidor.app.QQTorvidorHandler;

public class CityPagesInfoObserver extends TorvidorObserver
{
  final QQTorvidorHandler handler;
  public CityPagesInfoObserver(QQTorvidorHandler paramQQTorvidorHandler)
  {
    this.handler = paramQQTorvidorHandler;
  }
  
  @Override
  public void onGetBusinessInfo(boolean paramBoolean, Object paramObject)
  {
    if (paramBoolean)
    {
      tencent.im.cs.huangye.citypages.citypages.CityPagesInfo info = (tencent.im.cs.huangye.citypages.citypages.CityPagesInfo)paramObject;
      // Only ids the handler is still waiting on are handled; the work is posted to the main
      // handler.
      if (QQTorvidorHandler.getBusinessIds(this.handler).contains((String)info.id.get()))
      {
        QQTorvidorHandler.getMainHandler(this.handler).post(new TelInfoDispatchTask(this,info));
      }
    }
  }
}
