/*
 * Brings the detail page in line with stored follow state. The record proxy loads the state into
 * businessInfo, and bindBusinessInfo redraws the page with the result.
 */
package unnamed;

import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * Takes the stored follow state into the activity's fresh business, stores it and redraws the page from it.
 */
class RefreshFollowTask implements Runnable 
{
    final DetailObserver observer;

    RefreshFollowTask(DetailObserver paramDetailObserver)
    {
        this.observer = paramDetailObserver;
    }

    @Override
    public void run()
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWw1TLvEaoUAI+4LqrdsBxXnk+FCHX+cHH+cZEoz6Xml9KZtx2gKQhT7h8q1Jq0SlhLOmxdL7kTawnbRtyCPerqR2XulRXrwEE=");
        this.observer.activity.appInterface.getHYRecordProxy().loadFollowState(this.observer.activity.businessInfo);
        // Starts false, so a null businessInfo still redraws the page as not followed.
        boolean followed = false;

        if (this.observer.activity.businessInfo != null)
            followed = this.observer.activity.businessInfo.isFollow();

        this.observer.activity.bindBusinessInfo(followed);
    }
}
