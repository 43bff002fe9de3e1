// Stand-in for the host app's PluginInterfaceHelper: hands the plug-in its bridge to the host.
package com.tencent.mobileqq.pluginsdk;

import android.content.Context;
import android.os.Handler;

public class PluginInterfaceHelper {

    public interface OnPluginInterfaceLoadedListener {
        void onPluginInterfaceLoaded(PluginInterface pluginInterface);
    }

    /** Like the host, answers later on the main thread, not inside the call. */
    public static void getPluginInterface(Context context, OnPluginInterfaceLoadedListener listener) {
        new Handler(context.getMainLooper()).post(() -> listener.onPluginInterfaceLoaded(new PluginInterface(context)));
    }
}
