/*
 * Runs on the UI thread after a load. It either attaches a new NearbyStoreAdapter to the
 * activity's store list view or, when there is nothing to show, calls the activity's stop-loading
 * hook.
 */
package unnamed;

import com.torvidor.activity.QQYPNearbyStoreActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

class NearbyStoreUpdateTask implements Runnable
{
    final boolean hasData;
    final NearbyStoreDataListener owner;

    NearbyStoreUpdateTask(NearbyStoreDataListener owner, boolean hasData)
    {
    	this.owner = owner;
        this.hasData = hasData;
    }

    public void run()
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOhODy1qJtx7JBiQR5kaT1ErAyuCe/2cFz5xQ6Nq7pLStkQMII5qoZXb4BHNAfhHd83yNmArIN9jO6Lr0rcBJxxCmcDhMDqcg7x/9ETe3c8ug=");
        if (hasData)
        {
        	// A new adapter is built on each successful load instead of notifying the old one.
        	QQYPNearbyStoreActivity.getStoreListView(owner.activity).setAdapter(new NearbyStoreAdapter(owner.activity ));
        }
        else
        {
        	QQYPNearbyStoreActivity.invokeStopLoading(owner.activity);
        }
        
    }
}
