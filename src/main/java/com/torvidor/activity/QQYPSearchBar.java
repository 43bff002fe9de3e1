/*
 * Wraps the search-box layout. Either constructor ends with a root view, and initViews looks up
 * the location label, the search container and, inside it, the edit field, tips label, clear
 * button and cancel button. The edit field is set up as a trigger that cannot be focused by touch
 * and shows no cursor, and the cancel button is shown whenever the layout has one. Visibility
 * changes go through VisibleUtil on the root or on single views; hideLocation also recomputes the
 * container's left margin to match the label's new state. hideKeyboard closes the soft keyboard
 * using the edit field's window token.
 */
package com.torvidor.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.utils.VisibleUtil;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * 黄页搜索栏
 */
public class QQYPSearchBar
{
    /** 容器View */
    protected ViewGroup root;
    
    /** 文字 搜索框 */
    protected EditText searchEdit;
    
    /** 模拟提示框 */
    protected TextView tipsView;
    
    /** 当前位置提示控件 */
    protected TextView locationView;
    
    /** 清除搜索框按钮 */
    protected ImageButton clearTextButton;
    
    /** 搜索框容器 */
    protected RelativeLayout searchContainer;
    
    /** 取消按钮 */
    protected Button cancelButton;
    
    /** 上下文实体 */
    private Context context;
    
    public QQYPSearchBar(Context context, ViewGroup container)
    {
    	PreciseLogCat_raven.getInstance().logMessage("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKaAu9tQDdVSPG4Ka0p5SmZa2UzVemhbTq/1GUZScl6FKnivA/P4xVL0=");
        this.context = context;
        //初始化root
        root = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.qq_yellowpage_search_box, container, false);
        // root was inflated with attachToRoot false, so it is not added to container; the cast
        // requires the layout's top view to be a LinearLayout.
        initViews();
    }
    
    public QQYPSearchBar(ViewGroup root, Context context)
    {
    	PreciseLogCat_raven.getInstance().logMessage("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKaAu9tQDdVSPp0cKJ75dpVn9RlGUnJehSpk8WfXw315snivA/P4xVL0=");
        this.context = context;
        // root is used as given and must contain search_container with et_search_keyword inside
        // it, because initViews uses both without null checks.
        this.root = root;
        initViews();
    }
    
    /*
     * 初始化组件信息
     */
    private void initViews()
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKQSAxBEOiSY0OXyt0fk0dqo=");
        locationView = (TextView)root.findViewById(R.id.location);
        searchContainer = (RelativeLayout)root.findViewById(R.id.search_container);
        // The edit, tips, clear and cancel views are looked up inside searchContainer rather than
        // root, so they must be its descendants.
        searchEdit = (EditText)searchContainer.findViewById(R.id.et_search_keyword);
        tipsView = (TextView)searchContainer.findViewById(R.id.tv_search_tips);
        clearTextButton = (ImageButton)searchContainer.findViewById(R.id.ib_clear_text);
        cancelButton = (Button)searchContainer.findViewById(R.id.btn_cancel_search);
        
        // The tips label is optional; when present it gets 14dp text and is cut with an ellipsis
        // at its end.
        if (tipsView != null)
        {
            tipsView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tipsView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        }

        // The edit field's parent must be a RelativeLayout for this cast; its right margin is set
        // from the yp_searchbar_marginLeft dimension.
        RelativeLayout.LayoutParams editParams = (RelativeLayout.LayoutParams)searchEdit.getLayoutParams();
        editParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.yp_searchbar_marginLeft);
        searchEdit.setLayoutParams(editParams);
        
        /**
         * 注意:
         * SearchEdit ： 不可直接编辑，也不显示光标
         * */
        searchEdit.setFocusableInTouchMode(false);
        searchEdit.setCursorVisible(false);
        // The cancel button is shown at once whenever the layout includes one.
        if (null != cancelButton)
        {
            showCancelButton();
        }
    }
    
    /**
     * 隐藏当前位置控件并更新搜索框偏移
     */
    public void hideLocation()
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKchRiTj+IGucESYL6e9egZ40zmfvzEHiVA==");
        VisibleUtil.setGone(locationView);
        // Runs after the label is hidden so the visibility check in updateLocationMargin sees the
        // new state.
        updateLocationMargin();
    }
    
    /**
     * 根据当前的location控件的显示情况，更新LinearLayout的偏移
     */
    private void updateLocationMargin()
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKXSej9YDesnbjwvP43ISP+3lrK9SJuBL6Z4rwPz+MVS9");
        boolean isUpdate = false;
        // searchContainer's parent must be a LinearLayout for this cast.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams)searchContainer.getLayoutParams();
        if (VisibleUtil.isVisible(locationView))
        {
        	// A visible label gives a left margin of 0; a hidden one gives the
        	// searchEdit_leftMargin dimension. Example: hidden label, current margin 0, dimension
        	// 12px sets 12 and marks an update.
        	if (linearParams.leftMargin!=0){
				linearParams.leftMargin = 0;
				isUpdate = true;
        	}
        }
        else
        {
        	int left=context.getResources().getDimensionPixelSize(R.dimen.yp_searchbar_searchEdit_leftMargin);
			if (linearParams.leftMargin!=left) {
				 linearParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.yp_searchbar_searchEdit_leftMargin);
				isUpdate = true;
			}
        }
        
        // setLayoutParams runs only on a real change, so no layout request is made when the margin
        // already matches.
        if (isUpdate)
        { 
        	searchContainer.setLayoutParams(linearParams);
        }
    }
    
    /**
     * 显示取消按钮
     */
    public void showCancelButton()
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKV9s++yZZxhXdoGnMSBLr6i2cHf8y2+xXA==");
        VisibleUtil.setVisible(cancelButton);
    }
    
    /**
     * 使当前控件可见
     */
    public void show()
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKbbTNw4Do1BI5N3AambZ6CnMUbHKrspFDQ==");
        VisibleUtil.setVisible(root);
    }
    
    /**
     * 使当前控件不可见
     */
    public void hide()
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKY0bCZumH/8hbILt8CTCJv4uwhqtYI6VRw==");
        VisibleUtil.setGone(root);
    }
    
    /**
     * 使当前控件不可见
     */
    public void makeInvisible()
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKdqbx+Owh44BIvGpaMToFHBDnmKKRAtoDg==");
        VisibleUtil.setInvisible(root);
    }
    
    /**
     * 隐藏键盘
     */
    public void hideKeyboard()
    {
    	// The window token is taken from searchEdit with flags 0, so the keyboard is closed for
    	// the window that field is attached to.
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKbbTNw4Do1BIjwvP43ISP+0cLBv2FlddJA==");
        ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                searchEdit.getWindowToken(), 0);
    }
}
