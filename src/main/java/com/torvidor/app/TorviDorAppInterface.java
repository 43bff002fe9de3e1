/*
 * Holds the app-wide services for this process. onCreate builds the service handler and record
 * proxy, runs the memory-cache and URL-drawable startup steps and registers receivers for account
 * events and process exit; exitProcess and onDestroy unregister them. Most helpers, the proto
 * helper among them, are created lazily on first request, and the entity manager factory is
 * created once and needs a logged-in account. Process-exit broadcasts are checked with
 * isLegalBroadcast, which compares a time-based MD5 token, and with isContainsProc, which checks
 * the target process list. It also tracks foreground and background state and keeps a deduplicated
 * list of business observers.
 */
package com.torvidor.app;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.format.Time;

import com.torvidor.data.HYRecordProxy;
import com.torvidor.data.QHYEntityManagerFactory;
import com.torvidor.utils.HYCityConfigFileHelper;
import com.torvidor.utils.HYCityListHelper;
import com.torvidor.utils.HYCityManagerHelper;
import com.torvidor.utils.HYFileInfoConfigHelper;
import com.torvidor.utils.HYLocationHelper;
import com.torvidor.utils.HYNearbyHelper;
import com.tencent.common.app.AppInterface;
import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.common.config.AppSetting;
import com.tencent.mobileqq.app.BusinessObserver;
import com.tencent.mobileqq.persistence.EntityManagerFactory;
import com.tencent.mobileqq.startup.step.InitMemoryCache;
import com.tencent.mobileqq.startup.step.InitUrlDrawable;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.MD5;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HYBusinessDataManager;
import cooperation.plugin.PluginIphoneTitleBarActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.AccountExitReceiver;
import unnamed.ProcessExitReceiver;
import unnamed.ProcessKiller;

public class TorviDorAppInterface extends AppInterface {

    private static final String TAG = "TorviDorAppInterface.java";
    /**
     * A Vector, so each add and remove is synchronized on its own; onDestroy clears it.
     */
    public List handlerObservers = new Vector();
    private QQTorvidorHandler mQQTorvidorHandler;
    private HYRecordProxy mHYRecordProxy;
    private HYProtoHelper mProtoHelper;
    private HYCityManagerHelper mCityManagerHelper;
    private HYLocationHelper mLocationHelper;
    private HYNearbyHelper mNearbyHelper;
    private HYCityConfigFileHelper mCityConfigFileHelper;
    private HYCityListHelper mCityListHelper;
    private HYFileInfoConfigHelper mFileInfoConfigHelper;
    //DataBase
    private EntityManagerFactory emFactory;
    public PluginIphoneTitleBarActivity topActivity;
    //Whether app is running on background
    private boolean mRunningOnBackground;
    //BroadCast
    private BroadcastReceiver accountReceiver = new AccountExitReceiver(this);
    private static final String ACTION_PROCESS_EXIT = "com.tencent.process.exit";
    private BroadcastReceiver qqExitBroadcastReceiver = new ProcessExitReceiver(this);
    private HYBusinessDataManager mBusinessDataManager;

    public TorviDorAppInterface(BaseApplicationImpl baseapplicationimpl, String processName) {
        super(baseapplicationimpl, processName);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (QLog.isColorLevel()) {
            QLog.d(TAG, 2, "onCreate");
        }
        // The handler and record proxy are created only here, so getQQTorvidorHandler and
        // getHYRecordProxy return null until onCreate has run.
        mQQTorvidorHandler = new QQTorvidorHandler(this);
        mHYRecordProxy = new HYRecordProxy(this);
        new InitMemoryCache().doStep();
        new InitUrlDrawable().doStep();

        registerAccountReceiver();

        registerProcessExitReceiver();
    }

