package cooperation.huangye.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The plug-in's service interface: the host calls the plug-in through it with a method name and
 * its arguments.
 */
public interface IHuangyeService extends IInterface
{
  Bundle invokeSync(String method, Bundle args) throws RemoteException;

  void invokeAsync(String method, Bundle args) throws RemoteException;

  /**
   * Base of the plug-in side; the binder itself is the service in the plug-in's process.
   */
  public static abstract class Stub extends Binder implements IHuangyeService
  {
    public IBinder asBinder()
    {
      return this;
    }

    public static IHuangyeService asInterface(IBinder binder)
    {
      if (binder instanceof IHuangyeService) {
        return (IHuangyeService)binder;
      }
      return null;
    }
  }
}
