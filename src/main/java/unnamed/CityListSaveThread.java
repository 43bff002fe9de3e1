/*
 * Saves the helper's city list through the HYRecordProxy on a separate thread, so the caller does
 * not wait on storage.
 */
package unnamed;

import com.torvidor.utils.HYCityListHelper;

public class CityListSaveThread extends Thread
{
  final HYCityListHelper helper;
  public CityListSaveThread(HYCityListHelper helper)
  {
    this.helper = helper;
  }

  @Override
  public void run ()
  {
      HYCityListHelper.accessAppInterface(this.helper).getHYRecordProxy().saveEntities(HYCityListHelper.accessCities(this.helper));
  }
}
