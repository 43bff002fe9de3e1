/*
 * Defers a public-account lookup by capturing the activity and a request string at construction
 * and using them only when the Runnable is executed.
 */
package unnamed;

import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * Runnable with the same effect as ConfigDispatchTask: it hands requestData to getPublicAccount
 * when run.
 */
public class ConfigDispatchAltTask
    implements Runnable
{
    final QQYPBusinessDetailInfoActivity activity;
    final String requestData;

    public ConfigDispatchAltTask(QQYPBusinessDetailInfoActivity paramQQYPBusinessDetailInfoActivity, String paramString)
    {
        this.activity = paramQQYPBusinessDetailInfoActivity;
        this.requestData = paramString;
    }

    @Override
    public void run()
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWo9wvESEt6BVV+UjnH9q+i9zI2ArJE0Yq2e/6FKQkXTOT1trOFbMm9HHSjQq6Fsc30dm6hWt7hjg==");
        // The handler is looked up from appInterface when the task runs, not when it is built, so
        // the task uses whichever handler is current at that moment.
        this.activity.appInterface.getQQTorvidorHandler().getPublicAccount(this.requestData);
    }
}
