// Stand-in for the host app's QQBrowserActivity (its browser): the plug-in only names it in its intents.
package com.tencent.mobileqq.activity;

import android.app.Activity;

public class QQBrowserActivity extends Activity {
}
