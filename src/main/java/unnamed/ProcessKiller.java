/*
 * Thread that logs the package name at color log level and then kills its own process by pid, so
 * nothing after the kill runs in this process.
 */
package unnamed;

import android.os.Process;

import com.torvidor.app.TorviDorAppInterface;
import com.tencent.qphone.base.util.QLog;

public class ProcessKiller extends Thread {
    final TorviDorAppInterface app;

    public ProcessKiller(TorviDorAppInterface app) {
        this.app = app;
    }

    public void run() {
        if (QLog.isColorLevel())
            QLog.d("TorviDorAppInterface.java", 2, "Kill process " + this.app.app.getPackageName());
        Process.killProcess(Process.myPid());
    }
}
