/*
 * Runs a city name search over a search dialog's city list in the background and shows the outcome
 * on the UI thread. doInBackground passes its first parameter to search, which fills the matches
 * field with matching HYCityInfo entries and returns the query. onPostExecute then shows either
 * the dialog's no-result text or its result list. The results reach the UI step through matches,
 * not through the return value, and an AsyncTask runs once per instance, so matches belongs to a
 * single search.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.torvidor.R;
import com.torvidor.activity.QQYPCitySearchResultDiaglog;
import com.torvidor.cachedata.HYCityInfo;
import com.tencent.mobileqq.PreciseLogCat_raven;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CitySearchTask extends AsyncTask
{

    final QQYPCitySearchResultDiaglog dialog;
    List matches;

    private CitySearchTask(QQYPCitySearchResultDiaglog searchDialog)
    {
        super();
        dialog = searchDialog;
        matches = new ArrayList();
    }

    public CitySearchTask(QQYPCitySearchResultDiaglog searchDialog, CityPickerDismissListener citypickerdismisslistener)
    {
        this(searchDialog);
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return search((String)params[0]);
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        showResults((String)obj);
    }

    // Collects the cities whose name contains the query or whose pinyin forms start with it
    protected String search(String... queries)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/Dlwe6ad8YmkSD0LARamMcwo5LTK1UgXefglmh1zi8c/T3tr3/92t0aPDcjWD4mDh+1rdpwcAAeDY=");
        // Only the first argument is read, and any further strings are ignored.
        String query = queries[0];
        // The list is cleared first so that a repeat call does not keep results from an earlier
        // query.
        matches.clear();
        for (Iterator iterator = dialog.cityList.iterator(); iterator.hasNext();)
        {
            HYCityInfo hycityinfo = (HYCityInfo)iterator.next();
            // Name matching is a case-sensitive substring test, while pinyin matching is a prefix
            // test against the lower-cased query. For example, the query "Bei" matches pinyinAll
            // "beijing", but it matches a cityName only if that name contains "Bei" exactly as
            // typed.
            if (hycityinfo.cityName.contains(query) || hycityinfo.pinyinAll.startsWith(query.toLowerCase()) || hycityinfo.pinyinSample.startsWith(query.toLowerCase()))
            {
                matches.add(hycityinfo);
            }
        }

        return query;
    }

    /**
     * The query argument is not read here. The outcome depends only on the matches list.
     */
    protected void showResults(String query)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/Dlwe6ad8YmkSD0LARamMcwo5LTK1UgXefNd1AngrlSIoBRoxeM3oBGP7X7aYUJ9g0RrxQxTYHc+s=");
        // Exactly one of the text and the list shows.
        if (matches == null || matches.size() == 0)
        {
            QQYPCitySearchResultDiaglog.getNoResultText(dialog).setVisibility(View.VISIBLE);
            QQYPCitySearchResultDiaglog.getNoResultText(dialog).setText(R.string.no_result);
            QQYPCitySearchResultDiaglog.getResultList(dialog).setVisibility(View.GONE);
        } else
        {
            QQYPCitySearchResultDiaglog.getNoResultText(dialog).setVisibility(View.GONE);
            QQYPCitySearchResultDiaglog.getResultList(dialog).setVisibility(View.VISIBLE);
            QQYPCitySearchResultDiaglog.showResults(dialog, matches);
        }
    }
}
