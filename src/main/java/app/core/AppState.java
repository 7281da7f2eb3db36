/*
 * Keeps process-wide state in statics and in a lazily created singleton: the Application, a
 * synchronized list of activities, and the current account. init must run before getContext,
 * getCacheDirPath or getString are used. The account is cached here and loaded from
 * AccountRepository on first demand.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

import common.app.lg4e.entity.Account;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AppState {
    public static AppState instance;

    /**
     * Plain list that finishAllActivities never touches; only syncActivities is finished and
     * cleared there.
     */
    public static List<Activity> activities = new ArrayList<>();
    /**
     * Wrapped with Collections.synchronizedList so single add and remove calls are thread safe;
     * iteration still needs the caller to lock the list.
     */
    public static List<Activity> syncActivities = Collections.synchronizedList(new LinkedList<>());

    public static Application application;
    public static Context context;

    public static void init(Application application) {
        AppState.application = application;
        AppState.context = application;
    }

    public static void finishAllActivities() {
        if (syncActivities == null) return;
        // Each registered activity is asked to finish, then the list is emptied so that later
        // calls find nothing.
        for (Activity activity : syncActivities) {
            activity.finish();
        }
        syncActivities.clear();
    }

    public Account account;

    public AppState() {
        account = null;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized AppState getInstance() {
        if (null == instance) {
            instance = new AppState();
        }
        return instance;
    }

    public void clearAccount() {
        account = null;
    }

    /**
     * Lazy load: when the query finds no current account, account stays null, so the next call
     * queries the database again.
     */
    public Account getAccount() {
        if (null == account) {
            account = AccountRepository.getInstance().queryCurrentAccount();
        }
        return account;
    }

    public Context getApplicationContext() {
        // Returns null instead of throwing when init has not run.
        if (application == null) return null;
        else return application.getApplicationContext();
    }

    public String getCacheDirPath() {
        File cacheDir;
        // Uses the external cache directory only when shared storage is mounted; otherwise it
        // falls back to internal cache, and creates the directory if it is missing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = application.getExternalCacheDir();
        } else
            cacheDir = application.getCacheDir();

        if (!cacheDir.exists())
            cacheDir.mkdirs();
        return cacheDir.getAbsolutePath();
    }

    /**
     * Depends on init having stored the Application.
     */
    public final String getString(int id) {
        return application.getResources().getString(id);
    }

    public void setAccount(Account account) {
        this.account = account;
    }
}
