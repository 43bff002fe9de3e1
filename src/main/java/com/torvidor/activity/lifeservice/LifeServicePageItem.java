package com.torvidor.activity.lifeservice;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.torvidor.R;
import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.data.HYServiceOpInfo;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * One page of the life-service grid, with exactly four slots. Empty slots stay null.
 */
public class LifeServicePageItem
{
	final int pageSize = 4;
	TorviDorAppInterface appInterface;
	View.OnClickListener clickListener;
	LifeServicePageItem$GridItemAdapter adapter;
	LayoutInflater inflater;
	public GridView gridView;
	HYServiceOpInfo[] items = new HYServiceOpInfo[pageSize];
	int page;

	public LifeServicePageItem(TorviDorAppInterface paramTorviDorAppInterface, LayoutInflater paramLayoutInflater, int page, View.OnClickListener paramOnClickListener, ViewGroup paramViewGroup)
	{
		PreciseLogCat_raven.getInstance().trace("TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f5CNTcNF267l2M/xBJjiwBFerCtCckY7svSghONtwNeRWy3EJ80zjpkqbizBzw4ZUF8MUApFn6GMAb/ApeMeWd8KCnTpIpUh8r6XNer0X+/Qbt0Zj+fWVOLilZ6QZ4LiwLsIarWCOlUc=");
		this.page = page;
		this.appInterface = paramTorviDorAppInterface;
		this.inflater = paramLayoutInflater;
		this.clickListener = paramOnClickListener;
		this.items = new HYServiceOpInfo[pageSize];
		this.gridView = ((GridView)paramLayoutInflater.inflate(R.layout.qq_yellowpage_home_lifeservice_item, paramViewGroup, false));
		// A transparent selector, so pressing a cell shows no highlight.
		this.gridView.setSelector(new ColorDrawable(0));
		this.adapter = new LifeServicePageItem$GridItemAdapter(this);
		this.gridView.setAdapter(this.adapter);
	}

	/**
	 * Fills the slots for the given page from the whole list. For example, with 10 items and page
	 * 2, remain = 10 − 8 = 2, so slots 0 and 1 take items 8 and 9 and slots 2 and 3 are set to
	 * null. For a page past the end, remain is zero or negative and every slot becomes null.
	 */
	public void setPageItems(int page, HYServiceOpInfo[] paramArrayOfHYServiceOpInfo)
	{
		PreciseLogCat_raven.getInstance().traceInstance(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f5CNTcNF267m4+IcUDbIsRfjnbAhpLTvS2O/7UCA47GcGOBhmaj5LilWNsoPoFUht");
		int remain = paramArrayOfHYServiceOpInfo.length - page * pageSize;
		if (remain > pageSize)
			remain = pageSize;
		for (int i = 0; i < pageSize;)
		{
			if (i < remain)
				items[i] = paramArrayOfHYServiceOpInfo[(page * pageSize + i)];
			else
				this.items[i] = null;
			i+=1;
		}
		adapter.notifyDataSetChanged();
	}
}
