package com.torvidor.activity;

/**
 * Set as a list's tag; QQYPScrollView adds dividerHeight (dp) to the list's scroll offset once
 * the list is past its first item.
 */
public class QQYPScrollViewTagInfo
{
    public int dividerHeight;
}
