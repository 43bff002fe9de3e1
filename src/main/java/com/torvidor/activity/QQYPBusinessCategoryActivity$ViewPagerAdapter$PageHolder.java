package com.torvidor.activity;

import android.view.View;

import com.torvidor.activity.widget.QQYPListView;
import com.torvidor.utils.SampleBusinessGroupAdapter;

/**
 * Holds one pager page's views, its sub-category ids and its index; stored as the page's tag.
 */
public class QQYPBusinessCategoryActivity$ViewPagerAdapter$PageHolder
{
  final QQYPBusinessCategoryActivity$ViewPagerAdapter pagerAdapter;
  public QQYPListView listView;
  public View headerView;
  public View[] itemViews;
  public int[] itemIds;
  public int position;
  public SampleBusinessGroupAdapter adapter;

  public QQYPBusinessCategoryActivity$ViewPagerAdapter$PageHolder(QQYPBusinessCategoryActivity$ViewPagerAdapter pagerAdapter)
  {
    this.pagerAdapter = pagerAdapter;
  }
}
