/*
 * Supplies search-screen lists for one category or for all categories, reading from and writing to
 * the app's data manager. The `category` set at construction drives every branch through
 * isAllCategory, where null and "all" both mean all categories. Each list is built from raw
 * records with marker items (header, footer, "more", type 4 and type 5) inserted, then converted
 * through toSampleBusinesses. searchByKeyword stores the keyword in the inherited field and
 * reports through the listener instead of returning; saveRecent later reads that field to remember
 * the keyword.
 */
package com.torvidor.searchdata;

import android.text.TextUtils;

import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.cachedata.HYSampleBusiness;
import com.torvidor.data.HYBusinessRecord;
import com.torvidor.data.HYHomePageRecord$CategoryType;
import com.torvidor.data.HYRecentRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QQYPFromLocalData extends QQYPBaseData {
    /**
     * Sentinel category, also the key for the keyword remembered across all categories.
     */
    public static final String ALL_CATEGORY = "all";
    private String category;

    public QQYPFromLocalData(TorviDorAppInterface app, String category, String sourceTag,
            QQYPBaseData$OnResultListener listener) {
        super(app, sourceTag, listener);
        this.category = category;
    }

    @Override
    public void unregisterObserver() {

    }

    @Override
    public String getTitle() {
        // In all-category mode the "all" key is used even when category is null, so null is never
        // passed as a key here.
        return getLastSearchKeyword(isAllCategory() ? ALL_CATEGORY : category);
    }

    @Override
    public boolean isAllCategory() {
        // The null check must come first; equals is then only called on a non-null category.
        return (category==null || category.equals(ALL_CATEGORY));
    }

    @Override
    public List getLocalRecords() {
        // Result layout: [keyword item (5), header, up to 10 recents, more item]. A null cache
        // returns null, which makes search fetch instead. Example: 12 recents give 10 + 3 =
        // 13 items.
        List resultItems;
        if (isAllCategory()) {
            // The two branches differ only in the category argument: null asks for recents across
            // all categories.
            List cachedRecords = appInterface.getDataManager().getRecentRecords(null, true);
            resultItems = appInterface.getDataManager().toBusinessRecords(cachedRecords);
        } else {
            List cachedRecords = appInterface.getDataManager().getRecentRecords(category, true);
            resultItems = appInterface.getDataManager().toBusinessRecords(cachedRecords);
        }

        if (resultItems != null) {
            // Truncation happens before the markers are added, so the markers never count toward
            // the limit.
            if (resultItems.size() > MAX_RESULTS) {
                resultItems = resultItems.subList(0, 10);
            }
            HYBusinessRecord record3_recentHeader = new HYBusinessRecord();
            record3_recentHeader.category = category;
            // The trailing TYPE_MORE item carries the current category, which is null in one
            // all-category case.
            record3_recentHeader.itemType = QQYPBaseData.TYPE_MORE;
            resultItems.add(record3_recentHeader);

            HYBusinessRecord record2_recommendHeader = new HYBusinessRecord();
            record2_recommendHeader.itemType = QQYPBaseData.TYPE_HEADER;
            // Insertion order matters: the header goes to index 0, then the keyword item is
            // inserted at 0 and pushes it to index 1.
            resultItems.add(0, record2_recommendHeader);

            HYBusinessRecord keywordHeader = new HYBusinessRecord();
            keywordHeader.name = getTitle();
            keywordHeader.itemType = 5;
            resultItems.add(0, keywordHeader);
        }
        return toSampleBusinesses(resultItems);
    }

    @Override
    public void saveRecent(HYSampleBusiness item) {
        // A keyword is remembered only after a non-empty search; it is saved under the item's
        // category and under "all", so both titles show it.
        if (!TextUtils.isEmpty(keyword)) {
            saveLastSearchKeyword(item.category, keyword);
            saveLastSearchKeyword(ALL_CATEGORY, keyword);
        }
        HYRecentRecord record = new HYRecentRecord();
        // The recent is filed under the item's own category, not this instance's, so all-category
        // selections keep their real category.
        record.recentType = item.category;
        record.copyFromSample(item);
        appInterface.getDataManager().addRecentRecord(record);
    }

    @Override
    public void clearHistory() {
        if (isAllCategory()) {
            // All-category mode overwrites the saved keyword of every home-page category type and
            // of "all", then clears every category's recents.
            HYHomePageRecord$CategoryType[] categoryTypes = appInterface.getDataManager().getHomePageRecord().mTypes;
            for (HYHomePageRecord$CategoryType categoryType : categoryTypes) {
                saveLastSearchKeyword(categoryType.name, "");
            }
            saveLastSearchKeyword(ALL_CATEGORY, "");
            appInterface.getDataManager().clearRecentRecords(null, true);
        } else {
            // Single-category mode leaves the "all" keyword and other categories' recents
            // untouched.
            saveLastSearchKeyword(category, "");
            appInterface.getDataManager().clearRecentRecords(category, true);
        }
    }

    @Override
    public List getRecommendList(int expectCount) {
        List records;
        if (isAllCategory()) {
            HYBusinessRecord[] recommandRecords =
                    appInterface.getDataManager().getHomePageRecord().mRecommendRecords;
            if (recommandRecords != null) {
                // A new ArrayList is needed because Arrays.asList is fixed-size and a header is
                // inserted at index 0 below.
                records = new ArrayList<>();
                // Capping applies only for a positive count below the array length: 8 records with
                // expectCount 5 give 5, with expectCount 0 give all 8.
                if (expectCount > 0 && recommandRecords.length > expectCount) {
                    for (int i = 0; i < expectCount; i++) {
                        records.add(recommandRecords[i]);
                    }
                } else {
                    records.addAll(Arrays.asList(recommandRecords));
                }
            } else {
                records = null;
            }
        } else {
            records = appInterface.getDataManager().getCategoryRecords(category, QQYPBaseData.MAX_PREVIEW_PER_CATEGORY);
        }

        // A null source stays null, with no header added.
        List results = null;
        if (records != null) {
            HYBusinessRecord record2 = new HYBusinessRecord();
            record2.itemType = QQYPBaseData.TYPE_HEADER;
            records.add(0, record2);

            results = toSampleBusinesses(records);
        }
        return results;
    }

    @Override
    public void searchByKeyword(String keyword) {
        List results = null;
        // An empty or null keyword reports success with a null list and leaves the stored keyword
        // unchanged.
        if (TextUtils.isEmpty(keyword)) {
            if (resultListener != null) {
                resultListener.onResult(true, QQYPBaseData.TYPE_HEADER, null, keyword);
            }
        } else {
            this.keyword = keyword;
            if (isAllCategory()) {
                // Groups break on every category change, so a category that reappears after
                // another one starts a second group.
                List foundRecords = appInterface.getDataManager().searchRecords(keyword);
                if (foundRecords != null && foundRecords.size() > 0) {
                    results = new ArrayList<>();
                    // The same header instance is added before every group.
                    HYBusinessRecord headRecord = new HYBusinessRecord();
                    headRecord.itemType = QQYPBaseData.TYPE_HEADER;
                    // The first record opens a group unless its category equals this placeholder.
                    String tmpCategory = "******";
                    int count_each_category = 0;
                    for (Object c : foundRecords) {
                        HYBusinessRecord cityInfo = (HYBusinessRecord) c;
                        if (!cityInfo.category.equals(tmpCategory)) {

                            // Closing a group: with limit N, a group of N+1 records shows N and
                            // gets a type-4 item naming its category, while exactly N gets none.
                            // On the first record the count is 0, so nothing is added.
                            if (count_each_category > MAX_PREVIEW_PER_CATEGORY) {
                                HYBusinessRecord headerRecord = new HYBusinessRecord();
                                headerRecord.category = tmpCategory;
                                headerRecord.itemType = 4;
                                results.add(headerRecord);
                            }

                            results.add(headRecord);

                            tmpCategory = cityInfo.category;
                            count_each_category = 0;
                        }
                        if (count_each_category < MAX_PREVIEW_PER_CATEGORY) {
                            results.add(cityInfo);
                        }
                        // The count keeps rising past the limit so the group-end check can tell
                        // records were hidden.
                        count_each_category++;
                    }
                    // The last group has no following category change, so it is closed here.
                    if (count_each_category > MAX_PREVIEW_PER_CATEGORY) {
                        HYBusinessRecord headerRecord = new HYBusinessRecord();
                        headerRecord.category = tmpCategory;
                        headerRecord.itemType = 4;
                        results.add(headerRecord);
                    }
                }
            } else {
                List foundRecords = appInterface.getDataManager().searchCategoryRecords(category, keyword);
                // Category mode always returns a list: no matches give just the footer item.
                results = new ArrayList<>();
                if (foundRecords != null && foundRecords.size() > 0) {
                    HYBusinessRecord headRecord = new HYBusinessRecord();
                    headRecord.itemType = QQYPBaseData.TYPE_HEADER;
                    results.add(headRecord);
                    results.addAll(foundRecords);
                }
                HYBusinessRecord recommandMoreRecord = new HYBusinessRecord();
                recommandMoreRecord.itemType = QQYPBaseData.TYPE_FOOTER;
                results.add(recommandMoreRecord);
            }
            if (resultListener != null) {
                // All-category mode with no matches passes null to toSampleBusinesses.
                resultListener.onResult(true, QQYPBaseData.TYPE_HEADER,
                        toSampleBusinesses(results), keyword);
            }
        }
    }
}
