package common.app;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Build;
import android.os.Process;

import app.core.AppHolder;
import app.core.AppState;

/**
 * Base of the application class: registers it with AppState and tells the main process from
 * the app's secondary processes.
 */
public class BaseApplication extends Application {

    /**
     * Hands the application to AppState, which preferences and the database read it from, and to
     * AppHolder, which error messages read it from.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        AppState.init(this);
        AppHolder.application = this;
    }

    /**
     * The main process carries the package name; a process whose name cannot be read counts as
     * the main one.
     */
    public boolean isMainProcess() {
        String processName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
        }
        return processName == null || processName.equals(getPackageName());
    }
}
