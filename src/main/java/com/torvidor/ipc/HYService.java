/*
 * Hands the host a TorvidorServiceStub created for this service instance and keeps a background
 * handler thread, reached through getNotifyHandler. onDestroy quits that thread's looper before
 * the superclass shuts down.
 */
package com.torvidor.ipc;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.torvidor.app.TorviDorAppInterface;
import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.pluginsdk.PluginService;

import cooperation.huangye.ipc.IHuangyeService;

import unnamed.TorvidorServiceStub;

/**
 * Plugin-side service that exposes the Torvidor binder to the host process.
 */
public class HYService extends PluginService {
	private IHuangyeService.Stub binder = null;
	private TorviDorAppInterface appInterface;
	private Handler notifyHandler;

	public HYService() {
		this.binder = new TorvidorServiceStub(this);
		// appInterface stays null when the runtime is not a TorviDorAppInterface, so callers of
		// getAppInterface must handle null.
		if (BaseApplicationImpl.getApplication().getRuntime() instanceof TorviDorAppInterface) {
			appInterface = ((TorviDorAppInterface) BaseApplicationImpl.getApplication().getRuntime());
		}
		// Each service instance starts its own thread at background priority 10.
		HandlerThread thread = new HandlerThread("torvidor_async_notify", 10);
		thread.start();
		notifyHandler = new Handler(thread.getLooper());
	}

	public IBinder onBind(Intent intent) {
		// Every bind receives the same stub instance.
		return this.binder;
	}

	public void onDestroy() {
		notifyHandler.getLooper().quit();
		super.onDestroy();
	}

	/**
	 * Static accessors let code holding the service reach its handler and app interface.
	 */
	public static Handler getNotifyHandler(HYService paramHYService) {
		return paramHYService.notifyHandler;
	}

	public static TorviDorAppInterface getAppInterface(HYService paramHYService) {
		return paramHYService.appInterface;
	}
}
