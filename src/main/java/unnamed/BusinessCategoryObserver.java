/*
 * Receives the category list callback and hands the result to the UI thread. There,
 * BusinessCategoryUpdater splits the list across the activity's pager pages.
 */
package unnamed;

import com.torvidor.activity.QQYPBusinessCategoryActivity;
import com.torvidor.app.TorvidorObserver;
import com.tencent.mobileqq.PreciseLogCat_raven;

import java.util.List;

public class BusinessCategoryObserver  extends TorvidorObserver
{
    final QQYPBusinessCategoryActivity activity;

    public BusinessCategoryObserver(QQYPBusinessCategoryActivity categoryActivity)
    {
        super();
        activity = categoryActivity;
    }

    @Override
    public void onCategoryList(boolean flag, Object obj)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+26y23DXqLDn0LJiwfA/JutO1sAe9yBcs07fHdajSpZ4wzMFT2RZPocSzpsXS+5E2t6GgNdoDbX3g==");

        // View work is posted to the UI thread rather than done in the callback. obj is cast to a
        // raw List first, so a non-List value throws ClassCastException before anything is posted.
        activity.runOnUiThread(new BusinessCategoryUpdater(this, flag, (List)obj));
    }
}
