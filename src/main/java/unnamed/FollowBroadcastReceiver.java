/*
 * Reacts to broadcasts about the business shown in the detail activity by dismissing its progress
 * indicator. onReceive drops intents that have no action or an empty one. It also drops intents
 * whose "uin" extra differs from the uin the record proxy maps to the current business id. Any
 * intent that passes both checks dismisses progress.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class FollowBroadcastReceiver extends BroadcastReceiver
{
    final QQYPBusinessDetailInfoActivity activity;

    /**
     * The public constructor delegates here, so this holds the only assignment of activity.
     */
    private FollowBroadcastReceiver(QQYPBusinessDetailInfoActivity paramQQYPBusinessDetailInfoActivity)
    {
        this.activity = paramQQYPBusinessDetailInfoActivity;
    }

    public FollowBroadcastReceiver(QQYPBusinessDetailInfoActivity paramQQYPBusinessDetailInfoActivity, DetailRequestRunnable runnable)
    {
        this(paramQQYPBusinessDetailInfoActivity);
    }

    @Override
    public void onReceive(Context paramContext, Intent paramIntent)
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvU5VvU2aY+gtNnrZowQTfbC5Uruqv3N1GMd0Bb4VdYIwzs2Ayo1CtVFo9oDB8XusLP4T6jIs3AGRC7CGq1gjpVH");
        String action = paramIntent.getAction();
        // An empty action is treated like a missing one: nothing happens, not even dismissal.
        if ((action == null) || (action.length() == 0))
            return;
        String uin = paramIntent.getStringExtra("uin");
        // Stops on a missing uin extra or one not matching the business's mapped uin. Requires
        // activity.businessInfo to be non-null.
        if ((uin == null) || (!uin.equals(this.activity.appInterface.getHYRecordProxy().getBusinessUin(this.activity.businessInfo.bId))))
            return;
        // Dismissal happens before the action is examined, so every matching broadcast ends the
        // wait whichever action it carries.
        this.activity.dismissProgress();
        // the individual actions need no further handling
        if ((!action.equals("com.tencent.mobile.qq.action.hycontroluiready")) && (!action.equals("com.tencent.mobile.qq.action.voicecall.failed")) && (action.equals("tencent.video.v2q.ypc2b.failEnter.asIsInviting")))
        {
        }
    }
}
