// Stand-in for the host app's QQMapActivity (its map): the plug-in only names it in its intents.
package com.tencent.mobileqq.activity;

import android.app.Activity;

public class QQMapActivity extends Activity {
}
