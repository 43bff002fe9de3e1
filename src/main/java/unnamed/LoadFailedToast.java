/*
 * Builds a QQToast on the detail activity with a network-fetch failure message and duration 0,
 * then shows it with the activity's title bar height.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.widget.QQToast;

class LoadFailedToast implements Runnable 
{
    final DetailObserver observer;

    LoadFailedToast(DetailObserver paramDetailObserver)
    {
        this.observer = paramDetailObserver;
    }

    @Override
    public void run()
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWw1TLvEaoUAI+4LqrdsBxXnk+FCHX+cHH+cZEoz6Xml9KZtx2gKQhT7h8q1Jq0SlhLOmxdL7kTawnbRtyCPerqPImtWZ1o+sE=");
        QQToast localQQToast = new QQToast(this.observer.activity);
        localQQToast.setToastMsg("拉取网络数据失败！");
        localQQToast.setDuration(0);
        localQQToast.show(this.observer.activity.getTitleBarHeight());
    }
}
