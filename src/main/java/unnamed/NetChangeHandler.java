package unnamed;

import com.torvidor.ipc.HYRemoteHandler;
import com.tencent.mobileqq.msf.sdk.AppNetConnInfo;
import com.tencent.mobileqq.msf.sdk.handler.INetEventHandler;

public class NetChangeHandler implements INetEventHandler
{
  final HYRemoteHandler handler;
  public NetChangeHandler(HYRemoteHandler paramHYRemoteHandler)
  {
    this.handler = paramHYRemoteHandler;
  }
  
  /**
   * Branches on the connection state at call time; the wifi branch runs only when isNetSupport is
   * true.
   */
  public void onNetChangeEvent(boolean paramBoolean)
  {
    if (!AppNetConnInfo.isNetSupport()) {
      this.handler.onNoConfig();
    } else if (AppNetConnInfo.isWifiConn()) {
      this.handler.onWifiConnected();
    }
  }
}
