// Stand-in for the host app's PluginInterface: the plug-in's bridge to the host. It carries out the plug-in's
// commands as the host does: configuration and service commands go to the back end (setting host.backend, the
// base URL of stubs/backend/BackendServer), and the answers come back through the plug-in's HYService binder.
package com.tencent.mobileqq.pluginsdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.tencent.mobileqq.activity.JumpActivity;
import com.tencent.mobileqq.pluginsdk.ipc.RemoteResultCallback;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;

import cooperation.huangye.ipc.IHuangyeService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PluginInterface {

    private static final String TAG = "PluginInterface";
    /** The host's network calls run one after the other off the main thread. */
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "host_bridge");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final Handler mainHandler;
    private IHuangyeService service;
    /** Notifications made before the plug-in's service is bound. */
    private final List<Bundle> waiting = new ArrayList<>();
    /** The last phone list the plug-in answered with (BusinessHandler_sendPhoneList), as the host keeps it. */
    public volatile Bundle phoneList;

    public PluginInterface(Context context) {
        this.context = context;
        this.mainHandler = new Handler(context.getMainLooper());
        context.bindService(new Intent().setClassName(context, "com.torvidor.ipc.HYService"), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = IHuangyeService.Stub.asInterface(binder);
                for (Bundle bundle : waiting) {
                    notifyPlugin(bundle);
                }
                waiting.clear();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        }, Context.BIND_AUTO_CREATE);
    }

    public void transferAsync(String action, Bundle params, RemoteResultCallback callback) {
        String cmd = params.getString("invoke_cmd");
        Log.d(TAG, "transferAsync " + action + " " + cmd);
        if ("BusinessHandler_getTorvidorConfig".equals(cmd)) {
            forwardContent("/config", "SendTorvidorConfig");
        } else if ("BusinessHandler_sendCmdToService".equals(cmd)) {
            String serviceCmd = params.getString("strServiceCmd");
            byte[] body = params.getByteArray("body");
            // the packet as the host sends it: its 4-byte length, then the request
            ToServiceMsg req = new ToServiceMsg(serviceCmd, ByteBuffer.allocate(4 + body.length).putInt(4 + body.length).put(body).array());
            req.extraData.putLong("sessionId", params.getLong("sessionId"));
            NETWORK.execute(() -> {
                Answer answer = http("/cmd/" + serviceCmd, body);
                Bundle notify = new Bundle();
                notify.putString("notify_cmd", "onReciveToService");
                notify.putParcelable("req", req);
                notify.putParcelable("res", new FromServiceMsg(answer.code == HttpURLConnection.HTTP_OK ? 1000 : 1002, answer.body));
                notify.putLong("srvTime", System.currentTimeMillis() / 1000);
                post(notify);
            });
        } else if ("BusinessHandler_getBusinessList".equals(cmd)) {
            forwardContent("/ivr", "SendIvrBusinessContent");
        } else if ("BusinessHandler_sendPhoneList".equals(cmd)) {
            phoneList = params;
        } else if ("BusinessHandler_getPublicAccount".equals(cmd)) {
            // the host's follow state of the account: followed when its uin is listed in the setting host.followed
            Bundle notify = new Bundle();
            notify.putString("notify_cmd", "onPublicAccountChanged");
            notify.putString("uin", params.getString("uin"));
            notify.putBoolean("bFollowed", Arrays.asList(System.getProperty("host.followed", "").split(",")).contains(params.getString("uin")));
            post(notify);
        } else if ("BusinessHandler_callContact".equals(cmd)) {
            dial(params.getString("phoneNumber"));
        } else if ("BusinessHandler_voiceCall".equals(cmd)) {
            dial(params.getString("uin"));
        } else if ("BusinessHandler_enterChat".equals(cmd)) {
            context.startActivity(new Intent(context, JumpActivity.class).setData(Uri.fromParts("chat", params.getString("uin"), params.getString("businessName")))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // BusinessHandler_makeSureProxyServiceStart: nothing to do here.
    }

    /** Fetches the back end's document at path and hands it to the plug-in as notifyCmd's strContent. */
    private void forwardContent(String path, String notifyCmd) {
        NETWORK.execute(() -> {
            Answer answer = http(path, null);
            if (answer.code == HttpURLConnection.HTTP_OK) {
                Bundle notify = new Bundle();
                notify.putString("notify_cmd", notifyCmd);
                notify.putString("strContent", new String(answer.body, StandardCharsets.UTF_8));
                post(notify);
            }
        });
    }

    private void dial(String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Hands a notification to the plug-in on the main thread, once its service is bound. */
    private void post(Bundle notify) {
        mainHandler.post(() -> {
            if (service == null) {
                waiting.add(notify);
            } else {
                notifyPlugin(notify);
            }
        });
    }

    private void notifyPlugin(Bundle notify) {
        try {
            service.invokeAsync(notify.getString("notify_cmd"), notify);
        } catch (RemoteException e) {
            Log.e(TAG, "notify failed", e);
        }
    }

    private static class Answer {
        int code;
        byte[] body = new byte[0];
    }

    /** GET (body null) or POST to the back end; a failed connection gives code 0 and an empty body. */
    private static Answer http(String path, byte[] body) {
        Answer answer = new Answer();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("host.backend") + path).openConnection();
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            answer.code = connection.getResponseCode();
            if (answer.code == HttpURLConnection.HTTP_OK) {
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    in.transferTo(out);
                    answer.body = out.toByteArray();
                }
            }
            connection.disconnect();
        } catch (IOException e) {
            Log.e(TAG, "back end " + path + " failed", e);
        }
        return answer;
    }
}
