// Stand-in for the host app's AppNetConnInfo: the network state, and its changes told to the registered handlers.
package com.tencent.mobileqq.msf.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.tencent.mobileqq.msf.sdk.handler.INetEventHandler;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.qphone.base.util.BaseApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppNetConnInfo {

    private static final List<INetEventHandler> handlers = new CopyOnWriteArrayList<INetEventHandler>();
    private static BroadcastReceiver receiver;

    public static boolean isNetSupport() {
        return NetworkUtil.isNetworkAvailable(BaseApplication.getContext());
    }

    public static boolean isWifiConn() {
        return NetworkUtil.getNetworkType(BaseApplication.getContext()) == 1;
    }

    public static synchronized void registerNetChangeReceiver(Context context, INetEventHandler handler) {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The state at registration is no change.
                    if (!isInitialStickyBroadcast()) {
                        for (INetEventHandler handler : handlers) {
                            handler.onNetChangeEvent(isNetSupport());
                        }
                    }
                }
            };
            context.getApplicationContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        handlers.add(handler);
    }

    public static boolean unregisterNetEventHandler(INetEventHandler handler) {
        return handlers.remove(handler);
    }
}
