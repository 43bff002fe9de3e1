package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPHomePageActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class CityPickClickListener
    implements View.OnClickListener
{

    final QQYPHomePageActivity activity;
    final int cityId;

    public CityPickClickListener(QQYPHomePageActivity homeActivity, int cityId)
    {
        activity = homeActivity;
        this.cityId = cityId;
    }

    @Override
    public void onClick(View view)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtcnRUk5nv5zOsMK3MmmiGbyu9D1htlQVm8w//JH2KiNwX6w+20nlFL9ws1WRZVti8AQW9ycJcwVY=");
        // Unlike CityItemClickListener, this records the city as declined, with no loading dialog
        // and no click report, then releases the screenshot.
        activity.appInterface.getCityManagerHelper().setCanceledCityId(cityId);
        activity.releaseSwitchDialog();
    }
}
