package unnamed;

import com.torvidor.app.QQTorvidorHandler;

import java.util.ArrayList;
import java.util.Iterator;

class TelInfoDispatchTask
  implements Runnable
{
  final CityPagesInfoObserver parent;
  final tencent.im.cs.huangye.citypages.citypages.CityPagesInfo info;
  TelInfoDispatchTask(CityPagesInfoObserver observer, tencent.im.cs.huangye.citypages.citypages.CityPagesInfo cityInfo)
  {
    this.parent = observer;
    this.info = cityInfo;
  }
  
  public void run()
  {
    // The id is removed first, so a later result for the same id is ignored by the observer.
    QQTorvidorHandler.getBusinessIds(this.parent.handler).remove((String)this.info.id.get());
    ArrayList localArrayList1 = new ArrayList();
    ArrayList localArrayList2 = new ArrayList();
    // Numbers and descriptions go into parallel lists; index i of both comes from the same entry.
    Iterator localIterator = this.info.tels.get().iterator();
    while (localIterator.hasNext())
    {
      tencent.im.cs.huangye.citypages.citypages.TelInfo telInfo = (tencent.im.cs.huangye.citypages.citypages.TelInfo)localIterator.next();
      localArrayList1.add((String)telInfo.tel.get());
      localArrayList2.add((String)telInfo.telDesc.get());
    }
    // Nothing is reported when the info has no phone numbers.
    if (localArrayList1.size() > 0)
    {
      this.parent.handler.handleTelInfo((String)this.info.name.get(), (String)this.info.id.get(), localArrayList1, localArrayList2);
    }
  }
}
