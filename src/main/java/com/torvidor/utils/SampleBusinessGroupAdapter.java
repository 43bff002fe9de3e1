/*
 * Backs a sectioned list of businesses for one sub-category page: a hot section comes first, then
 * the businesses sorted and grouped under index letters, with a null entry in items marking each
 * divider row. buildItems runs from the constructor and fills items and sectionPositions.
 * sectionPositions first holds a row count per section, and computeSectionOffsets then turns each
 * count into the position of that section's divider. getView and the view-type methods read items
 * to draw the rows. onIndexChanged uses the section positions to scroll when an index key is
 * picked. onBusinessClick, which outside code can reach through performBusinessClick, saves the
 * tapped business, opens its detail screen and sends a click report.
 */
package com.torvidor.utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.data.HYHomePageRecordSe$CategoryType;
import com.tencent.mobileqq.widget.IndexView;
import com.tencent.mobileqq.widget.PinnedDividerListView;
import com.tencent.widget.XListView;

import cooperation.huangye.HYBusinessInfo;
import cooperation.huangye.HuangyeImageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import unnamed.BusinessItemClickListener;
import unnamed.BusinessItemHolder;
import unnamed.ContentHeightPreDrawListener;
import unnamed.PinyinComparator;
import unnamed.TitleHeightPreDrawListener;

public class SampleBusinessGroupAdapter extends PinnedDividerListView.DividerAdapter implements IndexView.OnIndexChangedListener {
    /**
     * These are the 27 index keys; any business whose first pinyin letter is not among them is
     * moved under the last key, "#".
     */
    public static final String[] indexLetters = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private TorviDorAppInterface appInterface;
    private HYHomePageRecordSe$CategoryType categoryType;
    private Context context;
    private int contentHeight;
    private View footerView;
    private View headerView;
    private int headerHeight;
    /**
     * One listener instance, built with this adapter, is shared by every business row and by the
     * tap areas inside each row.
     */
    private View.OnClickListener itemClickListener = new BusinessItemClickListener(this);
    private List items;
    private XListView listView;
    private IndexView indexView;
    private IndexView.OnIndexChangedListener indexChangedListener;
    private int pageIndex;
    private int titleHeight;
    /**
     * The keys are the hot-section string, then each letter in the order its section first
     * appears. During buildItems each value is a row count; afterwards it is the list position of
     * that section's divider.
     */
    private HashMap sectionPositions;
    /**
     * This is the size of items right after the hot section, with the hot divider included, so any
     * position below it belongs to the hot section; with 3 hot businesses it is 4.
     */
    private int hotCount;
    private int sourceType;

    /**
     * These static accessors let code outside the class read and write private fields; each setter
     * returns the value it stored.
     */
    public static int getTitleHeight(SampleBusinessGroupAdapter adapter) {
        return adapter.titleHeight;
    }

    public static int setTitleHeight(SampleBusinessGroupAdapter adapter, int titleHeight) {
        adapter.titleHeight = titleHeight;
        return titleHeight;
    }

    public static Context getContext(SampleBusinessGroupAdapter adapter) {
        return adapter.context;
    }

    public static View getHeaderView(SampleBusinessGroupAdapter adapter) {
        return adapter.headerView;
    }

    public static TorviDorAppInterface getAppInterface(SampleBusinessGroupAdapter adapter) {
        return adapter.appInterface;
    }

    public static void performBusinessClick(SampleBusinessGroupAdapter adapter, View view) {
        adapter.onBusinessClick(view);
    }

    public static int getContentHeight(SampleBusinessGroupAdapter adapter) {
        return adapter.contentHeight;
    }

    public static int setContentHeight(SampleBusinessGroupAdapter adapter, int contentHeight) {
        adapter.contentHeight = contentHeight;
        return contentHeight;
    }

    public static View getFooterView(SampleBusinessGroupAdapter adapter) {
        return adapter.footerView;
    }

    public static int getSourceType(SampleBusinessGroupAdapter adapter) {
        return adapter.sourceType;
    }

