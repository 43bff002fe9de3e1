/*
 * Lets the user pick a city and returns it to the caller as an activity result. onCreate builds
 * the header, search bar and letter index, shows a waiting adapter, and asks the city-list helper
 * for data. On success, onCityListLoaded sorts the cities, splits them into a hot section and
 * letter sections with buildSections, and swaps in the real adapter. Location results come back
 * through onLocationFinished, which sets the header's locate state (0 pending, 1 located, 2
 * failed); onClick later reads that state. rows and sectionLabels are filled together and stay
 * index-aligned, which onIndexChanged relies on to jump to a letter.
 */
package com.torvidor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.cachedata.HYCityInfo;
import com.torvidor.utils.HYCityListHelper;
import com.torvidor.utils.HYHomeWaitingAdapter;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.widget.IndexView;
import com.tencent.mobileqq.widget.QQToast;
import com.tencent.qphone.base.util.QLog;
import com.tencent.util.MqqWeakReferenceHandler;
import com.tencent.widget.AbsListView;
import com.tencent.widget.XListView;

import cooperation.huangye.HYLocationInfo;
import cooperation.huangye.utils.SingleAsyncDataHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import mqq.os.MqqHandler;

import unnamed.CityLocationListener;
import unnamed.CityDataListener;
import unnamed.CityActivityRefreshRunnable;
import unnamed.CityPinyinComparator;
import unnamed.CityActivityReloadRunnable;
import unnamed.CityActivityRetryRunnable;
import unnamed.CityListAnimationListener;
import unnamed.CityListOffsetAnimationListener;
import unnamed.CitySearchDialogDismissListener;
import unnamed.CityGroupData;
import unnamed.CityGroup;
import unnamed.CityListAdapter;
import unnamed.CityItemTag;

/**
 * Acts as its own click, index-change and scroll listener; the two scroll callbacks only write a
 * log entry.
 */
public class QQYPCityActivity extends HYBaseActivity implements View.OnClickListener, IndexView.OnIndexChangedListener, AbsListView.OnScrollListener
{
    public static String TAG = "QQYPCityActivity";

    /**
     * Cell view ids for the three cities one list row holds, matching the groups of three made in
     * buildSections.
     */
    private static final int[] cityIds = {R.id.city1, R.id.city2, R.id.city3};
    /**
     * Separator ids parallel to cityIds: one after cell 1, one after cell 2, and 0 for the third
     * cell, which has no separator id.
     */
    private static final int[] lineSepIds = {R.id.LineSep12, R.id.LineSep23, 0};
    /**
     * Index bar letters; buildSections also uses them as the set of allowed first letters, so any
     * other pinyinFirst value is filed under the final "#".
     */
    private static final String[] indexLetters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private CityListAdapter cityAdapter;
    private Dialog searchDialog;
    private LayoutInflater layoutInflater;
    public View titleBar;
    QQYPCityActivityListHeader listHeader;
    QQYPSearchBar searchBar;
    private HYHomeWaitingAdapter waitingAdapter;
    private IndexView indexView;
    private XListView cityListView;
    /**
     * Hot cities from the helper, shown as the first section when the list is non-empty.
     */
    private List hotCities;
    /**
     * Sorted copy of the helper's city list; null until a successful load, which findCityByName
     * and showSearchDialog check for.
     */
    private List allCities;
    /**
     * Section key to its cities, in insertion order: the hot section first, then letters in the
     * order they appear in the sorted list.
     */
    private Map groupedCities;
    /**
     * One section key per entry in rows, at the same index; onIndexChanged searches it to find
     * where a letter starts.
     */
    private List sectionLabels;
    /**
     * Flat adapter rows: null for a section header, a CityGroup of up to three cities otherwise.
     */
    private List rows;
    public View contentView;
    /**
     * Main-thread handler used for the short delayed runnables posted after loading, reloading and
     * retrying.
     */
    private MqqHandler handler = new MqqWeakReferenceHandler(Looper.getMainLooper(), null);
    /**
     * Kept as fields so onDestroy can unregister the same instances that were registered with the
     * helpers.
     */
    private SingleAsyncDataHelper.DataListener locationListener = new CityLocationListener(this);
    private SingleAsyncDataHelper.DataListener cityListListener = new CityDataListener(this);

