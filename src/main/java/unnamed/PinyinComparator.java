/*
 * Orders business entries by their pinyinFirst string, comparing with String.compareTo within each
 * group.
 */
package unnamed;

import com.torvidor.utils.SampleBusinessGroupAdapter;

import cooperation.huangye.HYBusinessInfo;

import java.util.Comparator;

public class PinyinComparator
  implements Comparator
{
  final SampleBusinessGroupAdapter adapter;

  public PinyinComparator(SampleBusinessGroupAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public int compare(Object first, Object second)
  {
    return compareByPinyin((HYBusinessInfo)first, (HYBusinessInfo)second);
  }
  
  // entries starting with a Latin letter sort before all others
  public int compareByPinyin(HYBusinessInfo first, HYBusinessInfo second)
  {
    // contains tests for a substring, so a value counts as Latin when it appears in the alphabet
    // string; for example, first "#" against second "A" returns 1, placing "A" first.
    if (("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(second.pinyinFirst)) && (!"ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(first.pinyinFirst))) {
      return 1;
    }
    if ((!"ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(second.pinyinFirst)) && ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(first.pinyinFirst))) {
      return -1;
    }
    // Both values being Latin or both non-Latin falls through to plain string order, e.g. "B"
    // against "D" gives a negative result.
    return first.pinyinFirst.compareTo(second.pinyinFirst);
  }
}
