/*
 * Drives the app under Robolectric from its launcher activity to the main screen, saving a picture
 * of each screen it stops on. The main looper is paused, so every step that posts work is followed
 * by an idle() or a wait before the next view is read. Each new screen is reached through
 * Steps.follow on the activity that started it, in the order guide, splash, main. shot is called
 * only once a screen has its content, and it lays the window out again itself.
 */
package com.calberel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.base.activity.MainActivity;
import com.app.base.activity.WelcomActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The start command (README): "mvn test-compile exec:exec" runs this with JUnitCore. It starts the backend
 * stand-in, launches the launcher activity under Robolectric, follows the path as a user would (guide, skip,
 * splash, main screen) and writes a PNG of each screen reached. No Test suffix, so "mvn test" skips it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppLauncher {

    @Test
    public void startTheApp() throws Exception {
        System.out.println("backend stand-in at " + StandInApp.server.baseUrl());
        WelcomActivity guide = Robolectric.buildActivity(WelcomActivity.class).setup().visible().get();
        // With the looper paused, work that setup() posted does not run until this idle, so the
        // guide could be captured before it has drawn anything.
        shadowOf(Looper.getMainLooper()).idle();
        shot(guide, "1-guide");

        Steps.tap(guide.findViewById(R.id.guide_iv_skip));
        shadowOf(Looper.getMainLooper()).idle();
        // The skip tap starts a second WelcomActivity rather than changing the current one, so the
        // splash is a new instance taken from the guide's started intent.
        WelcomActivity splash = Steps.follow(guide, WelcomActivity.class);
        shot(splash, "2-splash");

        // The splash starts the main screen on its own after a delay, so the test waits up to
        // 15000 for a started activity to be queued before following it.
        Steps.until(() -> shadowOf(splash).peekNextStartedActivity() != null, 15000);
        MainActivity main = Steps.follow(splash, MainActivity.class);
        TextView featured = main.findViewById(R.id.tv_name);
        // The featured name is filled from a backend reply, so an empty tv_name means the home
        // page has not loaded yet.
        Steps.until(() -> featured.getText().length() > 0, 15000);
        shot(main, "3-main-home");
    }

    private static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        // 720 by 1280 pixels is the configured w360dp-h640dp screen at xhdpi, two pixels per dp:
        // 360 × 2 = 720 and 640 × 2 = 1280. The root is measured and laid out at that size before
        // it is drawn, so the bitmap and the views match.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The output folder comes from the screenshot.dir system property, with target/screenshots
        // as the default. The file name is the step label, for example 2-splash.png.
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + out.getAbsolutePath());
    }
}