    /**
     * These static methods give other classes access to this activity's private fields and
     * methods.
     */
    public static Dialog getSearchDialog(QQYPCityActivity paramQQYPCityActivity) {
        return paramQQYPCityActivity.searchDialog;
    }

    /**
     * Returns the dialog it stores, so a caller can assign and use the value in one expression.
     */
    public static Dialog setSearchDialog(QQYPCityActivity paramQQYPCityActivity, Dialog paramDialog) {
        paramQQYPCityActivity.searchDialog = paramDialog;
        return paramDialog;
    }

    public static LayoutInflater getInflater(QQYPCityActivity paramQQYPCityActivity) {
        return paramQQYPCityActivity.layoutInflater;
    }

    public static List getSectionLabels(QQYPCityActivity paramQQYPCityActivity) {
        return paramQQYPCityActivity.sectionLabels;
    }

    public static void triggerLocating(QQYPCityActivity paramQQYPCityActivity) {
        paramQQYPCityActivity.startLocating();
    }

    public static void returnCity(QQYPCityActivity paramQQYPCityActivity, int cityId, String cityName) {
        paramQQYPCityActivity.finishWithCity(cityId, cityName);
    }

    public static int[] getCityIds() {
        return cityIds;
    }

    public static List getRows(QQYPCityActivity paramQQYPCityActivity) {
        return paramQQYPCityActivity.rows;
    }

    public static int[] getLineSepIds() {
        return lineSepIds;
    }

    /**
     * Order matters: the header is added and the waiting adapter is set before any data arrives,
     * and sectionLabels exists before requestCityList starts the load that fills it.
     */
    @Override
    protected void onCreate(Bundle paramBundle) {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt/hJVNDwGmKDyjHn7RSkWCQVsBzr/QkY7Q==");

        super.onCreate(paramBundle);
        setContentView(R.layout.qq_yellowpage_city_activity);
        this.layoutInflater = LayoutInflater.from(this);
        this.titleBar = findViewById(R.id.title_bar);
        // The title bar's parent is the view that slides up and back around the search dialog.
        this.contentView = (View)this.titleBar.getParent();
        TextView localTextView = (TextView)findViewById(R.id.title_city);
        // The title shows a fixed "current city" prefix followed by the name the city manager
        // holds.
        localTextView.setText("当前城市 - " + this.appInterface.getCityManagerHelper().getCurrentCityName());
        this.cityListView = ((XListView)findViewById(R.id.huangyecitylist));
        this.listHeader = new QQYPCityActivityListHeader(this, this.appInterface);
        this.searchBar = this.listHeader.getSearchBar();
        // The search bar, GPS view and index stay hidden until onCityListLoaded succeeds and shows
        // them.
        this.searchBar.makeInvisible();
        this.listHeader.setOnClickListener(this);
        this.listHeader.getGpsView().setVisibility(View.INVISIBLE);
        this.searchBar.searchEdit.setOnClickListener(this);
        this.listHeader.getGpsView().setOnClickListener(this);
        this.listHeader.getLocationOpenView().setOnClickListener(this);
        this.cityListView.addHeaderView(this.listHeader);
        this.cityListView.setOnScrollListener(this);
        // Shows a waiting view until the city list has been loaded
        this.waitingAdapter = new HYHomeWaitingAdapter(this);
        this.cityListView.setAdapter(this.waitingAdapter);
        this.indexView = ((IndexView)findViewById(R.id.ypindex_v));
        this.indexView.setOnIndexChangedListener(this);
        this.indexView.setIndex(indexLetters, true, false, false);
        this.indexView.setVisibility(View.INVISIBLE);
        this.sectionLabels = new ArrayList();
        requestCityList();
    }

