/*
 * A ScrollView that keeps its scroll position across measure passes and tracks a child list and a
 * search panel. onMeasure saves the current scroll offsets and sets restorePending; onLayout
 * scrolls back to them and clears the flag, so a re-layout does not move the content.
 * setCurrentListView records the list to watch and sets dragThreshold from that list's scroll
 * offset, while checkListAtTop and checkAtOrigin report whether the list and this view are at
 * their tops. setSearchPanel must run before scrollByAmount or toggleSearchPanel, which read the
 * panel's height the first time they need it. Static accessors expose the threshold, both position
 * checks and restorePending to other code.
 */
package com.torvidor.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.activity.aio.AIOUtils;
import com.tencent.widget.AbsListView;
import com.tencent.widget.ScrollView;

import unnamed.ScrollSyncListener;
import unnamed.ScrollTouchListener;

/**
 * 检测滚动的ScrollView
 * 
 */
public class QQYPScrollView extends ScrollView
{
    /**
     * Set to a third of the list offset in setCurrentListView, and readable or writable through
     * the static accessors.
     */
    private int dragThreshold;
    
    ViewGroup searchPanel = null;
    
    /**
     * Zero means not yet read; the first scrollByAmount or toggleSearchPanel call caches the panel
     * height here, and a panel still measuring 0 is read again on the next call.
     */
    int searchPanelHeight = 0;
    
    public View.OnTouchListener touchListener = new ScrollTouchListener(this);
    
    public AbsListView.OnScrollListener scrollListener = new ScrollSyncListener(this);
    
    private AbsListView listView;
    
    private int savedScrollX;
    
    private int savedScrollY;
    
    /**
     * True from onMeasure until the following onLayout, while a saved position waits to be
     * restored.
     */
    private boolean restorePending;
    
    public static int getDragThreshold(QQYPScrollView view) {
        return view.dragThreshold;
    }
    
    public static int setDragThreshold(QQYPScrollView view, int dragThreshold) {
        view.dragThreshold = dragThreshold;
        return dragThreshold;
    }
    
    public static boolean isAtOrigin(QQYPScrollView view) {
        return view.checkAtOrigin();
    }
    
    public static boolean isListAtTop(QQYPScrollView view) {
        return view.checkListAtTop();
    }
    
    public static boolean isRestorePending(QQYPScrollView view) {
        return view.restorePending;
    }
    
