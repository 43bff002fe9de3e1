// Stand-in for the host app's C2BBrowserActivity (its browser): the plug-in only names it in its intents.
package cooperation.c2b;

import android.app.Activity;

public class C2BBrowserActivity extends Activity {
}
