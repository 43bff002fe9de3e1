package com.torvidor.app;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.RemoteException;

import com.torvidor.HostTestBase;
import com.torvidor.ipc.HYRemoteHandler;
import com.torvidor.ipc.HYService;
import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.pluginsdk.PluginInterface;

import cooperation.huangye.ipc.IHuangyeService;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J20: the host asks for a business's phone list and gets its numbers and descriptions back. */
public class PhoneListRequestJobTest extends HostTestBase {

    @Test
    public void answersWithTheBusinessNumbers() throws RemoteException {
        TorviDorAppInterface app = (TorviDorAppInterface) BaseApplicationImpl.getApplication().getRuntime();
        // the start: the bridge connects and the configuration arrives
        waitFor(() -> app.getFileInfoConfigHelper().getData() != null, 20000);
        Bundle request = new Bundle();
        request.putString("notify_cmd", "sendGetPhoneListRequest");
        request.putString("businessId", "b0401");
        IHuangyeService.Stub.asInterface(Robolectric.buildService(HYService.class).get().onBind(null)).invokeAsync("sendGetPhoneListRequest", request);
        PluginInterface bridge = HYRemoteHandler.getPluginInterface(app.getQQTorvidorHandler());
        waitFor(() -> bridge.phoneList != null, 20000);
        assertEquals("b0401", bridge.phoneList.getString("businessId"));
        assertEquals(Arrays.asList("400-600-0401", "400-600-0411"), bridge.phoneList.getStringArrayList("phoneList"));
        assertEquals(Arrays.asList("客服", "投诉"), bridge.phoneList.getStringArrayList("phoneDescList"));
    }
}
