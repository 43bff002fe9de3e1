/*
 * Loads the config for the helper's cityId on its own thread and reports the result through
 * onLoadCompleted, with the home page record on success and null on failure.
 */
package unnamed;

import com.torvidor.utils.HYCityConfigFileHelper;

public class CityConfigLoadThread extends Thread
{
  final HYCityConfigFileHelper helper;
  public CityConfigLoadThread(HYCityConfigFileHelper helper)
  {
    this.helper = helper;
  }
  public void run ()
  {
    if (HYCityConfigFileHelper.callLoadCityConfig(helper, helper.cityId))
    {
      helper.onLoadCompleted(true, helper.getHomePageRecord());
    }
    else
    {
      helper.onLoadCompleted(false, null);
    }
  }
}
