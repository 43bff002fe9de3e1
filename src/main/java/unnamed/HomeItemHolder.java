/*
 * Holds the views and business id of one home-page item, which click listeners read back from a
 * view's tag to find the business to open.
 */
package unnamed;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvidor.utils.HYHomeSeAdapter;

public class HomeItemHolder
{
  public GridView gridView;
  public ImageView imageView;
  public LinearLayout layout;
  public TextView titleView;
  public String businessId;
  public TextView subtitleView;
  public TextView triggerButton;
  public TextView linkView;
  final HYHomeSeAdapter adapter;
  
  private HomeItemHolder(HYHomeSeAdapter adapter)
  {
    this.adapter = adapter;
  }

  /**
   * The listener argument is ignored; only the adapter is stored, and every view field and the
   * business id start null.
   */
  public HomeItemHolder(HYHomeSeAdapter adapter, C2BBrowserClickListener listener)
  {
    this(adapter);
  }
}
