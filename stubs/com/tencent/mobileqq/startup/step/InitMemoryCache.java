// Stand-in for the host app's InitMemoryCache start-up step: the host's image memory cache has nothing to set up here.
package com.tencent.mobileqq.startup.step;

public class InitMemoryCache {

    public boolean doStep() {
        return true;
    }
}
