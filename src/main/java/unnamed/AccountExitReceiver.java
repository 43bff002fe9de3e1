/*
 * Ends the app process when an account change, kick, expiry, logout or app-specific exit broadcast
 * arrives, by calling exitProcess on the TorviDorAppInterface passed at construction. Any other
 * action, a null intent or an intent with no action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvidor.app.TorviDorAppInterface;
import com.tencent.qphone.base.util.QLog;

public class AccountExitReceiver extends BroadcastReceiver {
    final TorviDorAppInterface app;

    public AccountExitReceiver(TorviDorAppInterface app) {
        this.app = app;
    }

    public void onReceive(Context paramContext, Intent paramIntent) {
        if ((paramIntent == null) || (paramIntent.getAction() == null))
            return;
        String action = paramIntent.getAction();
        // The exit action is built by appending this app's package name, so it matches only the
        // exit broadcast aimed at this package.
        if ((action.equals("mqq.intent.action.ACCOUNT_CHANGED")) || (action.equals("mqq.intent.action.ACCOUNT_KICKED")) || (action.equals("mqq.intent.action.ACCOUNT_EXPIRED")) || (action.equals("mqq.intent.action.LOGOUT")) || (action.equals("mqq.intent.action.EXIT_" + this.app.app.getPackageName()))) {
            if (QLog.isColorLevel())
                QLog.e("TorviDorAppInterface.java", 2, "***exitProcexx*** receive broacast action=" + paramIntent.getAction());
            this.app.exitProcess();
        }
    }
}