    /**
     * Reads the divider height from resources and builds all rows at once. The index view is not
     * hooked up here, so bindIndexView must be called before index taps will scroll the list.
     */
    public SampleBusinessGroupAdapter(TorviDorAppInterface appInterface, Context context, XListView listView, IndexView indexView, int sourceType, List list, HYHomePageRecordSe$CategoryType categoryType, int pageIndex) {
        this.context = context;
        this.sourceType = sourceType;
        this.appInterface = appInterface;
        this.listView = listView;
        this.indexView = indexView;
        this.categoryType = categoryType;
        this.pageIndex = pageIndex;
        this.headerHeight = context.getResources().getDimensionPixelSize(R.dimen.yp_subtitle_height);
        buildItems(list);
    }

    public void bindIndexView() {
        this.indexView.setOnIndexChangedListener(this);
    }

    public void setIndexChangedListener(IndexView.OnIndexChangedListener onIndexChangedListener) {
        this.indexChangedListener = onIndexChangedListener;
    }

    /**
     * Rebuilds items and sectionPositions from scratch, so a second call replaces the earlier
     * rows. It sorts the caller's list in place and may rewrite pinyinFirst on its elements. It
     * always returns true.
     */
    boolean buildItems(List list) {
        this.items = new ArrayList();
        this.sectionPositions = new LinkedHashMap();
        // The hot count is 0 when the category, its sub-types, this page's sub-type or its hot
        // array is missing, or when pageIndex is past the end of the sub-type array.
        int length = (this.categoryType == null || this.categoryType.subTypes == null || this.pageIndex >= this.categoryType.subTypes.length || this.categoryType.subTypes[this.pageIndex] == null || this.categoryType.subTypes[this.pageIndex].hots == null) ? 0 : this.categoryType.subTypes[this.pageIndex].hots.length;
        // The hot section gets its key and a divider row even when it has no businesses, so
        // position 0 is always a divider.
        this.sectionPositions.put("\u70ed\u95e8\u5546\u5bb6", Integer.valueOf(length));
        this.items.add(null);
        // Only the first page clears the shared hot list on the proto helper; later pages append
        // their hot businesses to it.
        if (this.pageIndex == 0) {
            this.appInterface.getProtoHelper().hotBusinessList.clear();
        }
        for (int i = 0; i < length; i++) {
            // Hot rows are looked up by id through the record proxy. A null result would sit in
            // items exactly like a divider placeholder and be drawn as one.
            HYBusinessInfo info = this.appInterface.getHYRecordProxy().getBusinessInfo(this.categoryType.subTypes[this.pageIndex].hots[i].id);
            this.items.add(info);
            this.appInterface.getProtoHelper().hotBusinessList.add(info);
        }
        this.hotCount = this.items.size();
        // The starting value is never a letter key, so the first business always opens a new
        // section.
        String lastLetter = "*";
        Set letterSet = new HashSet();
        for (String letter : indexLetters) {
            letterSet.add(letter);
        }
        sortByPinyin(list);
        List sectionLetters = new ArrayList();
        for (HYBusinessInfo info : (List<HYBusinessInfo>) list) {
            String firstLetter = info.pinyinFirst;
            // A letter outside the index set is rewritten to "#" on the business itself, so the
            // headers drawn later also read "#".
            if (!letterSet.contains(firstLetter)) {
                firstLetter = "#";
                info.pinyinFirst = firstLetter;
            }
            if (!sectionLetters.contains(firstLetter)) {
                sectionLetters.add(firstLetter);
            }
            // A divider row and a zero count are added whenever the letter differs from the
            // previous business's letter; for input A, A, B the rows added are divider, A, A,
            // divider, B.
            if (!lastLetter.equals(firstLetter)) {
                this.sectionPositions.put(firstLetter, Integer.valueOf(0));
                this.items.add(null);
                lastLetter = firstLetter;
            }
            this.items.add(info);
            this.sectionPositions.put(firstLetter, Integer.valueOf(((Integer) this.sectionPositions.get(firstLetter)).intValue() + 1));
        }
        // LinkedHashMap keeps keys in first-insertion order, so the offsets are summed in the same
        // order the rows were added.
        computeSectionOffsets();
        return true;
    }