    /**
     * Fills groupedCities, rows and sectionLabels from hotCities and allCities. It expects
     * allCities to be sorted already, so that each first letter's cities sit next to each other,
     * because a new group is started every time the letter changes from the previous city's
     * letter.
     */
    private void buildSections()
    {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt3bZM/LMyMthy52XanjBvV6eK8D8/jFUvQ==");

        this.groupedCities = new LinkedHashMap();
        this.rows = new LinkedList();
        String hotLabel;
        // The hot section is added only when the helper returned at least one hot city; because it
        // is put into the map first, it heads the list.
        if ((this.hotCities != null) && (this.hotCities.size() > 0))
        {
            hotLabel = "热门城市";
            CityGroupData hotGroup = new CityGroupData(this);
            hotGroup.cityGroups = this.hotCities;
            this.groupedCities.put(hotLabel, hotGroup);
        }
        // "*" is not an index letter, so the first city always opens a new group.
        String lastLetter = "*";
        HashSet localHashSet = new HashSet();
        String[] arrayOfString = indexLetters;
        int letterCount = arrayOfString.length;
        int k = 0;
        String indexLetter;
        while (k < letterCount)
        {
            indexLetter = arrayOfString[k];
            localHashSet.add(indexLetter);
            ++k;
        }
        ArrayList seenLetters = new ArrayList();
        int m = 0;
        while (m < this.allCities.size())
        {
            HYCityInfo localHYCityInfo = (HYCityInfo)this.allCities.get(m);
            String firstLetter = localHYCityInfo.pinyinFirst;
            // Cities whose first letter is not in the index go to "#"
            if (!localHashSet.contains(firstLetter))
            {
                firstLetter = "#";
                // The change is written back to the city object itself, so later readers of
                // pinyinFirst see "#" too.
                localHYCityInfo.pinyinFirst = "#";
            }
            if (!seenLetters.contains(firstLetter))
                seenLetters.add(firstLetter);
            // A change of letter starts a fresh, empty group stored under that key.
            if (!lastLetter.equals(firstLetter))
            {
                lastLetter = firstLetter;
                CityGroupData group = new CityGroupData(this);
                this.groupedCities.put(firstLetter, group);
            }
            List groupCities = ((CityGroupData)this.groupedCities.get(firstLetter)).cityGroups;
            groupCities.add(localHYCityInfo);
            ++m;
        }
        // A null row marks a section header; each following row holds up to three cities
        Iterator keyIterator = this.groupedCities.keySet().iterator();
        while (true)
        {
            if (!keyIterator.hasNext())
                return;
            String sectionKey = keyIterator.next().toString();
            this.sectionLabels.add(sectionKey);
            // Remembered so that every row of this section can point back at its header row.
            int headerPosition = this.rows.size();
            this.rows.add(null);
            List sectionCities = ((CityGroupData)this.groupedCities.get(sectionKey)).cityGroups;
            CityGroup localCityGroup = null;
            int l = 0;
            int count = sectionCities.size();
            while (l < count)
            {
                // Every third city opens a new row. Example: 7 cities under "A" give the rows
                // null, [c0 c1 c2], [c3 c4 c5], [c6], plus four "A" labels, one per row.
                if (l % 3 == 0)
                {
                    localCityGroup = new CityGroup(this);
                    localCityGroup.headerPosition = headerPosition;
                    this.rows.add(localCityGroup);
                    // Adding one label per city row here, plus the one added for the header above,
                    // keeps sectionLabels the same length as rows.
                    this.sectionLabels.add(sectionKey);
                }
                localCityGroup.cities.add(sectionCities.get(l));
                ++l;
            }
        }
    }

    /**
     * Shows the location-failure message, which asks the user to turn on location in settings, for
     * 2000 ms, offset by the title bar height.
     */
    private void showLocationFailedToast() {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt7k9zWDHFsvEe9fEJu9LRvt8NChXzGXrY+4rIOYmCki/");
        QQToast localQQToast = new QQToast(this);
        localQQToast.setToastIcon(R.drawable.yp_toast_icon_location_fail);
        localQQToast.setToastMsg("定位失败，请在设置里开启定位服务");
        localQQToast.setDuration(2000);
        localQQToast.show(getTitleBarHeight());
    }