    public QQYPScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    	PreciseLogCat_raven.getInstance().logMessage("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz4+k9VAmsoOIYW76BeZjkzuej2gMHxe6ws8VJISp995esDO31GIxhmGM=");
    }
    
    public QQYPScrollView(Context context)
    {
        super(context);
    	PreciseLogCat_raven.getInstance().logMessage("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz4+k9VAmsoOIYW76BeZjkzuej2gMHxe6ws54rwPz+MVS9");
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz4wumkL+kP+9xPuwQF0vdL2suIenG5HXKbMrNv4cEq14uN6T0JQDZb0M=");
        super.onLayout(changed, l, t, r, b);
        // 恢复测量前记录的滚动位置
        scrollTo(savedScrollX, savedScrollY);
        // Cleared only after the saved position has been scrolled back to.
        restorePending = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz483ClpKrL2tLxZne7D8J8blOHAFIF81RCw==");
        // 记录下当前的滚动条位置
        savedScrollX = getScrollX();
        savedScrollY = getScrollY();
        restorePending = true;
        // Offsets are saved before super.onMeasure so they hold the position from before any size
        // change.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    public void setCurrentListView(AbsListView view)
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz4x6ygY7UVjoc+v2P60WwTy5CT1llNCezePs8/aR+69QGnivA/P4xVL0=");
        // 拖动阈值取ListView当前滚动偏移量的三分之一
        dragThreshold = computeListOffset(view)/3;
            // The threshold is computed from the new view before listView is switched to it, and
            // view must be non-null. Integer division truncates: an offset of 100 gives 33.
            listView = view;
    }
    
    public void setSearchPanel(ViewGroup searchPanel)
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz45btr/Gat56pilOQYMiSOt6GOSVtv1H2FdD+TMt1maKy");
        this.searchPanel = searchPanel;
    }
    
    public boolean scrollByAmount(int deltaY)
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz4wMNZmSfK17dOrSDqbI8UMlKX32id8hPsDek9CUA2W9D");
        // searchPanel must already be set, because a zero cached height calls getHeight on it.
        if (searchPanelHeight == 0)
        {
            searchPanelHeight = searchPanel.getHeight();
        }
        
        // Scrolls vertically only and always returns true.
        scrollBy(0, deltaY);
        return true;
    }
    
    public void toggleSearchPanel(boolean show)
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz43uD/fJ6cxt+y8vGkxSDo0pfZfdXiQ24I54rwPz+MVS9");
        if (searchPanelHeight == 0)
        {
            searchPanelHeight = searchPanel.getHeight();
        }
        
        // Both branches scroll to absolute positions, so repeated calls with the same flag land at
        // the same offset.
        if (show)
        {
            scrollTo(0, searchPanelHeight);
        }
        else
        {
            scrollTo(0, 0);
        }
    }
    
    /**
     * 判断ListView是否在顶部(与屏幕的上边沿重合)
     */
    private boolean checkListAtTop()
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz4yPmJAsFHjL6TAGPXC2/ZgEOhDyCjLmFmg==");
        boolean bRet = false;
        if (listView != null)
        {
            View firstChild = listView.getChildAt(0);
            if (firstChild != null)
            {
                int firstVisiblePos = listView.getFirstVisiblePosition();
                // True only when a child exists, the first visible position is 0 and that child's
                // top edge is at 0; an unset or empty list gives false.
                if (firstVisiblePos == 0 && firstChild.getTop() == 0) {
                    bRet = true;
                }
            }
        }
        return bRet;
    }

    /**
     * 判断当先ScrollView是否在顶点
     */
    private boolean checkAtOrigin()
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz46/GJTk10QpRCZ5liLjUfgWeK8D8/jFUvQ==");
        // Both axes must be zero; any horizontal or vertical offset gives false.
        boolean bRet = (getScrollX() == 0 && getScrollY() == 0);
        
        return bRet;
    }

    /**
     * 计算ListView已滚动的距离
     * 
     * @param listView 目标ListView控件
     * @return ListView的滚动偏移量
     */
    public int computeListOffset(AbsListView listView)
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz4ziLrS+kCRaX6REJtOj1YuH7PP2kfuvUBp4rwPz+MVS9");
        View firstChild = listView.getChildAt(0);
        // An empty list has no first child and reports an offset of 0.
        if (firstChild == null)
        {
            return 0;
        }
        
        int firstVisiblePos = listView.getFirstVisiblePosition();
        // The first child's top is zero or negative once scrolled, so negating it gives how much
        // of that row lies above the list's top.
        int top = -firstChild.getTop();
        int divider = 0;
        QQYPScrollViewTagInfo listViewTag = (QQYPScrollViewTagInfo) listView.getTag();
        // The tag's dividerHeight, in dp, is converted to pixels and added once, only when the
        // list is past position 0 and the value is nonzero; the tag must be a
        // QQYPScrollViewTagInfo or null, or the cast throws.
        if (listViewTag != null && listViewTag.dividerHeight != 0 && firstVisiblePos > 0)
        {
            divider = AIOUtils
                    .dpToPx(listViewTag.dividerHeight, getContext().getResources());
            top += divider;
        }
        
        long height = 0;
        // For each position before the first visible one, the value from getItemIdAtPosition is
        // added, skipping -1. Example: first visible position 2, child top -30, no divider, values
        // 40 and 50 give 30 + 40 + 50 = 120.
        for (int i = 0; i < firstVisiblePos; i++)
        {
            height = listView.getItemIdAtPosition(i);
            if (height == -1)
                continue;
            top += (int) height;
        }
        return top;
    }
}
