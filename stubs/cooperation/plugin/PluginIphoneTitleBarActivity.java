// Stand-in for the host app's PluginIphoneTitleBarActivity: a plug-in screen with a text title bar
// (back text on the left, title in the middle, text button on the right). The subclass lays the
// bar out itself (customTitleBar) and finds its views in initLeftView/initRightView.
package cooperation.plugin;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tencent.mobileqq.pluginsdk.BasePluginActivity;

public class PluginIphoneTitleBarActivity extends BasePluginActivity {

    protected boolean customTitleBar = true;
    protected float density;
    protected TextView leftView;
    protected TextView rightViewText;
    protected View.OnClickListener leftClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            finish();
        }
    };

    public void setContentViewOriginal(View view) {
        setContentView(view);
    }

    /** Called once the content view is set: lets the subclass find the title-bar views. */
    protected void handleIntent(Intent intent) {
        initLeftView();
        initRightView();
    }

    protected View initLeftView() {
        return leftView;
    }

    protected View initRightView() {
        return rightViewText;
    }

    /** The host tunes the view's drawing layer here; nothing to do in this stand-in. */
    protected void setLayerType(View view) {
    }

    /** Height of the bar that holds the back text, 0 without one. */
    public int getTitleBarHeight() {
        View bar = leftView == null ? null : (View) leftView.getParent();
        return bar == null ? 0 : Math.max(bar.getHeight(), bar.getLayoutParams().height);
    }

    public void setRightButton(int textId, View.OnClickListener listener) {
        rightViewText.setText(textId);
        rightViewText.setVisibility(View.VISIBLE);
        rightViewText.setOnClickListener(listener);
    }

    /** The given string is the screen's title. */
    public void setTitleLayout(int textId) {
        setTitle(textId);
    }

    /** The host shows this text in a banner this stand-in has not. */
    public void setBannerText(int textId) {
    }

    /** The host places its bar around the given view; this stand-in's bar is the subclass's own. */
    public void setTitleBarLayout(int viewId) {
    }

    /** Also shows the title in the plug-in's title-bar view named "title", once the content is set. */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getWindow().peekDecorView() != null) {
            View view = findViewById(getResources().getIdentifier("title", "id", getPackageName()));
            if (view instanceof TextView) {
                ((TextView) view).setText(title);
            }
        }
    }
}
