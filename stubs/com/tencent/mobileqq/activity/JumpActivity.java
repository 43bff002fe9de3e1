// Stand-in for the host app's JumpActivity (it follows host links): the plug-in only names it in its intents.
package com.tencent.mobileqq.activity;

import android.app.Activity;

public class JumpActivity extends Activity {
}
