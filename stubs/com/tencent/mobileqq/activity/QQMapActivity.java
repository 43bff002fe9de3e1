// Stand-in for the host app's QQMapActivity: shows the place (the "options" JSON) it was asked to map.
package com.tencent.mobileqq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class QQMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("options"));
        setContentView(text);
    }
}
