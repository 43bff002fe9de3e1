// Stand-in for the host app's MqqWeakReferenceHandler: hands its messages to a callback it holds weakly.
package com.tencent.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import mqq.os.MqqHandler;

public class MqqWeakReferenceHandler extends MqqHandler {

    private final WeakReference<Handler.Callback> callback;

    public MqqWeakReferenceHandler(Looper looper, Handler.Callback callback) {
        super(looper);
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
