/*
 * Opens the search result dialog for the category activity with a slide transition. On a click
 * with no open dialog, it builds one from the current category position and search keyword, then
 * slides the container up by the content view's height. SearchDialogSlideInListener shows the
 * dialog when that slide ends. On dismiss, SearchDialogDismissListener plays the matching
 * slide-down, and ViewOffsetAnimationListener restores the container offset at its end.
 */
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

    public SearchDialogClickListener(QQYPBusinessCategoryActivity categoryActivity)
    {
        activity = categoryActivity;
    }

    public void onClick(View view)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3hhewnBPWnxg6g6/kcYOk6kKfzK3TYOwMKyldOg42gnw==");

        // While a dialog is held, clicks do nothing. The dismiss listener clears the dialog, so
        // the next click can open a new one.
        if(QQYPBusinessCategoryActivity.getSearchResultDialog(activity) == null)
        {
            QQYPFromNetData searchData = new QQYPFromNetData(activity.appInterface, QQYPBusinessCategoryActivity.getCategoryPosition(activity), activity.searchKeyword, null);
            QQYPBusinessCategoryActivity.setSearchResultDialog(activity, new QQYPSearchResultDialog(activity, activity.appInterface, searchData));
            QQYPBusinessCategoryActivity.getSearchResultDialog(activity).setCanceledOnTouchOutside(true);
            // The height is read once per opening and shared by both animations and both offset
            // listeners. For example, 120 px gives a slide from 0 to -120 and a return from -120
            // to 0.
            int headerHeight = activity.contentView.getHeight();
            TranslateAnimation slideUp = new TranslateAnimation(0.0F, 0.0F, 0.0F, -headerHeight);
            slideUp.setDuration(200L);
            // Fill-after holds the content at -headerHeight until the end listener clears the animation.
            slideUp.setFillAfter(true);
            TranslateAnimation slideDown = new TranslateAnimation(0.0F, 0.0F, -headerHeight, 0.0F);
            slideDown.setDuration(200L);
            slideUp.setAnimationListener(new SearchDialogSlideInListener(this));
            slideDown.setAnimationListener(new ViewOffsetAnimationListener(this, headerHeight));
            // slideDown is built now but started only by the dismiss listener.
            QQYPBusinessCategoryActivity.getSearchResultDialog(activity).setOnDismissListener(new SearchDialogDismissListener(this, headerHeight, slideDown));
            // The dialog is not shown here; it appears only when slideUp ends.
            activity.containerView.startAnimation(slideUp);
        }
    }
}
