// Stand-in for the host app's INetEventHandler: told when the network connection changes.
package com.tencent.mobileqq.msf.sdk.handler;

public interface INetEventHandler {

    void onNetChangeEvent(boolean connected);
}
