package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.torvidor.activity.QQYPBusinessCategoryActivity;
import com.torvidor.activity.QQYPSearchResultDialog;
import com.torvidor.searchdata.QQYPFromNetData;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class SearchDialogClickListener implements android.view.View.OnClickListener
{
    final QQYPBusinessCategoryActivity activity;

    public SearchDialogClickListener(QQYPBusinessCategoryActivity multiplexactivity)
    {
        activity = multiplexactivity;
    }

    /**
     * Opens the search dialog only while the activity holds none, so repeated clicks do nothing.
     * The dismiss listener clears the dialog, which re-enables this.
     */
    public void onClick(View view)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3hhewnBPWnxg6g6/kcYOk6kKfzK3TYOwMKyldOg42gnw==");

        if(QQYPBusinessCategoryActivity.getSearchResultDialog(activity) == null)
        {
            QQYPFromNetData mqqypfromnetdata = new QQYPFromNetData(activity.appInterface, QQYPBusinessCategoryActivity.getCategoryPosition(activity), activity.searchKeyword, null);
            QQYPBusinessCategoryActivity.setSearchResultDialog(activity, new QQYPSearchResultDialog(activity, activity.appInterface, mqqypfromnetdata));
            QQYPBusinessCategoryActivity.getSearchResultDialog(activity).setCanceledOnTouchOutside(true);
            // The header height at click time fixes both slide distances. For example, a 120 px
            // header moves the content 0 to -120 on the way up and -120 to 0 on the way back, each
            // over 200 ms.
            int i = activity.contentView.getHeight();
            TranslateAnimation translateanimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -i);
            translateanimation.setDuration(200L);
            // Fill-after holds the content at -i until the end listener clears the animation.
            translateanimation.setFillAfter(true);
            TranslateAnimation translateanimation1 = new TranslateAnimation(0.0F, 0.0F, -i, 0.0F);
            translateanimation1.setDuration(200L);
            // The slide-up end shows the dialog. The slide-down is started later by the dismiss
            // listener.
            translateanimation.setAnimationListener(new SearchDialogSlideInListener(this));
            translateanimation1.setAnimationListener(new ViewOffsetAnimationListener(this, i));
            QQYPBusinessCategoryActivity.getSearchResultDialog(activity).setOnDismissListener(new SearchDialogDismissListener(this, i, translateanimation1));
            activity.containerView.startAnimation(translateanimation);
        }
    }
}
