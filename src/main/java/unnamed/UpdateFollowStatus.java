/*
 * Applies a follow or unfollow result to the detail page only when the result concerns the
 * business being shown. run maps businessInfo.bId to a uin through the record proxy. When that uin
 * matches the given one, it stores the flag, updates the buttons and redraws the page.
 */
package unnamed;

import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

class UpdateFollowStatus implements Runnable 
{
    final boolean follow;
    final String uin;
    final DetailObserver observer;

    UpdateFollowStatus(DetailObserver paramDetailObserver, String paramString, boolean paramBoolean)
    {
        this.observer = paramDetailObserver;
        this.uin = paramString;
        this.follow = paramBoolean;
    }

    @Override
    public void run()
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWw1TLvEaoUAI+4LqrdsBxXnk+FCHX+cHHKxRJnbT2IDxBe9yRIimnysj+q8u//sYJ0oYs+RyFBGXpV2aqzSG4v0vQKZTNp9No=");
        String businessUin = null;
        // With no businessInfo the lookup is skipped and businessUin stays null, so the check
        // below fails and nothing changes.
        if (this.observer.activity.businessInfo != null)
            businessUin = this.observer.activity.appInterface.getHYRecordProxy().getBusinessUin(this.observer.activity.businessInfo.bId);
        // Results for another business, or for a business with no mapped uin, are ignored.
        if ((this.observer.activity.businessInfo != null) && (businessUin != null) && (businessUin.equals(this.uin)))
        {
            this.observer.activity.businessInfo.setFollow(this.follow);
            this.observer.activity.setupButtons(this.follow);
            this.observer.activity.bindBusinessInfo(this.follow);
        }
    }
}
