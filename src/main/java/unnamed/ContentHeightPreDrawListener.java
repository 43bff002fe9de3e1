/*
 * Just before drawing, stores the footer view's measured height as the adapter's content height,
 * but only while the stored value is still 0.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.torvidor.utils.SampleBusinessGroupAdapter;

public class ContentHeightPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final SampleBusinessGroupAdapter adapter;

  public ContentHeightPreDrawListener(SampleBusinessGroupAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public boolean onPreDraw()
  {
    if (SampleBusinessGroupAdapter.getContentHeight(this.adapter) == 0) {
      SampleBusinessGroupAdapter.setContentHeight(this.adapter, SampleBusinessGroupAdapter.getFooterView(this.adapter).getMeasuredHeight());
    }
    // Returning true lets the draw pass proceed; later calls find a nonzero height and change
    // nothing.
    return true;
  }
}
