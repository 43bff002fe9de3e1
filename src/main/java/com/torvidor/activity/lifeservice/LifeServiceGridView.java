/*
 * Grid view that ignores drag gestures and always grows to the height of all its rows; both
 * constructors only chain to GridView.
 */
package com.torvidor.activity.lifeservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

import com.tencent.mobileqq.PreciseLogCat_raven;

public class  LifeServiceGridView extends GridView
{
	public LifeServiceGridView(Context paramContext)
	{
		super(paramContext);
		PreciseLogCat_raven.getInstance().trace("TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4fu7vwVMQ3JSVGkIeuTj/5g9jiwmCFcHGNaz2FfxUwAXKCYB2MeE6B+w==");
	}

	public LifeServiceGridView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		PreciseLogCat_raven.getInstance().trace("TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4fu7vwVMQ3JSVGkIeuTj/5g9jiwmCFcHGNaz2FfxUwAXIhQ44eev5CjOSrAohh3CIgGfnP/V4zU5A=");
	}

	// 不处理滑动事件
	public boolean dispatchTouchEvent(MotionEvent paramMotionEvent)
	{
		PreciseLogCat_raven.getInstance().traceInstance(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4fu7vwVMQ3JSV5hsKmaLXeBEaiyGpl7nDphBoDT7DqH107M0BbQIxBIXoaA12gNtfe");
		// Move events are refused before they reach the grid or its children, so the grid never
		// scrolls; down and up events still go through super, so taps and clicks work.
		if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE)
			return false;
		return super.dispatchTouchEvent(paramMotionEvent);
	}

	// 按内容全部展开高度
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		PreciseLogCat_raven.getInstance().traceInstance(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4fu7vwVMQ3JSWnFsm0LK8sTiyAEsEuQpxcH4hwDiE3OpE=");
		// The incoming height spec is swapped for a very large AT_MOST bound, so GridView measures
		// every row and reports their total height; the width spec passes through unchanged.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(536870911, MeasureSpec.AT_MOST));
	}
}
