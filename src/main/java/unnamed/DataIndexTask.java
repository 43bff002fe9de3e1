/*
 * Runnable that calls search with the index captured at construction, so the search can be posted
 * to another thread.
 */
package unnamed;

import com.torvidor.searchdata.QQYPBaseData;

public class DataIndexTask implements Runnable
{
  final QQYPBaseData data;
  final int index;
  public DataIndexTask(QQYPBaseData data, int index)
  {
    this.data = data;
    this.index = index;
  }
  public void run ()
  {
      this.data.search(index);
  }
}
