package unnamed;

import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * When run, it issues a request for requestKey through the app's torvidor handler. The thread it
 * runs on depends on whoever posts it.
 */
public class DetailRequestRunnable implements Runnable
{
    final QQYPBusinessDetailInfoActivity activity;
    final String requestKey;

    public DetailRequestRunnable(QQYPBusinessDetailInfoActivity detailActivity, String requestKey)
    {
        activity = detailActivity;
        this.requestKey = requestKey;
    }

    public void run()
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvUXkAzc5Xlk4vsHsH/6+mt9Dfzhkwp+AzXk9bazhWzJvRx0o0KuhbHN0vQKZTNp9No=");
        activity.appInterface.getQQTorvidorHandler().getPublicAccount(requestKey);
    }
}
