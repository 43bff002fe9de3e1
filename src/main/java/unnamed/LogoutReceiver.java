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
    String str = paramIntent.getAction();
    if (str == null)
      return;
    // Logout, account change, kick, forced logout, or an exit for this package cancels the
    // handler's tasks.
    if ((str.equals("com.tencent.mobileqq.intent.logout")) || (str.equals("mqq.intent.action.ACCOUNT_CHANGED")) || (str.equals("mqq.intent.action.ACCOUNT_KICKED")) || (str.equals("mqq.intent.action.FORCE_LOGOUT")) || (str.equals("mqq.intent.action.EXIT_" + this.handler.appInterface.getApp().getPackageName())) || (str.equals("mqq.intent.action.LOGOUT"))) {
      this.handler.cancelTasksOnLogout();
    }
  }
}
