/*
 * Exits the process on a process-exit broadcast, but only when isLegalBroadcast accepts its verify
 * string and isContainsProc accepts its procNameList.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvidor.app.TorviDorAppInterface;
import com.tencent.qphone.base.util.QLog;

import java.util.ArrayList;

public class ProcessExitReceiver extends BroadcastReceiver {
    final TorviDorAppInterface app;

    public ProcessExitReceiver(TorviDorAppInterface app) {
        this.app = app;
    }

    public void onReceive(Context paramContext, Intent paramIntent) {
        // A null intent or any other action returns at once.
        if ((paramIntent == null) || (!"com.tencent.process.exit".equals(paramIntent.getAction())))
            return;
        ArrayList<String> localArrayList = paramIntent.getExtras().getStringArrayList("procNameList");
        String str = paramIntent.getExtras().getString("verify");
        // Both checks must pass; the list and the verify string are read from the intent extras.
        if (this.app.isLegalBroadcast(str, localArrayList) && this.app.isContainsProc(localArrayList)) {
            boolean bool = QLog.isColorLevel();
            if (bool)
                QLog.d("TorviDorAppInterface.java", 2, "exiting, action=" + paramIntent.getAction());
            this.app.exitProcess();
        }
    }
}
