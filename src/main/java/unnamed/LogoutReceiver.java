/*
 * Cancels the remote handler's tasks when a logout, account change, kick, forced logout or
 * app-specific exit broadcast arrives. Other actions, null intents and intents with no action are
 * ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torvidor.ipc.HYRemoteHandler;

public class LogoutReceiver
  extends BroadcastReceiver
{
  final HYRemoteHandler handler;
  public LogoutReceiver(HYRemoteHandler paramHYRemoteHandler)
  {
    this.handler = paramHYRemoteHandler;
  }
  
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    if (paramIntent == null)
      return;
    String action = paramIntent.getAction();
    if (action == null)
      return;
    // The exit action carries this app's package name, so it matches only exits aimed at this
    // package.
    if ((action.equals("com.tencent.mobileqq.intent.logout")) || (action.equals("mqq.intent.action.ACCOUNT_CHANGED")) || (action.equals("mqq.intent.action.ACCOUNT_KICKED")) || (action.equals("mqq.intent.action.FORCE_LOGOUT")) || (action.equals("mqq.intent.action.EXIT_" + this.handler.appInterface.getApp().getPackageName())) || (action.equals("mqq.intent.action.LOGOUT"))) {
      this.handler.cancelTasksOnLogout();
    }
  }
}