    public void exitProcess() {

        // Any exception while unregistering, such as a receiver that is no longer registered, is
        // printed and ignored, so ProcessKiller is still started.
        try {
            app.unregisterReceiver(accountReceiver);
            app.unregisterReceiver(qqExitBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        (new ProcessKiller(this)).start();
    }


    /**
     * Created on first call without locking; through getEntityManagerFactory it throws
     * IllegalStateException when no account is set.
     */
    public HYBusinessDataManager getBusinessDataManager() {
        if (mBusinessDataManager == null) {
            mBusinessDataManager = new HYBusinessDataManager(getEntityManagerFactory().createEntityManager());
        }
        return mBusinessDataManager;
    }

    private void registerAccountReceiver() {
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("mqq.intent.action.ACCOUNT_KICKED");
        // This exit action is specific to the package: "mqq.intent.action.EXIT_" followed by the
        // package name.
        intentfilter.addAction((new StringBuilder()).append("mqq.intent.action.EXIT_").append(app.getPackageName()).toString());
        intentfilter.addAction("mqq.intent.action.ACCOUNT_CHANGED");
        intentfilter.addAction("mqq.intent.action.ACCOUNT_EXPIRED");
        intentfilter.addAction("mqq.intent.action.LOGOUT");
        app.registerReceiver(accountReceiver, intentfilter);
    }

    private void registerProcessExitReceiver() {
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction(ACTION_PROCESS_EXIT);
        app.registerReceiver(qqExitBroadcastReceiver, intentfilter);
    }

    /**
     * Builds the exit-broadcast token from the action string, then the year, 1-based month, day,
     * hour and minute (the minute minus 1 when flag is set), then the process list's toString or
     * "null". The result is the MD5 of (the MD5 of that string followed by the string itself). At
     * hour 9, minute 5 the time part ends in "95", or in "94" with the flag.
     */
    private String getLocalVerify(ArrayList arraylist, boolean flag) {
        Time time = new Time();
        time.setToNow();
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("com.tencent.process.exit");
        stringbuilder.append(time.year).append(time.month + 1).append(time.monthDay);
        stringbuilder.append(time.hour);
        if (flag) {
            stringbuilder.append(time.minute - 1);
        } else {
            stringbuilder.append(time.minute);
        }
        stringbuilder.append(arraylist != null ? ((Object) (arraylist.toString())) : "null");
        return MD5.toMD5((new StringBuilder(String.valueOf(MD5.toMD5(stringbuilder.toString())))).append(stringbuilder.toString()).toString());
    }

    /**
     * Accepts a token made in the current or the previous minute, so a broadcast sent just before
     * the minute changes still matches; a null or empty token is rejected without hashing.
     */
    public final boolean isLegalBroadcast(String s, ArrayList arraylist) {
        if (s == null || s.length() == 0) {
            return false;
        }
        return s.equals(getLocalVerify(arraylist, false)) || s.equals(getLocalVerify(arraylist, true));
    }

    /**
     * A null or empty list targets every process and returns true; otherwise the list must contain
     * this process's name.
     */
    public final boolean isContainsProc(ArrayList arraylist) {
        if (arraylist == null || arraylist.size() == 0) {
            return true;
        } else {
            return arraylist.contains(getApplication().getProcessName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (QLog.isColorLevel()) {
            QLog.d(TAG, 2, "onDestroy");
        }
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is only logged here.
        try {
            app.unregisterReceiver(accountReceiver);
            app.unregisterReceiver(qqExitBroadcastReceiver);
        } catch (IllegalArgumentException illegalargumentexception) {
            if (QLog.isColorLevel()) {
                QLog.d(TAG, 2, "unregisterReceiver: ", illegalargumentexception);
            }
        }
        mHYRecordProxy.init();
        mQQTorvidorHandler.destroy();
        handlerObservers.clear();
    }

    public int getAppid() {
        return AppSetting.appId;
    }

    /**
     * Throws IllegalStateException when no account is set. Otherwise it creates the "hy_data"
     * factory once under the instance lock and verifies its authentication before storing it, so
     * callers never receive an unverified factory.
     */
    public EntityManagerFactory getEntityManagerFactory() {
        if (getAccount() == null) {
            throw new IllegalStateException("Can not create a entity factory, the account is null.");
        } else {
            synchronized (this) {
                if (emFactory == null) {
                    QHYEntityManagerFactory qhyentity = new QHYEntityManagerFactory("hy_data");
                    qhyentity.verifyAuthentication();
                    emFactory = qhyentity;
                }
                return emFactory;
            }
        }
    }


    /**
     * The name argument is ignored; every caller gets the single "hy_data" factory.
     */
    public EntityManagerFactory getEntityManagerFactory(String s) {
        return getEntityManagerFactory();
    }


    public BaseApplication getApp() {
        return super.app;
    }

    /**
     * Returns the same account value that getEntityManagerFactory checks for null.
     */
    public String getCurrentAccountUin() {
        return getAccount();
    }


    @Override
    protected void onRunningBackground() {
        super.onRunningBackground();
        // Set from the base class's background and foreground callbacks and read through
        // isBackgroundRuning.
        mRunningOnBackground = true;
    }

    @Override
    protected void onRunningForeground() {
        super.onRunningForeground();
        mRunningOnBackground = false;
    }

    public boolean isBackgroundRuning() {
        return mRunningOnBackground;
    }


    /**
     * The contains check keeps each observer in the list at most once.
     */
    public void addObserver(BusinessObserver observer) {
        if (!handlerObservers.contains(observer)) {
            handlerObservers.add(observer);
        }
    }

    public void removeObserver(BusinessObserver observer) {
        if (handlerObservers.contains(observer)) {
            handlerObservers.remove(observer);
        }
    }

    public QQTorvidorHandler getQQTorvidorHandler() {
        return mQQTorvidorHandler;
    }

    public HYRecordProxy getHYRecordProxy() {
        return mHYRecordProxy;
    }

    /**
     * The unlocked null check skips locking once the helper exists, and the second check inside
     * the lock stops two threads from each creating one. The other helper getters below follow the
     * same pattern.
     */
    public HYProtoHelper getProtoHelper() {
        if (mProtoHelper == null) {
            synchronized (this) {
                if (mProtoHelper == null) {
                    mProtoHelper = new HYProtoHelper(this);
                }
            }
        }
        return mProtoHelper;
    }

    public HYLocationHelper getLocationHelper() {
        if (mLocationHelper == null) {
            synchronized (this) {
                if (mLocationHelper == null) {
                    // Unlike the other helpers, the location helper is built without a reference
                    // to this interface.
                    mLocationHelper = new HYLocationHelper();
                }
            }
        }
        return mLocationHelper;
    }

    public HYNearbyHelper getNearbyHelper() {
        if (mNearbyHelper == null) {
            synchronized (this) {
                if (mNearbyHelper == null) {
                    mNearbyHelper = new HYNearbyHelper(this);
                }
            }
        }
        return mNearbyHelper;
    }

    public HYCityConfigFileHelper getCityConfigFileHelper() {
        if (mCityConfigFileHelper == null) {
            synchronized (this) {
                if (mCityConfigFileHelper == null) {
                    mCityConfigFileHelper = new HYCityConfigFileHelper(this);
                }
            }
        }
        return mCityConfigFileHelper;
    }

    public HYCityListHelper getCityListHelper() {
        if (mCityListHelper == null) {
            synchronized (this) {
                if (mCityListHelper == null) {
                    mCityListHelper = new HYCityListHelper(this);
                }
            }
        }
        return mCityListHelper;
    }

    public HYCityManagerHelper getCityManagerHelper() {
        if (mCityManagerHelper == null) {
            synchronized (this) {
                if (mCityManagerHelper == null) {
                    mCityManagerHelper = new HYCityManagerHelper(this);
                }
            }
        }
        return mCityManagerHelper;
    }

    public HYFileInfoConfigHelper getFileInfoConfigHelper() {
        if (mFileInfoConfigHelper == null) {
            synchronized (this) {
                if (mFileInfoConfigHelper == null) {
                    mFileInfoConfigHelper = new HYFileInfoConfigHelper(this);
                }
            }
        }
        return mFileInfoConfigHelper;
    }

}
