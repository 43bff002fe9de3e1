/*
 * Reduces the detail activity's async data result to a single has-data flag. It then posts a
 * DetailTitleUpdater to the UI thread, which shows or hides the nearby section from that flag.
 */
package unnamed;

import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

import cooperation.huangye.utils.SingleAsyncDataHelper;

import java.util.List;

public class DetailDataListener implements SingleAsyncDataHelper.DataListener
{
    final QQYPBusinessDetailInfoActivity activity;

    public DetailDataListener(QQYPBusinessDetailInfoActivity detailActivity)
    {
        activity = detailActivity;
    }

    @Override
    public void onDataLoaded(boolean flag, Object obj)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvX7Os+oVD47SHxUsPNeZ2oAw1gvSq7Z3O00fbZLJsD7gJjsTb70+rAJ++AbrQ3M4XQ=");

        boolean hasData;
        // Counts as data only when the load succeeded and obj is a non-empty list. For example,
        // flag true with an empty list gives false. Short-circuiting keeps a null obj from being
        // cast.
        if(flag && obj != null && ((List)obj).size() > 0)
            hasData = true;
        else
            hasData = false;
        activity.runOnUiThread(new DetailTitleUpdater(this, hasData));
    }
}
