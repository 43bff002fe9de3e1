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
  public int compare(Object paramObject1, Object paramObject2)
  {
    return compareByPinyin((HYBusinessInfo)paramObject1, (HYBusinessInfo)paramObject2);
  }
  
  // entries starting with a Latin letter sort before all others
  public int compareByPinyin(HYBusinessInfo paramHYBusinessInfo1, HYBusinessInfo paramHYBusinessInfo2)
  {
    // contains() is a substring test: lowercase letters count as non-Latin, and a null pinyinFirst
    // throws NullPointerException.
    if (("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(paramHYBusinessInfo2.pinyinFirst)) && (!"ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(paramHYBusinessInfo1.pinyinFirst))) {
      return 1;
    }
    if ((!"ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(paramHYBusinessInfo2.pinyinFirst)) && ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(paramHYBusinessInfo1.pinyinFirst))) {
      return -1;
    }
    // Within the same group, order follows String.compareTo on UTF-16 code units.
    return paramHYBusinessInfo1.pinyinFirst.compareTo(paramHYBusinessInfo2.pinyinFirst);
  }
}
