package com.calberel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.util.PrefsUtils;
import app.update.ui.UpdateDialog;

import com.app.base.activity.MainActivity;
import com.app.base.activity.WelcomActivity;
import com.app.lg4e.ui.fragment.guide.GuideFragment;
import com.app.lg4e.ui.fragment.login.LoginFragment;
import com.app.lg4e.ui.fragment.splash.SplashFragment;
import com.app.my.About;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import common.app.ActivityRouter;
import common.app.base.activity.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The start: launcher, guide or splash, then the main screen with its tabs, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Test
    public void firstStartShowsGuideThenMainScreen() {
        // the admin has published a newer version with its change notes
        JsonObject version = StandInApp.server.store().first("versions", "type", "android");
        // The store is changed before WelcomActivity is built, so the splash's version fetch
        // already gets these fields.
        version.addProperty("client_version", "1.0.1");
        version.addProperty("client_download_status", 1);
        version.addProperty("client_tips", "#修复登录#加快首页");
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        // Idling runs the pending fragment transaction; until then the fragment list can be empty
        // and get(0) would throw.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.getSupportFragmentManager().getFragments().get(0) instanceof GuideFragment);

        Steps.tap(welcome.findViewById(R.id.guide_iv_skip));
        shadowOf(Looper.getMainLooper()).idle();
        // Skipping writes the first-launch flag and restarts WelcomActivity; follow builds that
        // restart from its intent, which now shows the splash.
        assertFalse(PrefsUtils.isFirstLaunch(welcome));
        WelcomActivity again = Steps.follow(welcome, WelcomActivity.class);
        assertTrue(again.getSupportFragmentManager().getFragments().get(0) instanceof SplashFragment);
        // the splash offers it: the notes read first, then 立即更新, with no status or progress before a download; closing it goes on
        Steps.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, 10000);
        // The cast holds only because until has just seen an UpdateDialog as the latest dialog.
        UpdateDialog update = (UpdateDialog) ShadowDialog.getLatestDialog();
        // The notes' bottom edge must sit at or above the start button's top, measured on screen.
        Steps.above(update.changeList, update.startButton);
        assertFalse("the status line shows before a download", update.statusText.isShown());
        assertFalse("the progress bar shows before a download", update.progressBar.isShown());
        Steps.tap(update.closeButton);

        // The splash starts the next activity only after its replies and the closed dialog, so
        // this waits up to 10 s for the start.
        Steps.until(() -> shadowOf(again).peekNextStartedActivity() != null, 10000);
        Steps.follow(again, MainActivity.class);
    }

    @Test
    public void laterStartGoesThroughSplashToHomeWithSeedProducts() {
        // Committed before the activity is built, since WelcomActivity picks guide or splash from
        // this flag when it starts.
        PrefsUtils.edit(RuntimeEnvironment.getApplication()).putBoolean("isfirst", false).commit();
        WelcomActivity welcome = Robolectric.buildActivity(WelcomActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.getSupportFragmentManager().getFragments().get(0) instanceof SplashFragment);

        Steps.until(() -> shadowOf(welcome).peekNextStartedActivity() != null, 10000);
        MainActivity main = Steps.follow(welcome, MainActivity.class);
        TextView featured = main.findViewById(R.id.tv_name);
        // The name is empty until the products reply is bound, so the wait ends once any text
        // shows.
        Steps.until(() -> featured.getText().length() > 0, 10000);
        String firstProduct = backend.Store.str(StandInApp.server.store().all("products").get(0), "product_name");
        assertEquals(firstProduct, featured.getText().toString());
    }

    @Test
    public void startFetchesTheSiteConfigThatScreensRead() {
        // The splash fetches the site config; About, built afterwards, reads what that fetch
        // stored.
        Steps.startFromLauncher();
        About about = Robolectric.buildActivity(About.class, new Intent(RuntimeEnvironment.getApplication(), About.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String copyright = backend.Store.str(StandInApp.server.store().first("config", "name", "site"), "copyright");
        assertEquals(copyright, ((TextView) about.findViewById(R.id.tv_copyright)).getText().toString());
        TextView shown = about.findViewById(R.id.tv_copyright);
        shown.requestRectangleOnScreen(new android.graphics.Rect(0, 0, shown.getWidth(), shown.getHeight()), true); // scrolled into sight, as a finger would
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        int needs = shown.getLayout().getHeight() + shown.getCompoundPaddingTop() + shown.getCompoundPaddingBottom();
        // Visible height is the overlap of the view with the window: with top 1700, height 80 and
        // root 1760, min(1780, 1760) - 1700 gives 60, which fails if the layout height plus
        // paddings comes to 70.
        int seen = Math.min(at[1] + shown.getHeight(), shown.getRootView().getHeight()) - Math.max(at[1], 0);
        assertTrue("the copyright shows " + seen + " of its " + needs + " px", seen >= needs);
    }

    @Test
    public void loggedOutMeTabOpensLogin() {
        // Built straight from the main intent, with no signed-in account, since StandInApp empties
        // the account caches at each start.
        Intent intent = ActivityRouter.getMainActivityIntent(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tl_main);

        Steps.tap(tabs.getTabAt(4).view);
        shadowOf(Looper.getMainLooper()).idle();

        // follow skips any permission prompt started first and fails unless a ContentActivity
        // comes next.
        Intent login = Steps.follow(main, ContentActivity.class).getIntent(); // past the permission prompt, which may come first
        assertEquals(LoginFragment.class.getName(), login.getStringExtra("CLASS"));
        // The tap opens login without moving the selection, so the first tab stays selected.
        assertEquals(0, tabs.getSelectedTabPosition());
    }
}