    // Turns the per-section item counts into the list position of each section header.
    private void computeSectionOffsets() {
        int position = 0;
        for (String key : (Set<String>) this.sectionPositions.keySet()) {
            int count = ((Integer) this.sectionPositions.get(key)).intValue();
            // Example: 3 hot, A with 2, B with 1 gives hot 0, A 4, B 7; each section takes its count
            // plus one divider row, the hot section too when it is empty.
            int next = (count + position) + 1;
            this.sectionPositions.put(key, Integer.valueOf(position));
            position = next;
        }
    }

    /**
     * Sorts the caller's list in place, using a comparator built with this adapter.
     */
    private void sortByPinyin(List list) {
        Collections.sort(list, new PinyinComparator(this));
    }

    /**
     * There are two view types, 0 for a business row and 1 for a divider, so the list only hands a
     * recycled view to a row of the same kind.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Null entries and positions past the end both count as dividers.
     */
    @Override
    public int getItemViewType(int i) {
        return (i < this.items.size() && this.items.get(i) != null) ? 0 : 1;
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Dividers report titleHeight and businesses contentHeight; both are only set through the
        // static setters.
        return getItemViewType(i) == 1 ? (long) this.titleHeight : (long) this.contentHeight;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    public int getItemLayoutId() {
        return R.layout.phone_country_divider;
    }

    public boolean isHeaderPosition(int i) {
        return getItemViewType(i) == 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (isHeaderPosition(i)) {
            // A recycled view is just rebound; the setup below runs only for newly inflated views.
            if (view == null) {
                view = LayoutInflater.from(this.context).inflate(getItemLayoutId(), this.listView, false);
                // Divider height is forced to the resource value read in the constructor.
                view.getLayoutParams().height = this.headerHeight;
                // Only the first divider ever inflated is kept in headerView and gets a pre-draw
                // listener built with this adapter.
                if (this.headerView == null) {
                    this.headerView = view;
                    this.headerView.getViewTreeObserver().addOnPreDrawListener(new TitleHeightPreDrawListener(this));
                }
            }
            bindHeaderView(view, i);
        } else {
            if (view == null) {
                view = createBusinessView();
                // Likewise, only the first business row ever inflated is kept in footerView and
                // gets its own pre-draw listener.
                if (this.footerView == null) {
                    this.footerView = view;
                    this.footerView.getViewTreeObserver().addOnPreDrawListener(new ContentHeightPreDrawListener(this));
                }
                view.setOnClickListener(this.itemClickListener);
            }
            // hot is true for positions before hotCount, so the holder records which section the
            // row was bound in.
            bindBusinessView(view, (HYBusinessInfo) this.items.get(i), i < this.hotCount);
        }
        return view;
    }

    /**
     * Divider entries are null, so a letter divider takes its text from the next row's
     * pinyinFirst. With 3 hot businesses, the divider at 4 shows the letter of items[5]. Positions
     * below hotCount show the hot-section string instead. If there is no next business, the text
     * is left unchanged.
     */
    public void bindHeaderView(View view, int i) {
        HYBusinessInfo info = i < this.items.size() ? (HYBusinessInfo) this.items.get(i) : null;
        TextView textView = (TextView) view;
        textView.setTextColor(this.context.getResources().getColor(R.color.skin_gray2));
        if (i >= this.hotCount) {
            if (info == null && i + 1 < this.items.size()) {
                info = (HYBusinessInfo) this.items.get(i + 1);
            }
            if (info != null) {
                textView.setText(info.pinyinFirst);
            }
            return;
        }
        textView.setText("\u70ed\u95e8\u5546\u5bb6");
    }

    @Override
    public void onIndexChanged(String str) {
        // "$" and the hot-section string jump to the top. Other keys scroll only if they have a
        // section, offset by the list's own header views: with 2 header views and B at 7, the
        // selection is 9. A key with no section is ignored and is not forwarded.
        if ("$".equals(str) || "\u70ed\u95e8\u5546\u5bb6".equals(str)) {
            this.listView.setSelection(0);
            if (this.indexChangedListener != null) {
                this.indexChangedListener.onIndexChanged(str);
            }
        } else if (this.sectionPositions.containsKey(str)) {
            this.listView.setSelection(this.listView.getHeaderViewsCount() + ((Integer) this.sectionPositions.get(str)).intValue());
            if (this.indexChangedListener != null) {
                this.indexChangedListener.onIndexChanged(str);
            }
        }
    }

    /**
     * The tapped view's tag must be the holder set up by createBusinessView and bindBusinessView.
     * The business is saved through the record proxy before the detail screen opens with its name
     * and id.
     */
    private void onBusinessClick(View view) {
        BusinessItemHolder businessItemHolder = (BusinessItemHolder) view.getTag();
        HYBusinessInfo info = businessItemHolder.info;
        this.appInterface.getHYRecordProxy().saveBusinessInfo(info);
        Intent intent = new Intent(this.context, QQYPBusinessDetailInfoActivity.class);
        intent.putExtra("keyword", info.name);
        intent.putExtra("business_id", info.bId);
        this.context.startActivity(intent);
        ReportItem reportItem = new ReportItem();
        reportItem.page = "BusinessList";
        reportItem.category = this.appInterface.getCityConfigFileHelper().getHomePageRecord().findCategoryName(info.sub_cat_id);
        reportItem.businessName = info.name;
        // The module is chosen by whether the row was bound in the hot section.
        reportItem.module = businessItemHolder.hot ? "categoryPageHotBusiness" : "categoryAllBusiness";
        reportItem.action = "click";
        QualityReportUtil.reportQuality(this.appInterface, reportItem);
    }

    /**
     * Builds a row with its holder as the tag. The tap area and the call button share the
     * adapter's click listener, and getView adds the same listener to the row itself.
     */
    private View createBusinessView() {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.qq_yellowpage_business_list_item, this.listView, false);
        BusinessItemHolder businessItemHolder = new BusinessItemHolder(null);
        businessItemHolder.imageView = (ImageView) itemView.findViewById(R.id.portrait_img);
        businessItemHolder.titleView = (TextView) itemView.findViewById(R.id.name_text);
        businessItemHolder.numberText = (TextView) itemView.findViewById(R.id.number_text);
        businessItemHolder.layout = (LinearLayout) itemView.findViewById(R.id.trigger_layout);
        businessItemHolder.triggerButton = (TextView) itemView.findViewById(R.id.trigger_btn);
        businessItemHolder.layout.setOnClickListener(this.itemClickListener);
        businessItemHolder.triggerButton.setOnClickListener(this.itemClickListener);
        businessItemHolder.view = itemView.findViewById(R.id.rightPadding_placeHolder);
        businessItemHolder.view.setVisibility(View.VISIBLE);
        itemView.setTag(businessItemHolder);
        return itemView;
    }

