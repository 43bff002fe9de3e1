// Stand-in for the host app's C2BBrowserActivity: shows the address it was asked to open.
package cooperation.c2b;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class C2BBrowserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("url"));
        setContentView(text);
    }
}
