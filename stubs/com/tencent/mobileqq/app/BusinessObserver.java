// Stand-in for the host app's BusinessObserver: told the outcome of a business request.
package com.tencent.mobileqq.app;

public interface BusinessObserver {

    void onUpdate(int type, boolean isSuccess, Object data);
}
