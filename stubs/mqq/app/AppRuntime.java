// Stand-in for the host app's AppRuntime: the base of a process's runtime, made and started by BaseApplicationImpl.
package mqq.app;

import android.os.Bundle;

public class AppRuntime {

    /** The logged-in account: the setting host.account, by default a plain number. */
    public String getAccount() {
        return System.getProperty("host.account", "10000");
    }

    public void onCreate(Bundle bundle) {
    }

    protected void onDestroy() {
    }

    protected void onRunningBackground() {
    }

    protected void onRunningForeground() {
    }
}
