package unnamed;

import com.torvidor.utils.HYCityListHelper;

/**
 * Thread that writes the helper's city list through the record proxy.
 */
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
      HYCityListHelper.getAppInterface(this.helper).getHYRecordProxy().saveEntities(HYCityListHelper.getCities(this.helper));
  }
}
