/*
 * Application object that sets up shared state for the app's main process. onCreate stores itself
 * as the static instance, sets up toasts and logging flags, registers activity lifecycle callbacks
 * and applies the stored night mode. The lifecycle callbacks keep context pointed at the current
 * activity and record created activities in AppState.syncActivities. The no-network dialog depends
 * on this, because it can only be built against a live context. initSdks starts third-party
 * libraries and then the network listener that shows or dismisses that dialog.
 */
package com.app;

import app.core.AppState;
import app.update.util.ToastUtil;
import app.common.util.ApiPreferences;
import app.common.util.LogUploadManager;
import app.common.util.NetworkChangeReceiver;
import app.common.util.DebugLog;

import app.core2.ChatManager;
import com.log.file.LogFileUtils;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.dialog.MessageDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.app.lg4e.model.LoginDataRepository;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.facebook.stetho.Stetho;
import com.calberel.app.R;
import com.opensource.svgaplayer.SVGAParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.tencent.msdk.dns.MSDKDnsResolver;
import com.zxy.tiny.Tiny;

import common.app.ActivityRouter;
import common.app.BaseApplication;
import common.app.base.model.http.config.HttpMethods;
import common.app.lg4e.entity.Account;

public class App extends BaseApplication {

    /**
     * Holds the latest created, started or resumed activity, or that activity's parent if it has
     * one. It becomes null when that same activity is destroyed.
     */
    public Context context;
    /**
     * Non-null while the no-network dialog is in effect. onActivityCreated uses this as the signal
     * to show the dialog again in a new activity.
     */
    public MessageDialog loadingDialog;
    /**
     * Set in initBasics, so getInstance returns null before onCreate runs and in processes other
     * than the main one.
     */
    public static App instance;

    public Account account = null;

    static {
        // Static, so every SmartRefreshLayout gets a ClassicsHeader with a transparent primary
        // color and the theme color as accent, before any layout is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(android.R.color.transparent, R.color.default_theme_color);
                return new ClassicsHeader(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Secondary processes get only the base setup. Everything below runs in the main process
        // alone.
        if (!isMainProcess()) {
            return;
        }

        initBasics();
        registerLifecycleCallbacks();

        if (ApiPreferences.isNightStyle()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    public final void initBasics() {
        LogUploadManager.init(this);
        instance = this;
        try {
            // A WebView is built and destroyed at once. Any exception it throws is ignored, so
            // startup continues.
            WebView webView = new WebView(instance);
            webView.destroy();
        } catch (Exception e) {
            // ignored
        }
        ToastUtil.init(instance);
        // HTTP debug output and file logging are switched off on every start, whatever the stored
        // settings say.
        HttpMethods.DEBUG = false;
        LogFileUtils.enabled = false;
    }


    public Account getAccount() {
        // Loaded lazily. If the repository returns null, it is asked again on the next call.
        if (account == null) {
            account = LoginDataRepository.getInstance().getCurrentAccount();
        }
        return account;
    }

    public final void initNetworkListener() {
        NetworkChangeReceiver receiver = new NetworkChangeReceiver(this);
        receiver.setConnectionListener(new NetworkChangeReceiver.ConnectionListener() {
            @Override
            public void onConnectionChanged(boolean isConnected) {
                DebugLog.logDebug("logN", "网路连接上了啊");
                // Whatever isConnected holds, any showing dialog is dismissed and the reference
                // dropped. The next activity created then does not show the dialog again.
                if (loadingDialog == null || !loadingDialog.isShowing()) {
                    loadingDialog = null;
                } else {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            @Override
            public void onDisconnected() {
                // No live activity is known, so there is no window to attach the dialog to.
                if (context == null) {
                    return;
                }
                // The dialog is rebuilt each time, so it uses the current context rather than an
                // activity that may be gone.
                showNoNetworkDialog();
                loadingDialog.show();
                DebugLog.logDebug("logN", "网路断开了啊");
            }
        });
        receiver.register();
    }

    public final void showNoNetworkDialog() {
        // Requires a non-null context, because both the dialog and the settings intent in onYes
        // use it.
        loadingDialog = new MessageDialog(context, "当前网络不可用,请检查网络!!");
        loadingDialog.setCancelable(true);
        loadingDialog.hideButtons();
        loadingDialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                context.startActivity(intent);
            }

            @Override
            public void onNo() {

            }
        });
    }

    public void removeActivity(Activity a) {
        AppState.syncActivities.remove(a);
    }



    public final void registerLifecycleCallbacks() {
        // Registration needs API 14 or later. On older versions context is never set and the
        // dialog never shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // An embedded activity's parent owns the window, so the parent is used as the
                    // context.
                    if (activity.getParent() != null) {
                        context = activity.getParent();
                    } else {
                        context = activity;
                    }
                    // The old dialog belonged to the previous activity's window, so a new one is
                    // built for this activity.
                    if (loadingDialog != null) {
                        showNoNetworkDialog();
                        loadingDialog.show();
                    }
                    addActivity(activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Cleared only when the destroyed activity is the current context. A destroyed
                    // child whose parent is the context leaves it set.
                    if (context == activity) {
                        context = null;
                    }
                    if (AppState.syncActivities == null || AppState.syncActivities.isEmpty()) {
                        return;
                    }

                    if (AppState.syncActivities.contains(activity)) {
                        removeActivity(activity);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (activity.getParent() != null) {
                        context = activity.getParent();
                    } else {
                        context = activity;
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    if (activity.getParent() != null) {
                        context = activity.getParent();
                    } else {
                        context = activity;
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }
            });
        }
    }

    public void addActivity(Activity a) {
        // The main activity is never added to syncActivities, so onActivityDestroyed never removes
        // it either.
        if (a.getClass().getName().equals(ActivityRouter.getMainActivityName())) {
            return;
        }

        AppState.syncActivities.add(a);
    }

    public void initSdks() {
        MMKV.initialize(this);
        Tiny.getInstance().debug(false).init(instance);
        SVGAParser.Companion.shareParser().init(instance);//动画控件
        SDKInitializer.initialize(instance);
        SDKInitializer.setCoordType(CoordType.BD09LL);//全局地图
        initDns();

        Stetho.initializeWithDefaults(instance);
        ChatManager.getInstance().init(instance);

        initNetworkListener();
    }



    public void setAccount(Account account) {
        this.account = account;
    }


    public final void initDns() {
        // Any failure in DNS setup is printed and swallowed, so initSdks goes on to Stetho, chat
        // and the network listener.
        try {
            MSDKDnsResolver.getInstance().init(this);
            MSDKDnsResolver.getInstance().WGSetDnsOpenId(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static App getInstance() {
        return instance;
    }



}
