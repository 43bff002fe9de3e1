package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvidor.activity.QQYPSearchResultDialog;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.statistics.ReportController;

/**
 * 输入框事件处理
 */
public class SearchInputWatcher implements TextWatcher {
	QQYPSearchResultDialog dialog;

	public SearchInputWatcher(QQYPSearchResultDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbjkFYSx/L1B7iBvVlXfAsD4pDE8qP+4TcBpiqiZjbSk6HGjsBTnGXsU2MBe3b/hyTUpgf3C6AARdDHM4yA5NDOTw+P69JX2cwabu7c2JfxI9DHM4yA5NDOcOAdF2H3IQ3TPND/dER39zT1rh+AhCcRk4cAUgXzVEL");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbjkFYSx/L1B7iBvVlXfAsD4pDE8qP+4TcBpiqiZjbSk6HGjsBTnGXsU2MBe3b/hyTUpgf3C6AARdDHM4yA5NDOTw+P69JX2cwtx9BYahXGk6pTyRkDeDNAIx5xxocsdnNmKlv/hWyRvQm2SHkDIuzPa65dBOTCvAHLsIarWCOlUc=");
	}

	@Override
	public void afterTextChanged(Editable s) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbjkFYSx/L1B7iBvVlXfAsD4pDE8qP+4TcBpiqiZjbSk6HGjsBTnGXsU2MBe3b/hyTUpgf3C6AARdDHM4yA5NDOTw+P69JX2cw8OtPLFvw3vuvcuQZ7mYhQFiL8utW7AwXqmUX8+oginM=");
		// The raw text picks the button below, but only the trimmed key is searched. So "  " runs
		// an empty search and still shows the clear button.
		String text = dialog.searchBar.searchInput.getText().toString();
		String key = text.trim();

        // Nothing here resets searching, so the start-of-search event is reported only for the
        // first edit, either for all categories or for a single one.
        if (!dialog.searching) {
            dialog.searching = true;
            // 上报统计
            if (QQYPSearchResultDialog.getData(dialog).isAllCategory()) {
            	//全部页面开始搜索
            	ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005222", "0X8005222", 0, 0, "", "" , "" , "");
            } else {
            	//开启具体品类页搜索
            	ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005227", "0X8005227", 0, 0, "", "" , "" , "");
            }
            
        }
		// This runs on every edit, including when the text becomes empty.
		QQYPSearchResultDialog.search(dialog, key);

		// Empty text hides the clear button and any other text shows it, so the button follows
		// each edit.
		if (text.equals("")) {
			dialog.searchBar.hideClearButton();
		} else {
			dialog.searchBar.showClearButton();
		}
	}
}
