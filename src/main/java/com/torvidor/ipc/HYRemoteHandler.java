/*
 * Connects the plugin to its host process through a plugin interface. Each request is packed into
 * a Bundle: its "invoke_cmd" names the host action, and transferAsync sends it under
 * "torvidor.remotecall". Host notifications come back through onRemoteActionNotify and are
 * dispatched on "notify_cmd". While no plugin interface is present, a connection is requested and
 * requests are posted to a private work thread. Logout-related broadcasts and network changes are
 * watched from construction until destroy. setPluginInterface and setPluginLoaded let code holding
 * the handler store the interface and reset the request flag.
 */
package com.torvidor.ipc;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.torvidor.app.TorviDorAppInterface;
import com.tencent.mobileqq.msf.sdk.AppNetConnInfo;
import com.tencent.mobileqq.msf.sdk.handler.INetEventHandler;
import com.tencent.mobileqq.pluginsdk.PluginInterface;
import com.tencent.mobileqq.pluginsdk.PluginInterfaceHelper;
import com.tencent.mobileqq.pluginsdk.ipc.RemoteResultCallback;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HYSharedPref;

import java.util.ArrayList;
import java.util.Observable;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.RemoteActionTask;
import unnamed.LogoutReceiver;
import unnamed.NetChangeHandler;
import unnamed.RemoteInvokeTask;
import unnamed.PendingCommandTask;
import unnamed.PendingCommandFlushTask;
import unnamed.PluginLoadedListener;
import unnamed.RemoteCallbackAdapter;

