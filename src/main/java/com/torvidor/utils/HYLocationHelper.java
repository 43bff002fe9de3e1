/*
 * Holds the latest location in one HYLocationInfo and starts a fresh locate through SosoInterface
 * each time onRequest runs. One listener object is reused for every locate, and it can store
 * results through the static accessors.
 */
package com.torvidor.utils;

import com.tencent.mobileqq.app.soso.SosoInterface;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HYLocationInfo;
import cooperation.huangye.utils.SingleAsyncDataHelper;

import unnamed.HYLocationFinishListener;

public class HYLocationHelper extends SingleAsyncDataHelper {

    private HYLocationInfo locationInfo = new HYLocationInfo();
    private long lastLocateTime;
    /**
     * Built once and reused for every onRequest call.
     */
    private SosoInterface.OnLocationListener locationListener = new HYLocationFinishListener(this,
            3, true, true, 60000L, true, false, "QQYPHomePageActivity");

    // Accessors used by the location listener outside this package
    public static long setLastLocateTime(HYLocationHelper helper, long time) {
        helper.lastLocateTime = time;
        return time;
    }

    public static HYLocationInfo getLocationInfo(HYLocationHelper helper) {
        return helper.locationInfo;
    }

    /**
     * lastLocateTime starts at 0, so the first check returns true; after that, it returns true
     * once more than 1,800,000 ms (30 minutes) have passed.
     */
    public boolean needsRefresh() {
        if (System.currentTimeMillis() - lastLocateTime > 1800000L) {
            return true;
        } else {
            return false;
        }
    }

    public Object getData() {
        return locationInfo;
    }

    protected void onRequest() {
        if (QLog.isColorLevel()) {
            QLog.d("HYLocation", 2, "get location info begin.");
        }
        SosoInterface.startLocation(this.locationListener);
    }

    /**
     * Delegates to the superclass overload with a fixed 30000 as the second argument.
     */
    public void requestData(SingleAsyncDataHelper.DataListener dataListener) {
        requestData(dataListener, 30000L);
    }
}
