/*
 * Message callback for the search dialog that only logs each message it receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvidor.activity.QQYPSearchResultDialog;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * 搜索对话框内部的消息处理
 */
public class SearchDialogHandler implements Handler.Callback {
	QQYPSearchResultDialog dialog;
	
	public SearchDialogHandler(QQYPSearchResultDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public boolean handleMessage(Message message) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAb9JF1koHbyI8ahpQSmJhSa39F6iBebm9MT+Uth6wsb06svFfWGHLJMA==");
		// Returning false leaves every message unhandled here, so a Handler that uses this
		// callback still passes the message to its own handleMessage.
		return false;
	}

}
