package unnamed;

import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.torvidor.utils.VisibleUtil;
import com.tencent.mobileqq.PreciseLogCat_raven;

class DetailTitleUpdater implements Runnable
{
    final DetailDataListener owner;
    final boolean hasData;

    DetailTitleUpdater(DetailDataListener detaildatalistener, boolean flag)
    {
        owner = detaildatalistener;
        hasData = flag;
    }

    public void run()
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvX7Os+oVD47SHxUsPNeZ2oAw1gvSq7Z3O00fbZLJsD7gJjsTb70+rAJCZFD8fWOR/fMUbHKrspFDQ==");

        // Shows nearbyView with its title when there is data; otherwise it is removed from layout.
        // updateDividerVisibility runs in both cases, after visibility is settled.
        if(hasData)
        {
            VisibleUtil.setVisible(owner.activity.nearbyView);
            ((TextView)owner.activity.nearbyView.findViewById(R.id.title)).setText(R.string.yellow_pages_nearby);

        } else
        {
            VisibleUtil.setGone(owner.activity.nearbyView);
        }
        owner.activity.updateDividerVisibility();
    }
}
