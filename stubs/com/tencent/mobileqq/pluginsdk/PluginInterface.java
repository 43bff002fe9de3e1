// Stand-in for the host app's PluginInterface: the plug-in's bridge to the host. What the host does with
// the commands comes with the back-end replacement; until then they go nowhere.
package com.tencent.mobileqq.pluginsdk;

import android.os.Bundle;

import com.tencent.mobileqq.pluginsdk.ipc.RemoteResultCallback;

public class PluginInterface {

    public void transferAsync(String action, Bundle params, RemoteResultCallback callback) {
    }
}
