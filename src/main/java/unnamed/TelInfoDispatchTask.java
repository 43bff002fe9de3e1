/*
 * Sends a business's phone numbers and their names to the handler, after removing the business id
 * from the handler's id set.
 */
package unnamed;

import com.torvidor.app.QQTorvidorHandler;

import cooperation.huangye.HYBusinessInfo;

import java.util.ArrayList;

class TelInfoDispatchTask
  implements Runnable
{
  final CityPagesInfoObserver parent;
  final HYBusinessInfo info;
  TelInfoDispatchTask(CityPagesInfoObserver observer, HYBusinessInfo businessInfo)
  {
    this.parent = observer;
    this.info = businessInfo;
  }
  
  public void run()
  {
    // The id is removed before any check, so a business with no phones still leaves the set and is
    // not dispatched again by the observer.
    QQTorvidorHandler.getBusinessIds(this.parent.handler).remove(this.info.bId);
    ArrayList numbers = new ArrayList();
    ArrayList descriptions = new ArrayList();
    if (this.info.phone != null)
    {
      for (HYBusinessInfo.HYPhoneInfo phoneInfo : this.info.phone)
      {
        numbers.add(phoneInfo.number);
        descriptions.add(phoneInfo.name);
      }
    }
    // Numbers and descriptions are filled in step, so index i of each refers to the same phone;
    // nothing is sent when the list is empty.
    if (numbers.size() > 0)
    {
      this.parent.handler.sendPhoneList(this.info.name, this.info.bId, numbers, descriptions);
    }
  }
}
