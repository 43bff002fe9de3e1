/*
 * Binds a RemoteResultCallback to an HYRemoteHandler; its onCallback returns without reading the
 * bundle.
 */
package unnamed;

import android.os.Bundle;

import com.torvidor.ipc.HYRemoteHandler;
import com.tencent.mobileqq.pluginsdk.ipc.RemoteResultCallback;

public class RemoteCallbackAdapter extends RemoteResultCallback
{
  final HYRemoteHandler handler;
  public RemoteCallbackAdapter(HYRemoteHandler handler)
  {
    this.handler = handler;
  }
  public void onCallback(Bundle paramBundle)
  {
  }
  
}
