/*
 * Receives the category-list result and moves the UI work onto the activity's main thread. The
 * payload is cast to a List and handed, together with the success flag, to a BusinessListUpdater.
 */
package unnamed;

import com.torvidor.activity.QQYPBusinessListActivity;
import com.torvidor.app.TorvidorObserver;
import com.tencent.mobileqq.PreciseLogCat_raven;

import java.util.List;

public class BusinessListObserver extends TorvidorObserver
{
    final QQYPBusinessListActivity activity;

    public BusinessListObserver(QQYPBusinessListActivity paramQQYPBusinessListActivity)
    {
        this.activity = paramQQYPBusinessListActivity;
    }

    @Override
    public void onCategoryList(boolean paramBoolean, Object paramObject)
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNXP1FGJf2vqDnTvTpy/i4SjP+MvDVvs1zm4tSF3rJ11fIUJrpIh9C4bgthExbldGlwvooKsTuj0XY=");
        List localList = (List)paramObject;
        // runOnUiThread runs the updater at once when called on the UI thread and otherwise posts
        // it, so adapter changes never run on the callback's thread.
        this.activity.runOnUiThread(new BusinessListUpdater(this, paramBoolean, localList));
    }
}
