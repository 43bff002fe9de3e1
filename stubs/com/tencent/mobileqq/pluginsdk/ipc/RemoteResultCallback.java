// Stand-in for the host app's RemoteResultCallback: receives the host's answer to a transferAsync command.
package com.tencent.mobileqq.pluginsdk.ipc;

import android.os.Bundle;

public abstract class RemoteResultCallback {

    public abstract void onCallback(Bundle result);
}
