/*
 * Opens QQYPNearbyStoreActivity for a clicked sub-category. The view's SubType tag supplies the
 * nearby ids and the name, which go into the intent extras as "sub_cat_ids" and "title".
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvidor.activity.QQYPBusinessCategoryActivity;
import com.torvidor.activity.QQYPNearbyStoreActivity;
import com.torvidor.data.HYHomePageRecordSe$SubType;
import com.tencent.mobileqq.PreciseLogCat_raven;

import java.util.ArrayList;

public class SubCategoryClickListener implements android.view.View.OnClickListener
{
    final QQYPBusinessCategoryActivity activity;

    public SubCategoryClickListener(QQYPBusinessCategoryActivity categoryActivity)
    {
        activity = categoryActivity;
    }

    public void onClick(View view)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3hhewnBPWnxvoVI+ataJUekKfzK3TYOwMKyldOg42gnw==");

        // The clicked view's tag must be a SubType. A null tag fails at nearbyIds with
        // NullPointerException.
        HYHomePageRecordSe$SubType subType = (HYHomePageRecordSe$SubType)view.getTag();
        Intent intent = new Intent(activity, QQYPNearbyStoreActivity.class);
        Bundle bundle = new Bundle();
        // nearbyIds is an int array, copied element by element into Integer objects because Bundle
        // stores integer lists as ArrayList<Integer>. For example, {3, 7} becomes [3, 7], and an
        // empty array gives an empty list.
        ArrayList subCatIds = new ArrayList();
        int count = subType.nearbyIds.length;
        for(int i = 0; i < count; i++)
        {
            int subCatId = subType.nearbyIds[i];
            subCatIds.add(Integer.valueOf(subCatId));
        }

        // These key names must match the keys the started activity reads.
        bundle.putIntegerArrayList("sub_cat_ids", subCatIds);
        bundle.putString("title", subType.name);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
