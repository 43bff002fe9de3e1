/*
 * Runnable that calls searchByKeyword with the captured keyword, so the search can be posted to
 * another thread.
 */
package unnamed;

import com.torvidor.searchdata.QQYPBaseData;

public class DataKeyTask implements Runnable
{
  final QQYPBaseData data;
  final String key;
  public DataKeyTask(QQYPBaseData data, String key)
  {
    this.data = data;
    this.key = key;
  }
  public void run()
  {
      this.data.searchByKeyword(key);
  }
}
