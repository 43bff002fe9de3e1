/*
 * Provides search data for one category, or for all categories when the position maps to none. The
 * constructor collects the matching sub-ids, and keyword searches send them to the proto helper
 * after adding an observer. Local history and recommendations are returned as display lists that
 * open with marker rows told apart by itemType. Results are tagged with their category position,
 * sorted, then cut to at most four rows per category, with a "more" row where a category has
 * extra.
 */
package com.torvidor.searchdata;

import android.text.TextUtils;

import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.app.TorvidorObserver;
import com.torvidor.data.HYHomePageRecordSe$BusinessInfo;
import com.torvidor.data.HYHomePageRecordSe$CategoryType;
import com.torvidor.data.HYHomePageRecordSe$SubId;
import com.torvidor.data.HYHomePageRecordSe$SubType;
import com.torvidor.data.HYRecentSearchRecord;

import cooperation.huangye.HYBusinessInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.BusinessInfoComparator;
import unnamed.NetDataObserver;

public class QQYPFromNetData extends QQYPBaseData {

	/**
	 * Integer sub-ids of the selected category, or of every category in all-category mode. Each
	 * keyword search sends them.
	 */
	public List subIds;
	private int categoryPosition;
	private HYHomePageRecordSe$CategoryType categoryType;
	private TorvidorObserver searchObserver;

	/**
	 * Static bridges that let code holding an instance call the private list builders.
	 */
	public static List invokeBuildDisplayList(QQYPFromNetData data, List list) {
		return data.buildDisplayList(list);
	}

	public static void invokeSortByCategoryPosition(QQYPFromNetData data, List list) {
		data.sortByCategoryPosition(list);
	}

	public QQYPFromNetData(TorviDorAppInterface appInterface, int categoryPosition, String categoryKey,
			QQYPBaseData$OnResultListener resultListener) {
		super(appInterface, categoryKey, resultListener);
		this.subIds = new ArrayList();
		this.searchObserver = new NetDataObserver(this);
		this.categoryPosition = categoryPosition;
		// categoryType stays null in all-category mode, and every later use of it sits behind an
		// isAllCategory check.
		if (!isAllCategory()) {
			this.categoryType = appInterface.getCityConfigFileHelper().getHomePageRecord()
					.getCategoryByPosition(categoryPosition);
		}
		if (isAllCategory()) {
			for (HYHomePageRecordSe$CategoryType category : appInterface.getCityConfigFileHelper().getHomePageRecord().mCategorys) {
				for (HYHomePageRecordSe$SubType sub : category.subTypes) {
					for (HYHomePageRecordSe$SubId id : sub.subIds) {
						this.subIds.add(Integer.valueOf(id.subId));
					}

				}
			}
		} else {
			for (HYHomePageRecordSe$SubType sub : this.categoryType.subTypes) {
				for (HYHomePageRecordSe$SubId id : sub.subIds) {
					this.subIds.add(Integer.valueOf(id.subId));
				}
			}
		}
	}

	@Override
	public void unregisterObserver() {
		this.appInterface.removeObserver(this.searchObserver);
		// Called when the data is released: its search thread ends too.
		this.searchHandler.getLooper().quit();
	}

	private List<HYBusinessInfo> toBusinessInfos(List<HYRecentSearchRecord> recentSearchRecords) {
		List businessInfos;
		// A null input gives null. Records whose bId has no business info are dropped, so the
		// result can be shorter than the input.
		if (recentSearchRecords == null) {
			businessInfos = null;
		} else {
			businessInfos = new ArrayList();
			Iterator iterator = recentSearchRecords.iterator();

			while (iterator.hasNext()) {
				HYRecentSearchRecord recentSearchRecord = (HYRecentSearchRecord) iterator.next();
				HYBusinessInfo businessInfo = this.appInterface.getHYRecordProxy().getBusinessInfo(recentSearchRecord.bId);

				if (businessInfo != null) {
					businessInfos.add(businessInfo);
				}
			}
		}

		return businessInfos;
	}

	@Override
	public String getTitle() {
		String title = null;
		if (isAllCategory()) {
			title = getLastSearchKeyword("NET_ALL");
		} else {
			title = getLastSearchKeyword(this.categoryType.name);
		}
		return title;
	}

	@Override
	public boolean isAllCategory() {
		// Evaluated again on each call against the current home page record; the result is not
		// stored.
		return this.appInterface.getCityConfigFileHelper().getHomePageRecord().getCategoryByPosition(this.categoryPosition) == null;
	}

