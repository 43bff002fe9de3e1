/*
 * Binder stub for the service. Synchronous calls run directly and return the handler's bundle,
 * while async calls are posted to the service's notify handler as a ServiceCommandTask.
 */
package unnamed;

import android.os.Bundle;

import com.torvidor.ipc.HYService;

import cooperation.huangye.ipc.IHuangyeService;

public class TorvidorServiceStub extends IHuangyeService.Stub
{
  final HYService service;
  public TorvidorServiceStub(HYService service)
  {
    this.service = service;
  }
  
  public Bundle invokeSync(String methodName, Bundle bundle)
  {
      // The class loader is set on both the incoming bundle and the returned bundle so their
      // contents unpack with this code's classes; a null return is passed back as is.
      bundle.setClassLoader(getClass().getClassLoader());
      Bundle ret = HYService.getAppInterface(this.service).getQQTorvidorHandler().onRemoteActionNotify(methodName, bundle);
      if (ret != null) {
          ret.setClassLoader(getClass().getClassLoader());
      }
      return ret;
  }
  
  public void invokeAsync(String methodName, Bundle bundle)
  {
      HYService.getNotifyHandler(this.service).post(new ServiceCommandTask(this,bundle,methodName));
  }
}
