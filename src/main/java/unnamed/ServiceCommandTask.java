/*
 * Runs an async service command: it sets the bundle's class loader, then passes the command name
 * and bundle to the QQTorvidorHandler's onRemoteActionNotify and discards any returned bundle.
 */
package unnamed;

import android.os.Bundle;

import com.torvidor.ipc.HYService;

class ServiceCommandTask implements Runnable
{
  final TorvidorServiceStub stub;
  final Bundle bundle;
  final String command;
  ServiceCommandTask(TorvidorServiceStub stub, Bundle bundle, String command)
  {
    this.stub = stub;
    this.bundle = bundle;
    this.command = command;
  }
  
  public void run()
  {
    this.bundle.setClassLoader(getClass().getClassLoader());
    HYService.getAppInterface(this.stub.service).getQQTorvidorHandler().onRemoteActionNotify(this.command, this.bundle);
  }
}
