/*
 * Hides the soft keyboard on every touch event on the attached view, including each move, using
 * the context given at construction to reach the input method service.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torvidor.activity.QQYPCitySearchResultDiaglog;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class KeyboardHideTouchListener implements View.OnTouchListener {
    final QQYPCitySearchResultDiaglog dialog; 
    final Context context; 
    
    public KeyboardHideTouchListener(QQYPCitySearchResultDiaglog dialog, Context context){
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/D2EoB9ZFdUPuCnB185FeVOiDEEabDfWu63UAV4FqTYb+eIQSzxxUSS1pN3prMXAwNg++WjYpZi4atNkzw8ZRprDszQFtAjEEhehoDXaA2194=");
        InputMethodManager inputMgr = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The touched view's window token picks the window whose keyboard is hidden; flags 0
        // request no special behaviour.
        inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the view still scrolls or clicks as
        // usual.
        return false;
    }

}
