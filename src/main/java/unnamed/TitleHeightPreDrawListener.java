/*
 * Just before drawing, stores the header view's measured height as the adapter's title height, but
 * only while the stored value is still 0.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.torvidor.utils.SampleBusinessGroupAdapter;

public class TitleHeightPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final SampleBusinessGroupAdapter adapter;

  public TitleHeightPreDrawListener(SampleBusinessGroupAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public boolean onPreDraw()
  {
    if (SampleBusinessGroupAdapter.getTitleHeight(this.adapter) == 0) {
      SampleBusinessGroupAdapter.setTitleHeight(this.adapter, SampleBusinessGroupAdapter.getHeaderView(this.adapter).getMeasuredHeight());
    }
    // Returning true lets the draw pass proceed; once the height is nonzero, later calls change
    // nothing.
    return true;
  }
}
