/*
 * Turns network search results into a display list. It keeps only businesses whose sub_cat_id is
 * among the data's subIds, sorts them by category position, builds the display list and reports it
 * with the keyword to resultListener. A failed search reports false with a null list.
 */
package unnamed;

import com.torvidor.app.TorvidorObserver;
import com.torvidor.searchdata.QQYPFromNetData;

import cooperation.huangye.HYBusinessInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetDataObserver extends TorvidorObserver
{
  final QQYPFromNetData data;
  public NetDataObserver(QQYPFromNetData data)
  {
    this.data = data;
  }
  @Override
  public void onSearchResult(boolean paramboolean, Object paramObject) {
    if (paramboolean)
    {
      List from = (List)paramObject;
      ArrayList filtered = new ArrayList();
      Iterator localIterator = from.iterator();
      while (localIterator.hasNext())
      {
        HYBusinessInfo localHYBusinessInfo = (HYBusinessInfo)localIterator.next();
        if ((QQYPFromNetData.containsInteger(this.data.subIds, localHYBusinessInfo.sub_cat_id)))
          filtered.add(localHYBusinessInfo);
      }
      QQYPFromNetData.invokeSortByCategoryPosition(this.data,filtered);
      List resultList = QQYPFromNetData.invokeBuildDisplayList(this.data,filtered);
      // Both branches pass 1 as the second onResult argument and skip reporting when no listener
      // is set.
      if (data.resultListener != null)
        data.resultListener.onResult(true, 1, resultList, data.keyword);
    }
    else if (data.resultListener != null)
      data.resultListener.onResult(false, 1, null , data.keyword);
  }
}
