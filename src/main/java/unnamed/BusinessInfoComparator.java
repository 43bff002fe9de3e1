package unnamed;

import com.torvidor.searchdata.QQYPFromNetData;

import cooperation.huangye.HYBusinessInfo;

import java.util.Comparator;

public class BusinessInfoComparator
  implements Comparator
{
  final QQYPFromNetData data;
  public BusinessInfoComparator(QQYPFromNetData data)
  {
    this.data = data;
  }
  
  @Override
  public int compare(Object obj1, Object obj2)
  {
    return compareCategoryPosition((HYBusinessInfo)obj1, (HYBusinessInfo)obj2);
  }
  
  /**
   * Ascending categoryTypePosition, e.g. 2 before 5; equal positions compare as 0.
   */
  public int compareCategoryPosition(HYBusinessInfo info1, HYBusinessInfo info2)
  {
    if (info2.categoryTypePosition > info1.categoryTypePosition) return -1;
    if (info2.categoryTypePosition < info1.categoryTypePosition) return 1;
    return 0;
  }
}