    /**
     * Asks the location helper for a fix, passing locationListener, the same instance that
     * onDestroy removes.
     */
    private void startLocating()
    {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt4Rd2I+sfRWc+I9jA9UvJW/H/0RN7dzy6A==");

        this.appInterface.getLocationHelper().requestData(this.locationListener);
    }

    /**
     * Records the outcome in the header as locate state 1 on success or 2 on failure, then
     * refreshes the header and, once the list adapter exists, the list. Each outcome sends its own
     * click-event report.
     */
    public void onLocationFinished(boolean paramBoolean, HYLocationInfo paramHYLocationInfo)
    {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt8wnDgk0tASkEOLyRIBSzvjsvYYDidD6Gs4m5MYl68GftGIVSczUaQBb31bMVM00sw==");
        if (paramBoolean) {
            QLog.d(TAG, 2, "onLocationFinish sucessed.");
            // Matches the located city name against the loaded list; the result is null when the
            // list is not loaded or no city matches, and it is stored in the header as is.
            HYCityInfo localHYCityInfo = findCityByName(paramHYLocationInfo.city);
            this.listHeader.setCityInfo(localHYCityInfo);
            this.listHeader.setLocateState(1);
            this.listHeader.updateLocationState();
            // cityAdapter is null until the city list has loaded, so the list refresh is skipped
            // before then.
            if (this.cityAdapter != null) {
                this.cityAdapter.notifyDataSetChanged();
            }
            ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005A1E", "0X8005A1E", 0, 0, "", "", "", "");
        } else {
            QLog.d(TAG, 2, "onLocationFinish failed.");
            this.listHeader.setLocateState(2);
            showLocationFailedToast();
            this.listHeader.updateLocationState();
            if (this.cityAdapter != null) {
                this.cityAdapter.notifyDataSetChanged();
            }
            ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005A1F", "0X8005A1F", 0, 0, "", "", "", "");
        }
    }

    /**
     * Starts the city-list load; its outcome is tied to cityListListener, which onDestroy
     * unregisters.
     */
    private void requestCityList()
    {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt2EIkvkUNolaG20DXhAyHzKeK8D8/jFUvQ==");

        this.appInterface.getCityListHelper().startCityListLoad(this.cityListListener);
    }

    /**
     * On success, replaces the waiting adapter with the city adapter and reveals the index, GPS
     * view and search bar. On failure, it keeps the waiting adapter but turns its loading state
     * off and redraws it.
     */
    public void onCityListLoaded(boolean paramBoolean)
    {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWtyDq0igQ1n/tKxEH4lvzIHukRVmosUg0+J9GxxZK65OCLsIarWCOlUc=");

        if (paramBoolean)
        {
            this.hotCities = this.appInterface.getCityListHelper().getHotCities();
            // A copy: the helper's own list may still be in the hands of its database save thread.
            this.allCities = new ArrayList(this.appInterface.getCityListHelper().getCityList());
            // Sorting must come before buildSections, which groups neighbouring cities by their
            // first letter.
            sortCities(this.allCities);
            buildSections();
            this.cityAdapter = new CityListAdapter(this, null);
            this.cityListView.setAdapter(this.cityAdapter);
            this.indexView.setVisibility(View.VISIBLE);
            this.cityAdapter.notifyDataSetChanged();
            this.listHeader.getGpsView().setVisibility(View.VISIBLE);
            this.searchBar.show();
            // Locate state 0 is set before the refresh runnable is posted to run 50 ms later.
            this.listHeader.setLocateState(0);
            this.listHeader.updateLocationState();
            this.handler.postDelayed(new CityActivityRefreshRunnable(this), 50L);
        }
        else
        {
            this.waitingAdapter.setLoading(false);
            this.waitingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts in place with the pinyin comparator; the list passed in is the activity's own copy,
     * not the helper's.
     */
    private void sortCities(List paramList)
    {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt74ohCtWfixJkI7VigaHmOyktMeg98iI1w==");
        Collections.sort(paramList, new CityPinyinComparator(this));
    }

    /**
     * A linear scan that returns the first city HYCityListHelper.isSameCity pairs with the name,
     * or null when none matches or allCities is still null.
     */
    private HYCityInfo findCityByName(String paramString)
    {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt2EIkvkUNolazLv8y8KIJA0vel+gMDJejQ==");
        if (this.allCities != null)
        {
            Iterator localIterator = this.allCities.iterator();
            HYCityInfo localHYCityInfo;
            do
            {
                if (!localIterator.hasNext())
                    return null;
                localHYCityInfo = (HYCityInfo)localIterator.next();
            }
            while (!HYCityListHelper.isSameCity(paramString, localHYCityInfo.cityName));
            return localHYCityInfo;
        }
        return null;
    }

    @Override
    protected void onResume()
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWtwukv+3Obo45MBqDXmFZbso=");

        super.onResume();
        // Hides the keyboard each time the activity comes back to the front.
        this.searchBar.hideKeyboard();
    }

    @Override
    protected void onDestroy()
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt2u23eGpHVG5SgFz9fOmF8s=");

        super.onDestroy();
        // Unregisters the same listener instances that startLocating and requestCityList handed to
        // the helpers.
        this.appInterface.getLocationHelper().removeListener(this.locationListener);
        this.appInterface.getCityListHelper().removeListener(this.cityListListener);
    }

