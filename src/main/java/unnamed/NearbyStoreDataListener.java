/*
 * Receives the result of a single asynchronous load and stores it in the activity as its store
 * list. It then hands a has-data flag to a NearbyStoreUpdateTask, which runs on the UI thread.
 */
package unnamed;

import com.torvidor.activity.QQYPNearbyStoreActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

import cooperation.huangye.utils.SingleAsyncDataHelper;

import java.util.List;

public class NearbyStoreDataListener implements SingleAsyncDataHelper.DataListener
{
    final QQYPNearbyStoreActivity activity;

    public NearbyStoreDataListener(QQYPNearbyStoreActivity activity)
    {
        this.activity = activity;
    }

    public void onDataLoaded(boolean success, Object data)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOhODy1qJtx7JBiQR5kaT1ErAyuCe/2cFz5xQ6Nq7pLStkQMII5qoZXb4BHNAfhHd83yNmArIN9jO6Lr0rcBJxxLKKtQ8cdGwG");
        // The data is stored even when success is false, so a failed load still replaces the
        // activity's list.
        QQYPNearbyStoreActivity.setStores(activity, (List)data );

        // hasData is true only for a successful, non-null and non-empty result. For example,
        // success with an empty list gives false.
        boolean hasData = (success) && (QQYPNearbyStoreActivity.getStores(activity) != null) && (QQYPNearbyStoreActivity.getStores(activity).size() > 0);

        // runOnUiThread makes the task run on the main thread, where the list view can be changed.
        activity.runOnUiThread(new NearbyStoreUpdateTask(this, hasData));
    }

}
