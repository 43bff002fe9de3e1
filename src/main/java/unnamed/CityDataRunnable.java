/*
 * Carries the city-list load flag onto the thread that runs it and passes it to the activity's
 * onCityListLoaded through the listener that created it.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;

class CityDataRunnable implements Runnable
{
    final CityDataListener listener;
    /**
     * The load result, captured when the listener fired.
     */
    final boolean success;
    
    CityDataRunnable(CityDataListener dataListener, boolean loaded)
    {
        super();
        listener = dataListener;
        success = loaded;
    }
    
    @Override
    public void run()
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt1A4ZeTao5XeKxEH4lvzIHsCyXG7PKAmjNsq7oW8LBtezrmi/SYVJz5L9NoHNNIoicS6sd4GAPUhnivA/P4xVL0=");
        listener.activity.onCityListLoaded(success);
    }
}