    /**
     * Every holder field is overwritten, because a recycled row may move between the hot and
     * letter sections. The holder is also set on the tap area and the call button, so a click on
     * either finds it through getTag.
     */
    private void bindBusinessView(View view, HYBusinessInfo info, boolean hot) {
        BusinessItemHolder businessItemHolder = (BusinessItemHolder) view.getTag();
        String logoUrl = info.logoUrl;
        HuangyeImageUtils.loadImage(businessItemHolder.imageView, logoUrl, true, true, info.name);
        businessItemHolder.titleView.setText(info.name);
        // Shows the first phone entry, or an empty string when the business has no phone array.
        businessItemHolder.numberText.setText(info.phone != null ? info.phone[0].number : "");
        businessItemHolder.hot = hot;
        businessItemHolder.businessName = info.name;
        businessItemHolder.info = info;
        businessItemHolder.layout.setTag(businessItemHolder);
        businessItemHolder.triggerButton.setTag(businessItemHolder);
        // A non-null uin for the business id picks the audio-call background; otherwise the phone
        // background is used.
        if (this.appInterface.getHYRecordProxy().getBusinessUin(info.bId) != null) {
            businessItemHolder.triggerButton.setBackgroundResource(R.drawable.qav_call_entry_audio);
        } else {
            businessItemHolder.triggerButton.setBackgroundResource(R.drawable.yp_call_entry_phone);
        }
        // Accessibility text is set on both the button and the row; the row's text adds the first
        // phone number when there is one.
        businessItemHolder.triggerButton.setContentDescription("\u5411" + info.name + "\u53d1\u8d77\u8bed\u97f3\u901a\u8bdd");
        view.setContentDescription(info.phone != null ? info.name + "\u8054\u7cfb\u7535\u8bdd" + info.phone[0].number : info.name);
    }
}
