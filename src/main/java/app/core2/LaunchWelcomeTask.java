/*
 * Runnable that starts the welcome screen from the API settings activity it holds.
 */
package app.core2;

import android.content.Intent;

import com.app.ApiSettingActivity;
import com.app.base.activity.WelcomActivity;

public class LaunchWelcomeTask implements Runnable {

    public final ApiSettingActivity activity;

    public LaunchWelcomeTask(ApiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, WelcomActivity.class);
        // CLEAR_TOP closes any activities above an existing welcome screen in the task instead of
        // stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
