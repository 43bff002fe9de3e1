/*
 * Finishes plugin start-up once the plugin interface has loaded: it stores the interface, starts
 * the proxy service, sends queued commands, and then loads config and the business list. A null
 * interface only logs.
 */
package unnamed;

import com.torvidor.ipc.HYRemoteHandler;
import com.tencent.mobileqq.pluginsdk.PluginInterface;
import com.tencent.mobileqq.pluginsdk.PluginInterfaceHelper;
import com.tencent.qphone.base.util.QLog;

public class PluginLoadedListener implements PluginInterfaceHelper.OnPluginInterfaceLoadedListener {
    final HYRemoteHandler handler;

    public PluginLoadedListener(HYRemoteHandler handler) {
        this.handler = handler;
    }

    public void onPluginInterfaceLoaded(PluginInterface pluginInterface) {
        // setPluginLoaded is called with false in both branches, before the null check.
        HYRemoteHandler.setPluginLoaded(handler, false);
        if (pluginInterface != null) {
            HYRemoteHandler.setPluginInterface(handler, pluginInterface);
            HYRemoteHandler.invokeProxyServiceStart(handler);
            // The interface is stored before the flush because the flush sends through
            // getPluginInterface.
            handler.flushPendingCommands();
            handler.loadConfig();
            handler.getBusinessList();
            if (QLog.isColorLevel())
                QLog.d("HYRemoteHandler", 2, "onPluginInterfaceLoaded success");
        }else {
            if (QLog.isColorLevel())
                QLog.d("HYRemoteHandler", 2, "onPluginInterfaceLoaded called, but Interface is null");
        }
     
    }
}