    /**
     * Every click first hides the keyboard and then dispatches on the view id; views with any
     * other id are treated as city cells identified by their CityItemTag.
     */
    @Override
    public void onClick(View paramView)
    {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt9ArXHrHkcCyAqRI5x4UOgaeK8D8/jFUvQ==");

        this.searchBar.hideKeyboard();
        switch (paramView.getId())
        {
        default:
            // Views whose tag is missing or is not a CityItemTag are ignored.
            if ((paramView.getTag() == null) || (!(paramView.getTag() instanceof CityItemTag)))
                return;
            CityItemTag localCityItemTag = (CityItemTag)paramView.getTag();
            if ((localCityItemTag != null) && (localCityItemTag.cityInfo != null))
            {
                // finish() does not end this method, so the quality report below still runs after
                // the result has been set.
                finishWithCity(localCityItemTag.cityInfo.cityId, localCityItemTag.cityInfo.cityName);
                // Only tags that carry a group name are reported; the hot-cities label gives the
                // target "hotCity", and any other group gives "normalCity".
                if (localCityItemTag.groupName != null)
                {
                    ReportItem localReportItem = new ReportItem();
                    localReportItem.page = "cityPickerPage";
                    localReportItem.module = "";
                    localReportItem.subModule = "";
                    localReportItem.action = "click";
                    localReportItem.extra = localCityItemTag.cityInfo.cityName;
                    if (localCityItemTag.groupName.equals("热门城市"))
                        localReportItem.target = "hotCity";
                    else
                        localReportItem.target = "normalCity";
                    QualityReportUtil.reportQuality(this.appInterface, localReportItem);
                }
            }
            break;
        case R.id.et_search_keyword:
            showSearchDialog();
            break;
        case R.id.huangyecity_location_open:
            // Shows the search bar again and resets the locate state to 0 before posting the
            // reload runnable to run 50 ms later.
            this.searchBar.show();
            this.listHeader.setLocateState(0);
            this.listHeader.updateLocationState();
            this.handler.postDelayed(new CityActivityReloadRunnable(this), 50L);
            break;
        case R.id.city_current_gps:
            // State 1: located, pick the current city; state 2: failed, retry
            if (this.listHeader.getLocateState() == 1)
            {
                HYCityInfo localHYCityInfo = this.listHeader.getCityInfo();
                if (localHYCityInfo != null)
                {
                    finishWithCity(localHYCityInfo.cityId, localHYCityInfo.cityName);
                    ReportItem localReportItem = new ReportItem();
                    localReportItem.page = "cityPickerPage";
                    localReportItem.module = "";
                    localReportItem.subModule = "";
                    localReportItem.target = "curCity";
                    localReportItem.action = "click";
                    localReportItem.extra = localHYCityInfo.cityName;
                    QualityReportUtil.reportQuality(this.appInterface, localReportItem);
                }
            }
            else if (this.listHeader.getLocateState() == 2)
            {
                // Resets the state to 0 and redraws the list before posting the retry runnable to
                // run 50 ms later; in state 0 a click on this view does nothing at all.
                this.listHeader.setLocateState(0);
                if (this.cityAdapter != null)
                    this.cityAdapter.notifyDataSetChanged();
                this.handler.postDelayed(new CityActivityRetryRunnable(this), 50L);
            }
            break;
        }
    }

