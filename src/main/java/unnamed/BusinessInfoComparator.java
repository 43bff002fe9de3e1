/*
 * Raw Comparator that orders HYBusinessInfo objects ascending by categoryTypePosition.
 */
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
  public int compare(Object first, Object second)
  {
    // Both arguments are cast, so any element that is not an HYBusinessInfo throws
    // ClassCastException.
    return compareCategoryPosition((HYBusinessInfo)first, (HYBusinessInfo)second);
  }
  
  public int compareCategoryPosition(HYBusinessInfo first, HYBusinessInfo second)
  {
    // For example, first at 2 and second at 5 gives -1, so first sorts earlier; equal positions
    // give 0.
    if (second.categoryTypePosition > first.categoryTypePosition) return -1;
    if (second.categoryTypePosition < first.categoryTypePosition) return 1;
    return 0;
  }
}
