/*
 * Sends sendGetPhoneListRequest into the plug-in the way the host would. request binds HYService,
 * wraps its binder as IHuangyeService and calls invokeAsync with a bundle holding the command and
 * the business id. The answer lands in phoneList on the PluginInterface bridge that
 * HYRemoteHandler keeps for the app's handler. The first test asks after the configuration has
 * loaded; the second asks while offline with no configuration and expects the answer only once the
 * home fetches one.
 */
package com.torvidor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;

import com.torvidor.HostTestBase;
import com.torvidor.activity.QQYPHomePageActivity;
import com.torvidor.ipc.HYRemoteHandler;
import com.torvidor.ipc.HYService;
import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.pluginsdk.PluginInterface;

import cooperation.huangye.ipc.IHuangyeService;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host asks for a business's phone list and gets its numbers and descriptions back. */
public class PhoneListRequestJobTest extends HostTestBase {

    private static void request(String businessId) throws RemoteException {
        Bundle request = new Bundle();
        request.putString("notify_cmd", "sendGetPhoneListRequest");
        request.putString("businessId", businessId);
        // onBind(null) returns the service's binder directly, and asInterface on an in-process
        // binder returns the local implementation, so the call runs in this process.
        IHuangyeService.Stub.asInterface(Robolectric.buildService(HYService.class).get().onBind(null)).invokeAsync("sendGetPhoneListRequest", request);
    }

    private static void assertAnswered(PluginInterface bridge) {
        // phoneList stays null until an answer arrives, so it is the signal to wait for.
        waitFor(() -> bridge.phoneList != null, 20000);
        assertEquals("b0401", bridge.phoneList.getString("businessId"));
        // Numbers and descriptions come as parallel lists: the nth description labels the nth
        // number, for example 客服 for 400-600-0401.
        assertEquals(Arrays.asList("400-600-0401", "400-600-0411"), bridge.phoneList.getStringArrayList("phoneList"));
        assertEquals(Arrays.asList("客服", "投诉"), bridge.phoneList.getStringArrayList("phoneDescList"));
    }

    @Test
    public void answersWithTheBusinessNumbers() throws RemoteException {
        TorviDorAppInterface app = (TorviDorAppInterface) BaseApplicationImpl.getApplication().getRuntime();
        // the start: the bridge connects and the configuration arrives
        waitFor(() -> app.getFileInfoConfigHelper().getData() != null, 20000);
        request("b0401");
        assertAnswered(HYRemoteHandler.getPluginInterface(app.getQQTorvidorHandler()));
    }

    @Test
    public void aRequestMadeBeforeTheConfigurationIsAnsweredWhenItArrives() throws RemoteException {
        TorviDorAppInterface app = (TorviDorAppInterface) BaseApplicationImpl.getApplication().getRuntime();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the same network can be restored later.
        NetworkInfo online = manager.getActiveNetworkInfo();
        // the plug-in starts offline, without a stored configuration
        goOffline();
        request("b0401");
        idle(1000);
        PluginInterface bridge = HYRemoteHandler.getPluginInterface(app.getQQTorvidorHandler());
        // After a second of idling there is still no answer. The request is held rather than
        // answered, and the final assertion shows it was not dropped.
        assertNull(bridge.phoneList);
        // online again, the user opens the home, which asks for the configuration
        shadowOf(manager).setActiveNetworkInfo(online);
        // setup() alone is enough here, since assertAnswered does the waiting.
        Robolectric.buildActivity(QQYPHomePageActivity.class).setup();
        assertAnswered(bridge);
    }
}
