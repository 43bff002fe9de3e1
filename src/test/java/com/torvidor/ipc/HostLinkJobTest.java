package com.torvidor.ipc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.torvidor.HostTestBase;
import com.torvidor.app.QQTorvidorHandler;
import com.torvidor.app.TorviDorAppInterface;
import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.pluginsdk.PluginInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Commands sent before the host's bridge connects all reach it once it connects, and it connects once. */
public class HostLinkJobTest extends HostTestBase {

    @Test
    public void commandsSentBeforeTheBridgeConnectsReachItOverOneConnection() {
        Application application = RuntimeEnvironment.getApplication();
        QQTorvidorHandler handler = ((TorviDorAppInterface) BaseApplicationImpl.getApplication().getRuntime()).getQQTorvidorHandler();
        // the main looper has not run yet, so the bridge the start asked for has not connected
        handler.callContact("b0401", "迅达快递", "", "b0401", "400-600-0401");
        handler.sendPhoneList("迅达快递", "b0401", new ArrayList<>(List.of("400-600-0401")), new ArrayList<>(List.of("客服")));
        waitFor(() -> HYRemoteHandler.getPluginInterface(handler) != null && HYRemoteHandler.getPluginInterface(handler).phoneList != null, 20000);
        PluginInterface bridge = HYRemoteHandler.getPluginInterface(handler);
        assertEquals("b0401", bridge.phoneList.getString("businessId"));
        assertEquals("tel:400-600-0401", shadowOf(application).getNextStartedActivity().getDataString());
        assertEquals(1, shadowOf(application).getBoundServiceConnections().size());
    }
}
