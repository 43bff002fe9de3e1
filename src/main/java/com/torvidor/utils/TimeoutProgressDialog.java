/*
 * Shows a progress dialog and, each time it is shown, arms a 4000 ms timeout task on a Handler.
 * That Handler is created in the constructor, so it posts to the looper of the thread that built
 * this object. The dialog and the task are created on first use and then reused. dismiss hides the
 * dialog and cancels the pending task.
 */
package com.torvidor.utils;

import android.content.Context;
import android.os.Handler;

import com.torvidor.R;
import com.tencent.mobileqq.widget.QQProgressDialog;

public class TimeoutProgressDialog {
    TimeoutRunnable cachedTimeoutTask;
    Context context;
    Handler handler;
    QQProgressDialog progressDialog;
    TimeoutRunnable timeoutTask;

    public TimeoutProgressDialog(Context context) {
        this.context = context;
        this.handler = new Handler();
    }

    public void show() {
        if (this.progressDialog == null) {
            this.progressDialog = new QQProgressDialog(this.context, this.context.getResources().getDimensionPixelSize(R.dimen.yp_progress_dialog_offset));
            this.progressDialog.a("正在加载，请稍候...");
        }
        this.progressDialog.show();
        startTimeout();
    }

    public void dismiss() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (this.timeoutTask != null) {
            this.handler.removeCallbacks(this.timeoutTask);
        }
    }

    private void startTimeout() {
        if (this.timeoutTask == null) {
            this.timeoutTask = getTimeoutTask();
        } else {
            // Removing the earlier post first means a second show restarts the 4-second window
            // rather than queuing two runs.
            this.handler.removeCallbacks(this.timeoutTask);
        }
        this.handler.postDelayed(this.timeoutTask, 4000);
    }

    /**
     * The cached instance is returned on every call, so timeoutTask and cachedTimeoutTask end up
     * holding the same object.
     */
    private TimeoutRunnable getTimeoutTask() {
        if (this.cachedTimeoutTask == null) {
            this.cachedTimeoutTask = new TimeoutRunnable(this);
        }
        return this.cachedTimeoutTask;
    }
}
