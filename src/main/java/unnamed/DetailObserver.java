/*
 * Handles two observer callbacks for the business detail activity. A successful business-info
 * result is stored on the activity, and a follow refresh is posted to the UI thread. A failed one
 * posts a load-failed toast task instead. A public-account change is unpacked from a Bundle and
 * posted as a follow-status update.
 */
package unnamed;

import android.os.Bundle;

import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.torvidor.app.TorvidorObserver;
import com.tencent.mobileqq.PreciseLogCat_raven;

import cooperation.huangye.HYBusinessInfo;

public class DetailObserver extends TorvidorObserver
{
    final QQYPBusinessDetailInfoActivity activity;

    public DetailObserver(QQYPBusinessDetailInfoActivity detailActivity)
    {
        super();
        activity = detailActivity;
    }

    @Override
    public void onBusinessInfoLoaded(boolean flag, Object obj)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWw1TLvEaoUAI+4LqrdsBxXnk+FCHX+cHH+cZEoz6Xml9KZtx2gKQhT7h8q1Jq0SlhLOmxdL7kTa3oaA12gNtfe");

        if(flag)
        {
            // businessInfo is written before RefreshFollowTask is posted, so the task already sees
            // the new info when it runs.
            activity.businessInfo = (HYBusinessInfo)obj;
            activity.runOnUiThread(new RefreshFollowTask(this));
            return;
        } else
        {
            activity.runOnUiThread(new LoadFailedToast(this));
            return;
        }
    }

    @Override
    public void onPublicAccountChanged(boolean flag, Object obj)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWw1TLvEaoUAI+4LqrdsBxXnk+FCHX+cHHKxRJnbT2IDxBe9yRIimnysj+q8u//sYJ0oYs+RyFBGQEbQt2jcXbh");

        // obj must be a Bundle carrying "uin" and "bFollowed". A missing key yields null or false
        // from the Bundle getters, and a null obj throws NullPointerException.
        Bundle bundle = (Bundle)obj;
        String uin = bundle.getString("uin");
        boolean bFollowed = bundle.getBoolean("bFollowed");
        activity.runOnUiThread(new UpdateFollowStatus(this, uin, bFollowed));
    }
}
