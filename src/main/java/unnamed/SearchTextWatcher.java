/*
 * Drives the city search as the user types. After each change it reads the dialog's search input;
 * for non-blank text it shows the result layout and starts a search, and for blank text it hides
 * that layout. It then toggles the clear button. The before and on-change callbacks make only the
 * trace call.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.torvidor.activity.QQYPCitySearchResultDiaglog;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class SearchTextWatcher implements TextWatcher{
    final QQYPCitySearchResultDiaglog dialog; 
    
    public SearchTextWatcher(QQYPCitySearchResultDiaglog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before,
            int count) {
       PreciseLogCat_raven
       .a()
       .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/DbtXGUajI7MYbaktjhJwVX7fiqv43uP8jKH7etBun7qYQh4gBxuiMK8BX5hD+42sw4gb1ZV3wLA83Su1zU/JuxgEW8Ss0D920uGDfqQgjjDaYO15aZaB+9LI/qvLv/7GCG7UYWngkr+Nh4IYIZYhv4nq536SWCiNwnivA/P4xVL0=");
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count,
            int after) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/DbtXGUajI7MYbaktjhJwVX7fiqv43uP8jKH7etBun7qYQh4gBxuiMK8BX5hD+42sw4gb1ZV3wLA83Su1zU/JuxgEW8Ss0D920uGDfqQgjjDbImZcyAC5eFS6RXS7NGV8pu6lqDLS8UsZ0AJCRM0wpA3q536SWCiNwH4hwDiE3OpE=");
    }

    @Override
    public void afterTextChanged(Editable s) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/DbtXGUajI7MYbaktjhJwVX7fiqv43uP8jKH7etBun7qYQh4gBxuiMK8BX5hD+42sw4gb1ZV3wLA83Su1zU/JuxgEW8Ss0D920uGDfqQgjjDYqdyn9gHGBOEMczjIDk0M5352D1gHHOFfcr+OGG2YP9Q==");
        // The text is read from the search bar rather than from s, and trimmed for the search.
        String query = QQYPCitySearchResultDiaglog.getSearchBar(dialog).searchInput.getText().toString();
        String trimmedQuery = query.trim();
        // This method only sets the flag, never clears it.
        if(!dialog.searching){
            dialog.searching = true;
        }
        // Blank text hides the results without starting a search.
        if (TextUtils.isEmpty(trimmedQuery)){
            QQYPCitySearchResultDiaglog.getResultLayout(dialog).setVisibility(View.GONE);
        } else{
            QQYPCitySearchResultDiaglog.getResultLayout(dialog).setVisibility(View.VISIBLE);
            QQYPCitySearchResultDiaglog.startSearch(dialog, trimmedQuery);
        }
        // Uses the untrimmed text: for input of two spaces the results are hidden, but the clear
        // button still shows so the user can erase the spaces.
        if (query.equals("")){
            QQYPCitySearchResultDiaglog.getSearchBar(dialog).hideClearButton();
        }else{
            QQYPCitySearchResultDiaglog.getSearchBar(dialog).showClearButton();
        }
    }

}
