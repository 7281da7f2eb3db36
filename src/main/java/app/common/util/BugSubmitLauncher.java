/*
 * Opens the bug-submission screen through ActivityRouter by its fully qualified class name, and
 * both methods start that same screen.
 */
package app.common.util;

import android.content.Context;

import common.app.ActivityRouter;

public class BugSubmitLauncher {

    public static void startBugSubmit(Context context, String title, Object param) {
        ActivityRouter
                .startActivity(context, "com.app.my.bugsubmit.BugSubmitActivity");
    }

    public static void startBugSubmitWithTitle(Context context, String title) {
        ActivityRouter
                .startActivity(context, "com.app.my.bugsubmit.BugSubmitActivity");
    }
}