public class HYRemoteHandler
  extends Observable
{
  /**
   * Host runtime that supplies the application context, broadcast registration and network checks;
   * destroy sets it to null.
   */
  public TorviDorAppInterface appInterface;
  private BroadcastReceiver receiver;
  private INetEventHandler netEventHandler;
  private PluginInterface pluginInterface;
  /**
   * Becomes true when a connection is requested, not when it completes; setPluginLoaded clears it.
   */
  private boolean pluginLoaded;
  /**
   * Other code reaches this list only through getPendingCommands.
   */
  private ArrayList pendingCommands = new ArrayList();
  /**
   * Set when a SendIvrBusinessContent notify arrives and cleared each time getBusinessList starts
   * a request.
   */
  protected AtomicBoolean ivrPending = new AtomicBoolean(false);
  protected Handler workHandler;

  private PluginInterfaceHelper.OnPluginInterfaceLoadedListener pluginLoadedListener = new PluginLoadedListener(this);
  private RemoteResultCallback remoteResultCallback = new RemoteCallbackAdapter(this);

  public HYRemoteHandler(TorviDorAppInterface paramTorviDorAppInterface)
  {
    // Must be assigned first, because connectToQQ and registerReceivers both read appInterface.
    this.appInterface = paramTorviDorAppInterface;
    connectToQQ();
    registerReceivers();

    // The thread runs at priority 10, Android's background thread priority, and its looper backs
    // workHandler until destroy quits it.
    HandlerThread localHandlerThread = new HandlerThread("torvidor_async_remotehandler", 10);
    localHandlerThread.start();
    this.workHandler = new Handler(localHandlerThread.getLooper());

    if (QLog.isColorLevel()) {
      QLog.d("HYRemoteHandler", 2, "HYRemoteHandler build");
    }
  }

  /**
   * Undoes registerReceivers and stops the work looper. The handler must not be used afterwards:
   * appInterface is null and tasks posted to workHandler no longer run.
   */
  public void destroy()
  {
    this.appInterface.getApp().unregisterReceiver(this.receiver);
    AppNetConnInfo.unregisterNetEventHandler(this.netEventHandler);
    this.workHandler.getLooper().quit();
    this.receiver = null;
    this.appInterface = null;
    if (QLog.isColorLevel())
      QLog.d("HYRemoteHandler", 2, "onDestroy");
  }

  private void connectToQQ()
  {
    if (QLog.isColorLevel()) {
      QLog.d("HYRemoteHandler", 2, "ConnectToQQ");
    }
    // Connection is requested only while pluginLoaded is false. Once a request has been made,
    // further calls are no-ops until the listener resets the flag.
    if (!this.pluginLoaded) {
      this.pluginLoaded = true;
      this.appInterface.getApplication();
      PluginInterfaceHelper.getPluginInterface(BaseApplication.getContext(), this.pluginLoadedListener);
    }
  }

  /**
   * loadConfig checks this on every call to choose between the cached config and a remote request.
   */
  private boolean isNetworkAvailable()
  {
    return NetworkUtil.isNetworkAvailable(this.appInterface.getApplication().getApplicationContext());
  }

  private String getCachedConfig()
  {
    // Returns an empty string when nothing is cached, which loadConfig treats as having no config.
    return HYSharedPref.getInstance().getString("FileConfigure", "");
  }

  /**
   * Goes through invokeRemoteCmd, so while disconnected this request is queued like any other.
   */
  private void makeSureProxyServiceStart() {
    Bundle localBundle = new Bundle();
    localBundle.putString("invoke_cmd", "BusinessHandler_makeSureProxyServiceStart");
    invokeRemoteCmd(localBundle);
  }

  /**
   * Offline, this falls back to the cached "FileConfigure" value. Online, it asks the host, and
   * the reply arrives as a "SendTorvidorConfig" notify.
   */
  public void loadConfig() {
    if (!isNetworkAvailable()) {
      String config = getCachedConfig();
      if (TextUtils.isEmpty(config)) {
        // Both hooks run synchronously on the caller's thread, and onConfigLoaded is given 0,
        // false and no data.
        onNoConfig();
        onConfigLoaded(0, false, null);
      } else {
        // The cached value is processed on the work thread, not on the caller's thread.
        this.workHandler.post(new RemoteActionTask(this, config));
      }
    } else {
      Bundle localBundle = new Bundle();
      localBundle.putString("invoke_cmd", "BusinessHandler_getTorvidorConfig");
      invokeRemoteCmd(localBundle);
    }
  }

  /**
   * Each command builder puts the host action name under invoke_cmd and its arguments under their
   * own keys, then invokeRemoteCmd either sends or queues the bundle. Here from_where is always
   * "torvidor".
   */
  public void startVoiceCall(String businessName, String uin, String url)
  {
    Bundle localBundle = new Bundle();
    localBundle.putString("invoke_cmd", "BusinessHandler_voiceCall");
    localBundle.putString("businessName", businessName);
    localBundle.putString("uin", uin);
    localBundle.putString("url", url);
    localBundle.putString("from_where", "torvidor");
    invokeRemoteCmd(localBundle);
  }

  public void callContact(String friendUin, String name, String logoUrl, String businessSeId, String phoneNumber)
  {
    Bundle localBundle = new Bundle();
    localBundle.putString("invoke_cmd", "BusinessHandler_callContact");
    localBundle.putString("friendUin", friendUin);
    localBundle.putString("phoneNumber", phoneNumber);
    localBundle.putString("name", name);
    localBundle.putString("logoUrl", logoUrl);
    localBundle.putString("businessSeId", businessSeId);
    invokeRemoteCmd(localBundle);
  }

  public void enterChat(String businessName, String uin)
  {
    Bundle localBundle = new Bundle();
    localBundle.putString("invoke_cmd", "BusinessHandler_enterChat");
    localBundle.putString("businessName", businessName);
    localBundle.putString("uin", uin);
    invokeRemoteCmd(localBundle);
  }

  /**
   * The session id travels as a long and the raw body bytes under "body".
   */
  public void sendCmdToService(long paramLong, String paramString, byte[] paramArrayOfByte)
  {
    Bundle localBundle = new Bundle();
    localBundle.putString("invoke_cmd", "BusinessHandler_sendCmdToService");
    localBundle.putString("strServiceCmd", paramString);
    localBundle.putLong("sessionId", paramLong);
    localBundle.putByteArray("body", paramArrayOfByte);
    invokeRemoteCmd(localBundle);
  }

  /**
   * A null or empty name or id is left out of the bundle, but both lists are always put, even when
   * null.
   */
  public void sendPhoneList(String businessName, String businessId, ArrayList phoneList, ArrayList phoneDescList)
  {
    Bundle localBundle = new Bundle();
    localBundle.putString("invoke_cmd", "BusinessHandler_sendPhoneList");
    if (!TextUtils.isEmpty(businessName)) {
      localBundle.putString("businessName", businessName);
    }
    if (!TextUtils.isEmpty(businessId)) {
      localBundle.putString("businessId", businessId);
    }
    localBundle.putStringArrayList("phoneList", phoneList);
    localBundle.putStringArrayList("phoneDescList", phoneDescList);
    invokeRemoteCmd(localBundle);
  }

  /**
   * Clears the flag before asking, so it turns true again only after a SendIvrBusinessContent
   * notify arrives.
   */
  public void getBusinessList() {
    this.ivrPending.set(false);
    Bundle localBundle = new Bundle();
    localBundle.putString("invoke_cmd", "BusinessHandler_getBusinessList");
    invokeRemoteCmd(localBundle);
  }

  public void getPublicAccount(String paramString) {
    Bundle localBundle = new Bundle();
    localBundle.putString("invoke_cmd", "BusinessHandler_getPublicAccount");
    localBundle.putString("uin", paramString);
    invokeRemoteCmd(localBundle);
  }

  /**
   * One receiver covers logout, account change, kick, forced logout and this package's exit
   * action. Network changes go to a separate handler, and destroy releases both.
   */
  private void registerReceivers()
  {
    this.receiver = new LogoutReceiver(this);
    IntentFilter localIntentFilter = new IntentFilter("com.tencent.mobileqq.intent.logout");
    localIntentFilter.addAction("mqq.intent.action.ACCOUNT_CHANGED");
    localIntentFilter.addAction("mqq.intent.action.ACCOUNT_KICKED");
    localIntentFilter.addAction("mqq.intent.action.FORCE_LOGOUT");
    // The exit action carries the package name, so only the action built for this package matches.
    localIntentFilter.addAction("mqq.intent.action.EXIT_" + this.appInterface.getApp().getPackageName());
    localIntentFilter.addAction("mqq.intent.action.LOGOUT");

    this.appInterface.getApp().registerReceiver(this.receiver, localIntentFilter);
    this.netEventHandler = new NetChangeHandler(this);
    AppNetConnInfo.registerNetChangeReceiver(this.appInterface.getApp(), this.netEventHandler);
  }

  /**
   * Only logs; nothing is cancelled here.
   */
  public void cancelTasksOnLogout()
  {
    if (QLog.isColorLevel()) {
      QLog.d("HYRemoteHandler", 2, "--->>logout cancel all task");
    }
  }

  public void onWifiConnected() {
    if (QLog.isColorLevel())
      QLog.d("HYRemoteHandler", 2, "--->>wifi connected");
  }

  /**
   * Empty hooks here; a subclass overrides them to handle config, service replies, phone list
   * requests, public account changes and IVR content.
   */
  public void onTorvidorConfig(String paramString)
  {
  }

  public void onNoConfig()
  {
  }

  public void onConfigLoaded(int paramInt, boolean paramBoolean, Object paramObject)
  {
  }

  protected void onReceiveToService(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, long paramLong)
  {
  }

  protected void onPhoneListRequest(Bundle paramBundle)
  {
  }

  protected void onPublicAccountChanged(Bundle paramBundle)
  {
  }

  protected void onIvrBusinessContent(String paramString)
  {
  }

  /**
   * Config content is handed to the work thread, while the other four known commands call their
   * hook directly on the calling thread. Unknown commands are only logged, and the method always
   * returns null.
   */
  public Bundle onRemoteActionNotify(String paramString, Bundle paramBundle)
  {
    String strNotifyCmd = paramBundle.getString("notify_cmd");
    if (QLog.isColorLevel())
      QLog.d("HYRemoteHandler", 2, "OnRemoteActionNotify strNotifyCmd:" + strNotifyCmd);
    if (strNotifyCmd.equals("SendTorvidorConfig")) {
      String strContent = paramBundle.getString("strContent");

      this.workHandler.post(new RemoteInvokeTask(this, strContent));
    }
    else if (strNotifyCmd.equals("onReciveToService")) {
      // req and res are read as parcelables. srvTime is 0 when the bundle has no such key.
      ToServiceMsg localToServiceMsg = (ToServiceMsg)paramBundle.getParcelable("req");
      FromServiceMsg localFromServiceMsg = (FromServiceMsg)paramBundle.getParcelable("res");
      long srvTime = paramBundle.getLong("srvTime");
      onReceiveToService(localToServiceMsg, localFromServiceMsg, srvTime);
    }
    else if (strNotifyCmd.equals("sendGetPhoneListRequest")) {
      onPhoneListRequest(paramBundle);
    }
    else if (strNotifyCmd.equals("onPublicAccountChanged")) {
      onPublicAccountChanged(paramBundle);
    }
    else if (strNotifyCmd.equals("SendIvrBusinessContent")) {
      // The flag is set before the hook runs, so the hook already sees it as true.
      this.ivrPending.set(true);
      String strContent = paramBundle.getString("strContent");

      onIvrBusinessContent(strContent);
    }
    else if (QLog.isColorLevel()) {
      QLog.d("HYRemoteHandler", 2, "OnRemoteActionNotify unknow notifyCmd");
    }

    return null;
  }

  /**
   * Sends at once when the plugin interface is present. Otherwise it requests a connection and
   * posts the bundle to the work thread.
   */
  public void invokeRemoteCmd(Bundle paramBundle)
  {
    String invokeCmd = paramBundle.getString("invoke_cmd");
    if (this.pluginInterface == null)
    {
      connectToQQ();
      if (QLog.isColorLevel()) {
        QLog.d("HYRemoteHandler", 2, "PostInvokeRemoteCmd didnot connect to qq cached invokeCmd:" + invokeCmd);
      }

      this.workHandler.post(new PendingCommandTask(this, paramBundle));
    }
    else
    {
      // The flush is only posted, so this bundle is transferred immediately and is not guaranteed
      // to reach the host after the commands queued earlier.
      flushPendingCommands();

      // Makes the bundle unparcel its values with this plugin class's loader.
      paramBundle.setClassLoader(getClass().getClassLoader());

      // The reply is delivered to remoteResultCallback; this method returns without waiting for
      // it.
      this.pluginInterface.transferAsync("torvidor.remotecall", paramBundle, this.remoteResultCallback);

      if (QLog.isColorLevel())
        QLog.d("HYRemoteHandler", 2, "PostInvokeRemoteCmd send success invokeCmd:" + invokeCmd);
    }
  }

  public void flushPendingCommands()
  {
    // Always posted: commands are queued on the work thread, so an emptiness check on the calling
    // thread could miss those not queued yet, and the flush task sends nothing when none are left.
    this.workHandler.post(new PendingCommandFlushTask(this));
  }

  /**
   * These static accessors expose private state to code holding a handler reference.
   * setPluginInterface returns the value it just stored.
   */
  public static PluginInterface getPluginInterface(HYRemoteHandler paramHYRemoteHandler) {
    return paramHYRemoteHandler.pluginInterface;
  }

  public static PluginInterface setPluginInterface(HYRemoteHandler paramHYRemoteHandler, PluginInterface paramPluginInterface) {
    paramHYRemoteHandler.pluginInterface = paramPluginInterface;
    return paramHYRemoteHandler.pluginInterface;
  }

  public static RemoteResultCallback getRemoteResultCallback(HYRemoteHandler paramHYRemoteHandler) {
    return paramHYRemoteHandler.remoteResultCallback;
  }

  public static ArrayList getPendingCommands(HYRemoteHandler paramHYRemoteHandler) {
    return paramHYRemoteHandler.pendingCommands;
  }

  public static void invokeProxyServiceStart(HYRemoteHandler paramHYRemoteHandler) {
    paramHYRemoteHandler.makeSureProxyServiceStart();
  }

  /**
   * Clearing the flag lets the next connectToQQ request the plugin interface again.
   */
  public static boolean setPluginLoaded(HYRemoteHandler paramHYRemoteHandler, boolean paramBoolean) {
    paramHYRemoteHandler.pluginLoaded = paramBoolean; return paramBoolean;
  }
}
