package com.calberel.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.base.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.shop.app.my.Logistics;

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

    /**
     * Waits until no call to the stand-in is under way and the main looper has nothing due, a few times in a row: a reply
     * that came after a test ended would be handled while Robolectric sets up the next one, before it has an app.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 5000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            main.idle();
            common.app.base.model.http.config.HttpMethods http = common.app.base.model.http.config.HttpMethods.instance;
            quiet = (http == null || http.client.dispatcher().runningCallsCount() == 0) && main.isIdle() ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Taps {@code view} as a finger does, and fails where a finger could not: the view or a parent is not VISIBLE;
     * in an activity's window, after its layout, the view is 0 px wide or high, or lies outside the window with no
     * parent that can scroll it that way and is itself at least 1 px and partly inside the window (dialog and pop-up windows are sized
     * by Robolectric itself, so they skip these two checks); it is a text control with no word, or an image with nothing drawn.
     */
    public static void tap(View view) {
        reachable(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the middle of {@code part}, reachable as {@link #tap} says, given to its window as the screen gives it: the box the part stands in takes it. */
    public static void press(View part) {
        reachable(part);
        part.requestRectangleOnScreen(new android.graphics.Rect(0, 0, part.getWidth(), part.getHeight()), true); // scrolled into sight, as a finger would first
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        part.getLocationInWindow(at);
        float x = at[0] + part.getWidth() / 2f, y = at[1] + part.getHeight() / 2f;
        drag(part.getRootView(), x, y, x, y);
    }

    /** The words a box shows (its text children's, not its fields'), one space apart. */
    public static String words(ViewGroup box) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < box.getChildCount(); i++) {
            View c = box.getChildAt(i);
            if (c instanceof TextView && !(c instanceof EditText)) out.append(out.length() > 0 ? " " : "").append(((TextView) c).getText());
        }
        return out.toString();
    }

    /** Each view stands wholly below the one before it on the screen, as the screen reads top to bottom. */
    public static void above(View... views) {
        for (int i = 1; i < views.length; i++) {
            int[] upper = at(views[i - 1]), lower = at(views[i]);
            assertTrue(name(views[i]) + " stands below the end of " + name(views[i - 1]), upper[1] + views[i - 1].getHeight() <= lower[1]);
        }
    }

    /** {@code right} stands right of {@code left}, on the same line of the screen. */
    public static void beside(View left, View right) {
        int[] l = at(left), r = at(right);
        assertTrue(name(right) + " stands beside " + name(left), l[0] + left.getWidth() <= r[0]
                && r[1] < l[1] + left.getHeight() && l[1] < r[1] + right.getHeight());
    }

    /** Follows {@code from} to the trace screen it opened, once the trace's reply (or its refusal) has come. */
    public static Logistics trace(Activity from) {
        Logistics trace = follow(from, Logistics.class);
        until(() -> !trace.holdOnDialog.isLoading(), 10000);
        return trace;
    }

    /** Each part lies wholly inside {@code box} on the screen, so the box is what stands behind it. */
    public static void within(View box, View... parts) {
        int[] b = at(box);
        for (View p : parts) {
            int[] a = at(p);
            assertTrue(name(p) + " lies within " + name(box), b[0] <= a[0] && b[1] <= a[1]
                    && a[0] + p.getWidth() <= b[0] + box.getWidth() && a[1] + p.getHeight() <= b[1] + box.getHeight());
        }
    }

    /** Each of {@code words} reads on the middle of {@code box}'s background art: a contrast of at least 4.5:1, as WCAG counts it. */
    public static void readable(View box, TextView... words) {
        android.graphics.Bitmap art = ((android.graphics.drawable.BitmapDrawable) box.getBackground()).getBitmap();
        for (TextView w : words) {
            double contrast = androidx.core.graphics.ColorUtils.calculateContrast(w.getCurrentTextColor(), art.getPixel(art.getWidth() / 2, art.getHeight() / 2));
            assertTrue(name(w) + " reads at " + String.format("%.2f", contrast) + ":1 on " + name(box), contrast >= 4.5);
        }
    }

    private static int[] at(View v) {
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        return xy;
    }

    /** A finger put down on {@code view} at one point, moved to another and let go. */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on a pull-to-refresh {@code layout} dragged from {@code fromY} to {@code toY} and let go: down from the top refreshes, up from the bottom loads more. */
    public static void pull(View layout, int fromY, int toY) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // past the last pull's finish
        drag(layout, 100, fromY, 100, toY);
    }

    /** Taps row {@code position} of a list or grid as a finger does: the row must be reachable as {@link #tap} says. */
    public static void tap(AdapterView<?> list, int position) {
        View row = row(list, position);
        reachable(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row {@code position} of a list or grid as its window shows it, scrolled into view, once the list has laid it out. */
    public static View row(AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        if (list instanceof AbsListView) ((AbsListView) list).setSelection(position);
        try {
            until(() -> list.getChildAt(position - list.getFirstVisiblePosition()) != null, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("row " + position + " of " + name(list) + " is not on the screen");
        }
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Row {@code position} of a recycler list as its window shows it, scrolled into view, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        until(() -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(position) != null, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void reachable(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (view.isLayoutRequested()) ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        String what = name(view);
        if (!view.isAttachedToWindow()) throw new AssertionError(what + " is in no window");
        View root = view.getRootView();
        int[] where = new int[2];
        view.getLocationInWindow(where);
        // the way the view lies off the window (-1 above or left, 1 below or right): a parent counts where it can scroll that way
        int down = where[1] >= root.getHeight() ? 1 : where[1] + view.getHeight() <= 0 ? -1 : 0;
        int right = where[0] >= root.getWidth() ? 1 : where[0] + view.getWidth() <= 0 ? -1 : 0;
        boolean scrolls = false;
        for (View v = view; v != null; ) {
            if (v.getVisibility() != View.VISIBLE) throw new AssertionError(what + ": " + name(v) + " is not VISIBLE");
            scrolls |= v != view && onScreen(v) && (down != 0 && v.canScrollVertically(down) || right != 0 && v.canScrollHorizontally(right));
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        boolean activityWindow = lp instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) lp).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        if (activityWindow) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                throw new AssertionError(what + " is " + view.getWidth() + " x " + view.getHeight() + " px");
            }
            if (!onScreen(view) && !scrolls) throw new AssertionError(what + " lies outside the window, at " + where[0] + "," + where[1]);
        }
        if (view instanceof CompoundButton) {
            CompoundButton b = (CompoundButton) view;
            if (b.getText().length() == 0 && b.getButtonDrawable() == null && b.getBackground() == null) {
                throw new AssertionError(what + " shows neither a word nor a box");
            }
        } else if (view instanceof TextView && !(view instanceof EditText)) {
            TextView t = (TextView) view;
            boolean drawn = false;
            for (android.graphics.drawable.Drawable d : t.getCompoundDrawables()) drawn |= d != null;
            if (t.getText().length() == 0 && !drawn) throw new AssertionError(what + " has no word");
        } else if (view instanceof ImageView) {
            ImageView i = (ImageView) view;
            if (i.getDrawable() == null && (i.getBackground() == null || defaultFrame(i))) throw new AssertionError(what + " shows no picture");
        }
    }

    /** Whether the image's background is only the frame that its class gives every instance (an ImageButton's), not art of its own. */
    private static boolean defaultFrame(ImageView i) {
        try {
            android.graphics.drawable.Drawable frame = i.getClass().getConstructor(android.content.Context.class)
                    .newInstance(i.getContext()).getBackground();
            return frame != null && shadowOf(frame).getCreatedFromResId() != 0 && shadowOf(frame).getCreatedFromResId() == shadowOf(i.getBackground()).getCreatedFromResId();
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    /** Whether {@code v} is at least 1 px wide and high and at least partly inside its window. */
    private static boolean onScreen(View v) {
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.getWidth() > 0 && v.getHeight() > 0 && at[0] < root.getWidth() && at[1] < root.getHeight()
                && at[0] + v.getWidth() > 0 && at[1] + v.getHeight() > 0;
    }

    private static String name(View v) {
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = " " + v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = " #" + Integer.toHexString(v.getId());
        }
        return v.getClass().getSimpleName() + id;
    }

    /** The dialog that shows the view {@code viewId}, once it is the latest dialog and showing (a loading dialog may come first). */
    public static Dialog dialogHolding(int viewId) {
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null, 10000);
        return ShadowDialog.getLatestDialog();
    }

    /** Starts the activity that {@code from} asked for, as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return follow(from, expected, 10000);
    }

    /** Starts the activity that {@code from} asks for within {@code timeoutMs}, as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> expected, long timeoutMs) {
        Intent[] started = new Intent[1];
        try {
            until(() -> {
                started[0] = shadowOf(from).getNextStartedActivity();
                // the system's permission prompt, which a screen may ask for once a slow reply comes, is passed over
                while (started[0] != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started[0].getAction())) {
                    started[0] = shadowOf(from).getNextStartedActivity();
                }
                return started[0] != null;
            }, timeoutMs);
        } catch (AssertionError e) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        Intent next = started[0];
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + expected.getName());
        }
        ActivityController<T> c = Robolectric.buildActivity(expected, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /** A start from the launcher as the user makes it: the guide's skip button on a first run, the splash (update
     *  check, site config, auto-login), then the main screen. */
    public static MainActivity startFromLauncher() {
        // what earlier screens asked for (such as the main screen's permission prompt) is passed over
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.app.base.activity.WelcomActivity welcome = Robolectric.buildActivity(com.app.base.activity.WelcomActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (welcome.findViewById(R.id.guide_iv_skip) != null) {
            tap(welcome.findViewById(R.id.guide_iv_skip));
            welcome = follow(welcome, com.app.base.activity.WelcomActivity.class);
        }
        return follow(welcome, MainActivity.class, 15000);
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
        tap(((TabLayout) main.findViewById(R.id.tl_main)).getTabAt(4).view);
        return main;
    }
}
