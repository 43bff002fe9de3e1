/*
 * Holds the views and business data of one business-list row, which the click listener reads back
 * from a view's tag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cooperation.huangye.HYBusinessInfo;

public class BusinessItemHolder
{
  public View view;
  public ImageView imageView;
  public LinearLayout layout;
  public TextView titleView;
  public HYBusinessInfo info;
  public TextView numberText;
  public boolean hot;
  public TextView triggerButton;
  public String businessName;
  
  private BusinessItemHolder() {}

  /**
   * The comparator argument is ignored; this only delegates to the private constructor, so every
   * field starts null or false.
   */
  public BusinessItemHolder(PinyinComparator comparator)
  {
    this();
  }
}
