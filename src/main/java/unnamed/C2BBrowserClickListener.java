/*
 * Opens the adapter's subtitle value as the "url" extra of a browser activity limited to portrait,
 * started from the activity returned by getOutActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvidor.utils.HYHomeSeAdapter;

import cooperation.c2b.C2BBrowserActivity;

public class C2BBrowserClickListener implements View.OnClickListener
{
  final HYHomeSeAdapter adapter;

  public C2BBrowserClickListener(HYHomeSeAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View view)
  {
    Intent localIntent = new Intent(HYHomeSeAdapter.getActivity(this.adapter).getOutActivity(), C2BBrowserActivity.class);
    localIntent.putExtra("portraitOnly", true);
    // The address comes from the adapter, not from the clicked view.
    localIntent.putExtra("url", HYHomeSeAdapter.getSubtitle(this.adapter));
    HYHomeSeAdapter.getActivity(this.adapter).getOutActivity().startActivity(localIntent);
  }
}