	@Override
	public List getLocalRecords() {
		List records = null;
		List displayList;
		if (isAllCategory()) {
			records = this.appInterface.getHYRecordProxy().querySearchRecords(null);
		} else {
			records = this.appInterface.getHYRecordProxy().querySearchRecords(this.categoryType.name);
		}
		if (records != null) {
			// Only the first 10 records are used, so 12 records give 10 lookups.
			records = records.size() > 10 ? records.subList(0, 10) : records;
			List<HYBusinessInfo> businessInfos = toBusinessInfos(records);
			// Resulting order: a type 5 row named with the title, a type 1 header, the found
			// businesses, then a type 2 row. An empty record list still gives these three rows, so
			// search does not fall back to recommendations.
			HYBusinessInfo businessInfo = new HYBusinessInfo();
			businessInfo.itemType = 2;
			businessInfos.add(businessInfo);
			businessInfo = new HYBusinessInfo();
			businessInfo.itemType = 1;
			businessInfos.add(0, businessInfo);
			businessInfo = new HYBusinessInfo();
			businessInfo.name = getTitle();
			businessInfo.itemType = 5;
			businessInfos.add(0, businessInfo);
			displayList = businessInfos;
		} else {
			displayList = null;
		}
		return displayList;
	}

	@Override
	public void recordSelection(HYBusinessInfo businessInfo) {
		HYRecentSearchRecord record = null;
		// Nothing is stored when the business's sub-category has no name. The keyword is saved
		// under its category and NET_ALL only when non-empty, but the record is inserted in either
		// case.
		String type = this.appInterface.getCityConfigFileHelper().getCategoryName(businessInfo.sub_cat_id);
		if (type != null) {
			if (!TextUtils.isEmpty(this.keyword)) {
				saveLastSearchKeyword(type, this.keyword);
				saveLastSearchKeyword("NET_ALL", this.keyword);
			}

			record = new HYRecentSearchRecord();
			record.bId = businessInfo.bId;
			record.category = type;
			record.key = this.keyword;
			this.appInterface.getHYRecordProxy().insertSearchRecord(record);
		}
	}

	@Override
	public void clearHistory() {
		// All-category mode blanks the keyword of every category plus "NET_ALL". null selects all
		// records, matching querySearchRecords(null).
		if (isAllCategory()) {
			for (HYHomePageRecordSe$CategoryType category : this.appInterface.getCityConfigFileHelper().getHomePageRecord().mCategorys) {
				saveLastSearchKeyword(category.name, "");
			}
			saveLastSearchKeyword("NET_ALL", "");
			this.appInterface.getHYRecordProxy().clearSearchRecords(null);
		} else {
			saveLastSearchKeyword(this.categoryType.name, "");
			this.appInterface.getHYRecordProxy().clearSearchRecords(this.categoryType.name);
		}
	}

	@Override
	public List getRecommendList(int paramInt) {
		// paramInt caps the number of businesses. The size is compared after each add, so 0 or
		// less means no cap. For example, a cap of 5 with 8 hot businesses gives 5 rows after a
		// leading type 1 header, and an empty result returns null.
		List recommendList = null;
		List displayList;
		if (!isAllCategory()) {
			recommendList = new ArrayList();
			Iterator iterator = this.appInterface.getProtoHelper().hotBusinessList.iterator();

			while (iterator.hasNext()) {
				HYBusinessInfo businessInfo = (HYBusinessInfo) iterator.next();
				recommendList.add(businessInfo);
				if (recommendList.size() == paramInt) {
					break;
				}
			}
		} else {

			HYHomePageRecordSe$BusinessInfo[] recommends = this.appInterface.getCityConfigFileHelper().getHomePageRecord().mRecommends;
			if (recommends != null) {
				recommendList = new ArrayList();
				for (HYHomePageRecordSe$BusinessInfo recommend : recommends) {
					HYBusinessInfo businessInfo = this.appInterface.getHYRecordProxy().getBusinessInfo(recommend.id);
					if (businessInfo != null) {
						recommendList.add(businessInfo);
						if (recommendList.size() == paramInt) {
							break;
						}
					}

				}
			}
		}
		if ((recommendList != null) && (recommendList.size() > 0)) {
			HYBusinessInfo businessInfo = new HYBusinessInfo();
			businessInfo.itemType = 1;
			recommendList.add(0, businessInfo);
			displayList = recommendList;
		} else {
			displayList = null;
		}

		return displayList;
	}

