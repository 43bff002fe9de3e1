/*
 * Callback contract that receives one business record and a success flag.
 */
package unnamed;

import cooperation.huangye.HYBusinessInfo;

public abstract interface BusinessInfoListener
{
    public abstract void onBusinessInfo(HYBusinessInfo businessInfo, boolean isSuccess);
}
