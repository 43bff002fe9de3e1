// Stand-in for the host app's WeakReferenceHandler: on the current thread's looper, hands its messages to a
// callback it holds weakly.
package com.tencent.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakReferenceHandler extends Handler {

    private final WeakReference<Handler.Callback> callback;

    public WeakReferenceHandler(Handler.Callback callback) {
        this.callback = new WeakReference<Handler.Callback>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Handler.Callback target = callback.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }
}
