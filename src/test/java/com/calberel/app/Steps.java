package com.calberel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.app.base.activity.MainActivity;
import com.calberel.app.R;
import com.google.android.material.tabs.TabLayout;

import common.app.ActivityRouter;
import common.app.mall.db.CityImpl;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as a user would: idle the main looper, wait for the stand-in's replies, follow started activities. */
public final class Steps {

    private Steps() {
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; replies arrive on other threads. */
    public static void until(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The dialog that shows the view {@code viewId}, once it is the latest dialog and showing (a loading dialog may come first). */
    public static Dialog dialogHolding(int viewId) {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null, 10000);
        return ShadowDialog.getLatestDialog();
    }

    /** Starts the activity that {@code from} asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + expected.getName());
        }
        ActivityController<T> c = Robolectric.buildActivity(expected, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** A start from the launcher as the user makes it: the guide's skip button on a first run, the splash (update
     *  check, site config, auto-login), then the main screen. */
    public static com.app.base.activity.MainActivity startFromLauncher() {
        // what earlier screens asked for (such as the main screen's permission prompt) is passed over
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.app.base.activity.WelcomActivity welcome = Robolectric.buildActivity(com.app.base.activity.WelcomActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (welcome.findViewById(com.calberel.app.R.id.guide_iv_skip) != null) {
            welcome.findViewById(com.calberel.app.R.id.guide_iv_skip).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            welcome = follow(welcome, com.app.base.activity.WelcomActivity.class);
        }
        com.app.base.activity.WelcomActivity splash = welcome;
        until(() -> shadowOf(splash).peekNextStartedActivity() != null, 15000);
        return follow(splash, com.app.base.activity.MainActivity.class);
    }

    /**
     * A start from the launcher that fills the local region table (provinces, cities, counties) the area pickers and
     * filters read: MainActivity fills it when the site config fetched at the start names a newer area version.
     */
    public static void loadRegions() {
        startFromLauncher();
        until(() -> !new CityImpl().queryChild("0").isEmpty(), 10000);
        // the location prompt that the import ends with is passed over, so it isn't taken for a later screen's start
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The main screen as the app opens it, on its Me tab. */
    public static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                ActivityRouter.getMainActivityIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
