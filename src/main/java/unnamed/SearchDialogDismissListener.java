package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.torvidor.activity.QQYPBusinessCategoryActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

class SearchDialogDismissListener implements android.content.DialogInterface.OnDismissListener
{
    final SearchDialogClickListener owner;
    final int offset;
    final TranslateAnimation slideOutAnimation;

    SearchDialogDismissListener(SearchDialogClickListener searchdialogclicklistener, int offset, TranslateAnimation translateanimation)
    {
        owner = searchdialogclicklistener;
        this.offset = offset;
        slideOutAnimation = translateanimation;
    }

    public void onDismiss(DialogInterface dialoginterface)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3hhewnBPWnxg6g6/kcYOk6kKfzK3TYOwNZbVfUIPiKrxL9hOBTGDWRXEIBYUgckoAW1UnhLutpd2bEs4WsTy2VC5Bfk3Qu2CxYgoXq3sMfLRUIvoKKCZr+vI/BSFLLtEaeK8D8/jFUvQ==");

        // Shifts the content up by the header height and shows the header
        // before the slide-down starts. The slide animates from -offset to 0, and its end listener
        // shifts the content back.
        owner.activity.containerView.offsetTopAndBottom(-offset);
        owner.activity.contentView.setVisibility(View.VISIBLE);
        owner.activity.containerView.startAnimation(slideOutAnimation);
        // Clearing the dialog lets the next click build a new one.
        QQYPBusinessCategoryActivity.setSearchResultDialog(owner.activity, null);
    }
}