	@Override
	public void searchByKeyword(String paramString) {
		// An empty keyword reports type 1 with no data at once and leaves the keyword and the
		// observer unchanged.
		if (TextUtils.isEmpty(paramString)) {
			if (this.resultListener != null) {
				this.resultListener.onResult(true, 1, null, paramString);
			}
		} else {
			this.keyword = paramString;
			// searchObserver stays added until unregisterObserver removes it.
			this.appInterface.addObserver(this.searchObserver);
			this.appInterface.getProtoHelper().searchBusinesses(this.subIds, paramString);
		}
	}

	/**
	 * Linear scans that report whether target occurs.
	 */
	public static boolean containsInt(int[] intArray, int target) {
		boolean result = false;
		for (int i : intArray) {
			if (i == target) {
				result = true;
				break;
			}
		}
		return result;
	}

	public static boolean containsInteger(List<Integer> integers, int target) {
		boolean result = false;
		for (Integer i : integers) {
			if (i.intValue() == target) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Each business gets its position from its sub_cat_id before sorting. buildDisplayList starts
	 * a new group only where neighbouring positions differ.
	 */
	private void sortByCategoryPosition(List<HYBusinessInfo> businessInfos) {
		if ((businessInfos != null) && (businessInfos.size() != 0)) {
			Iterator iterator = businessInfos.iterator();
			while (iterator.hasNext()) {
				HYBusinessInfo businessInfo = (HYBusinessInfo) iterator.next();
				businessInfo.categoryTypePosition = this.appInterface.getCityConfigFileHelper().getHomePageRecord()
						.findPosition(businessInfo.sub_cat_id);

			}

			Collections.sort(businessInfos, new BusinessInfoComparator(this));
		}
	}

	/**
	 * In all-category mode each group gets the shared header instance and its first four
	 * businesses. It also gets a type 4 row carrying the group's position when it has more than
	 * four, except at position -1. For example, positions 0,0,0,0,0,0,1,1 give header, four of
	 * group 0, more(0), header, then both of group 1. Empty input returns null.
	 */
	private List<HYBusinessInfo> buildDisplayList(List<HYBusinessInfo> businessInfos) {
		List displayList = null;
		if (isAllCategory()) {
			if ((businessInfos != null) && (businessInfos.size() > 0)) {
				displayList = new ArrayList();

				HYBusinessInfo header = new HYBusinessInfo();
				header.itemType = 1;
				// -2 means no group has started yet.
				int categoryTypePosition = -2;
				int count = 0;
				Iterator iterator = businessInfos.iterator();
				while (iterator.hasNext()) {
					HYBusinessInfo businessInfo = (HYBusinessInfo) iterator.next();
					if (businessInfo.categoryTypePosition != categoryTypePosition) {
						if ((categoryTypePosition != -2) && (categoryTypePosition != -1)) {
							if (count > 4) {
								HYBusinessInfo moreInfo = new HYBusinessInfo();
								moreInfo.categoryTypePosition = categoryTypePosition;
								moreInfo.itemType = 4;
								displayList.add(moreInfo);
							}
						}
						displayList.add(header);
						categoryTypePosition = businessInfo.categoryTypePosition;
						count = 0;
					}
					if (count < 4) {
						displayList.add(businessInfo);
					}
					count++;
				}

				if ((categoryTypePosition != -2) && (categoryTypePosition != -1)) {
					if (count > 4) {
						HYBusinessInfo moreInfo = new HYBusinessInfo();
						moreInfo.categoryTypePosition = categoryTypePosition;
						moreInfo.itemType = 4;
						displayList.add(moreInfo);
					}
				}
			}
		} else {

			// Single-category mode always returns a list: a header and all businesses when there
			// are any, then a final type 3 row. Empty input gives only that row.
			displayList = new ArrayList();
			if ((businessInfos != null) && (businessInfos.size() > 0)) {
				HYBusinessInfo header = new HYBusinessInfo();
				header.itemType = 1;
				displayList.add(header);
				displayList.addAll(businessInfos);
			}
			HYBusinessInfo netSearchRow = new HYBusinessInfo();
			netSearchRow.itemType = 3;
			displayList.add(netSearchRow);
		}
		return displayList;
	}
}
