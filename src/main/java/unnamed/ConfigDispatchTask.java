package unnamed;

import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * Runnable that passes the stored request string to the handler's getPublicAccount when run, so the
 * call can be posted elsewhere.
 */
public class ConfigDispatchTask
    implements Runnable
{
    final QQYPBusinessDetailInfoActivity activity;
    final String requestData;

    public ConfigDispatchTask(QQYPBusinessDetailInfoActivity paramQQYPBusinessDetailInfoActivity, String paramString)
    {
        this.activity = paramQQYPBusinessDetailInfoActivity;
        this.requestData = paramString;
    }

    @Override
    public void run()
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWo9wvESEt6BVV+UjnH9q+i9zI2ArJE0Yq2e/6FKQkXTOT1trOFbMm9HHSjQq6Fsc15IaxCmyaJFA==");
        this.activity.appInterface.getQQTorvidorHandler().getPublicAccount(this.requestData);
    }
}
