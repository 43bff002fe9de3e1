package com.torvidor.utils;

/**
 * Posted by TimeoutProgressDialog.show; closes the dialog when it is still up after the timeout.
 */
public class TimeoutRunnable implements Runnable {
    final TimeoutProgressDialog dialog;

    public TimeoutRunnable(TimeoutProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.dismiss();
    }
}
