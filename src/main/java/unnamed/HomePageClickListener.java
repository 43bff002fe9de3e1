package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPHomePageActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * Click handler that calls openCityActivity on the activity it was built with, which it
 * keeps for its whole lifetime.
 */
public class HomePageClickListener
    implements View.OnClickListener
{

    final QQYPHomePageActivity activity;

    public HomePageClickListener(QQYPHomePageActivity homeActivity)
    {
        activity = homeActivity;
    }

    @Override
    public void onClick(View view)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtwbfLgcV9M7hjg63OVMNiUCzmQkC9i3SwuztBOtVuXR0RJgvp716BnjyZ6aWDw6qruHQcSXy22WcLkF+TdC7YLJCn8yt02DsDCspXToONoJ8=");
        QQYPHomePageActivity.openCityActivity(activity);
    }
}