    /**
     * Hands the chosen city back under the extras "cityid" and "cityname" with result code 109,
     * then closes the activity.
     */
    private void finishWithCity(int cityId, String cityName) {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt6a2eU4ErKr5GijY9ttd/k7tCg+CEMimDrF8A61VAVPB");

        Intent localIntent = new Intent();
        localIntent.putExtra("cityid", cityId);
        localIntent.putExtra("cityname", cityName);
        setResult(109, localIntent);
        finish();
    }

    /**
     * Creates the search dialog over allCities only when none is stored and the list has loaded;
     * otherwise the call does nothing.
     */
    private void showSearchDialog() {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt9ArXHrHkcCyM43zzHX1Gr4kutg9oDDoCQ==");

        if ((this.searchDialog == null) && (this.allCities != null))
        {
            this.searchDialog = new QQYPCitySearchResultDiaglog(this, this.appInterface, this.allCities);
            this.searchDialog.setCanceledOnTouchOutside(true);

            // Example: a title bar 96 px high slides the content from 0 to -96 px, and later back,
            // over 200 ms each way.
            int height = this.titleBar.getHeight();

            // Slides the content up by the title bar height while the dialog is shown, and back on dismiss
            TranslateAnimation hideAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -height);
            hideAnimation.setDuration(200L);
            // fillAfter keeps the content at -height after the slide ends instead of letting it
            // snap back.
            hideAnimation.setFillAfter(true);

            TranslateAnimation showAnimation = new TranslateAnimation(0.0F, 0.0F, -height, 0.0F);
            showAnimation.setDuration(200L);

            hideAnimation.setAnimationListener(new CityListAnimationListener(this));
            showAnimation.setAnimationListener(new CityListOffsetAnimationListener(this, height));
            // The dismiss listener receives the height and the return animation, so closing the
            // dialog can slide the content back down.
            this.searchDialog.setOnDismissListener(new CitySearchDialogDismissListener(this, height, showAnimation));

            // Only the content slide starts here; this method itself never calls show on the
            // dialog.
            this.contentView.startAnimation(hideAnimation);
        }
    }

    /**
     * Scrolls to the first row whose label matches the touched letter, offset by the list's header
     * views; "$" scrolls to position 0 instead.
     */
    @Override
    public void onIndexChanged(String paramString)
    {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt0E+dy9p+5bjofmmbflZi4CVqJyh/ov2oQqLrhcPte54");
        if (!"$".equals(paramString))
        {
            // The first match is the section's null header row, since its label is added before
            // its city rows. Example: a hot section with 4 cities fills rows 0 to 2, so "A" starts
            // at row 3, and with one header view the selection is 4. A letter with no cities
            // matches nothing, and the list stays where it is.
            for (int i = 0; i < this.sectionLabels.size(); ++i)
            {
                if (!((String)this.sectionLabels.get(i)).equals(paramString))
                    continue;
                this.cityListView.setSelection(i + this.cityListView.getHeaderViewsCount());
                break;
            }
        }
        else
            this.cityListView.setSelection(0);
    }

    /**
     * Scroll callbacks only write the log entry and change no state.
     */
    public void onScrollStateChanged(AbsListView paramAbsListView, int scrollState)
    {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt7D7dPSa5yyqLbsNuLG5V/1g7DiyOwcOsiIuAsnfS55KVm1LxfSIZRSeK8D8/jFUvQ==");
    }

    public void onScroll(AbsListView paramAbsListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        PreciseLogCat_raven.getInstance()
                .log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt7D7dPSa5yyquOYvXQj17Vf7PP2kfuvUBnq536SWCiNwH4hwDiE3OpE=");
    }
}
