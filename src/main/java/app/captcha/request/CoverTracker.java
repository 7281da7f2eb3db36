/*
 * Tracks touches on the views of the resumed activity. On resume it walks the decor view tree,
 * gathers its leaf views and may build a cover layout. onTouchDown and onTouchUp then hit-test
 * each event against those leaves; while collecting is on, they record rounded screen coordinates,
 * the elapsed time and the hit view's geometry. All state lives in the singleton's shared fields,
 * and the touch and cover methods read activityRef, so onActivityResumed must run before them.
 * Pausing turns collection off and clears the views and the records.
 */
package app.captcha.request;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.geetest.sdk.GT3CoverFrameLayout;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//找出触摸事件所在的被监控view，并记录触摸轨迹
public class CoverTracker implements Application.ActivityLifecycleCallbacks {

    public final String tag = CoverTracker.class.getSimpleName();

    /**
     * Lazily created singleton. getInstance is synchronized and also uses double-checked locking
     * on the class.
     */
    public static volatile CoverTracker instance;

    /**
     * Raw weak reference to the last resumed activity, so the tracker does not keep that activity
     * alive. It is set only in onActivityResumed.
     */
    public WeakReference activityRef = null;

    /**
     * Leaf views gathered depth-first by collectViews. findViewAt returns the first match, so when
     * views overlap the one collected earlier wins.
     */
    public List<View> views = new ArrayList<>();

    /**
     * Stringified touch entries. onTouchUp stops appending once 20 are held.
     */
    public final List<String> touchRecords = new ArrayList<>();
    /**
     * Wall-clock millis of the last recorded touch down. onTouchUp subtracts it to get the touch
     * duration.
     */
    public long touchStartTime;
    public boolean collecting = true;
    /**
     * Scratch map for the touch in progress. It is cleared and filled on down, extended on up, and
     * then its toString is appended to touchRecords.
     */
    public Map touchData = new HashMap();

    public static synchronized CoverTracker getInstance() {
        if (instance == null) {
            synchronized (CoverTracker.class) {
                if (instance == null) {
                    instance = new CoverTracker();
                }
            }
        }

        return instance;
    }

    /**
     * Truncates the event's getX/getY to ints and tests that point against each shown view's
     * global visible rect. It returns the first view that contains the point. It returns null when
     * the list is null or empty or nothing matches, and any exception is logged and also yields
     * null.
     */
    public final View findViewAt(MotionEvent event) {
        try {
            int[] location = new int[2];
            if (views == null) {
                Logger.debug(tag, "viewsReference is null");
                return null;
            }
            if (views.size() == 0) {
                Logger.debug(tag, "viewsReference.get() == null is null");
                return null;
            }

            for (View v : views) {
                if (v != null && v.isShown()) {
                    v.getLocationOnScreen(location);
                    Rect rect = new Rect();
                    v.getGlobalVisibleRect(rect);

                    boolean success = rect.contains((int) event.getX(), (int) event.getY());
                    Logger.debug(tag, "contains: " + success);
                    if (success) {
                        return v;
                    }
                }
            }
        } catch (Exception e) {
            Logger.info(tag, e.toString());
        }

        return null;
    }

    /**
     * Returns the hit view whether or not anything is recorded.
     */
    public View onTouchUp(MotionEvent event) {

        if (activityRef.get() == null) {
            Logger.debug(tag, "activityRefer.get() == null");
            return null;
        }

        View view = findViewAt(event);
        Logger.debug(tag, view == null ? "view is null" : view.toString());
        if (view != null) {
            // A record is added only while collecting is on and fewer than 20 are held, so the
            // 21st and later touch-ups are dropped.
            if (collecting && touchRecords.size() < 20) {
                // Raw coordinates are rounded half-up to whole pixels, e.g. 120.5 becomes 121.
                // They are joined with the millis since touch down, giving strings like
                // 121,340,85.
                touchData.put("",
                        new BigDecimal(event.getRawX()).setScale(0, BigDecimal.ROUND_HALF_UP)
                                + "," + new BigDecimal(event.getRawY())
                                .setScale(0, BigDecimal.ROUND_HALF_UP)
                                + "," + (System.currentTimeMillis() - touchStartTime));
                touchData.put("",
                        describeView(view, event));
                touchRecords.add(touchData.toString());
            }
        }
        return view;
    }

    /**
     * Returns null when the activity has been collected. Otherwise it builds the cover with that
     * activity and the given parent.
     */
    public final GT3CoverFrameLayout createCoverFrameLayout(ViewGroup parent) {
        if (activityRef.get() == null) {
            return null;
        }
        return new GT3CoverFrameLayout((Activity) activityRef.get(), parent);
    }

    /**
     * Formats the id, then top/right/bottom/left, then width/height. For example, id 7 at top 10,
     * right 110, bottom 60, left 10 gives 7,10/110/60/10,100/50. The event argument is not read.
     */
    public final String describeView(View view, MotionEvent event) {
        return view.getId() + "," + view.getTop() + "/" + view.getRight() + "/" + view.getBottom()
                + "/" + view.getLeft() + "," + view.getWidth() + "/" + view.getHeight();
    }

    public View onTouchDown(MotionEvent event) {

        if (activityRef.get() == null) {
            Logger.debug(tag, "activityRefer.get() == null");
            return null;
        }

        View view = findViewAt(event);
        Logger.debug(tag, view == null ? "view is null" : view.toString());
        if (view != null) {
            // touchData and the start time are reset only when a tracked view is hit and
            // collecting is on. The down entry always records 0 as its elapsed time.
            if (collecting) {
                touchData.clear();
                touchStartTime = System.currentTimeMillis();
                touchData.put("",
                        new BigDecimal(event.getRawX()).setScale(0, BigDecimal.ROUND_HALF_UP)
                                + "," + new BigDecimal(event.getRawY())
                                .setScale(0, BigDecimal.ROUND_HALF_UP) + "," + 0);
            }
        }

        return view;
    }

    /**
     * Recurses into ViewGroups and adds only non-group views, so containers are never hit targets.
     * Once collecting is off, nothing is added at any depth.
     */
    public final void collectViews(View view) {
        if (!collecting) {
            return;
        }

        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            int chidCount = parent.getChildCount();
            for (int i = 0; i < chidCount; i++) {
                View child = parent.getChildAt(i);
                collectViews(child);
            }
        } else {
            if (collecting) {
                if (views != null) {
                    views.add(view);
                }
            }

        }
    }

    //获取滑动记录
    public String getTouchRecords() {

        if (touchRecords.toString() == null) {

            return null;
        }

        Logger.debug(tag, "list: " + touchRecords.toString());

        // Returns the list's string form, e.g. [] when no touch has been recorded.
        return touchRecords.toString();
    }

    /**
     * Only flips the flag. Views cleared by stopCollecting or a pause are not gathered again until
     * the next resume.
     */
    public void startCollecting() {
        collecting = true;
    }

    /**
     * Also drops the records and tracked views, so findViewAt returns null for later touches.
     */
    public void stopCollecting() {
        touchRecords.clear();
        collecting = false;
        if (views != null) views.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Rebinds to the new activity and starts from a fresh view list and empty records.
        activityRef = new WeakReference(activity);
        views = new ArrayList<>();
        View decorView = activity.getWindow().getDecorView();


        if (views != null) views.clear();

        touchRecords.clear();
        Logger.info("GT3CallBacks", "onActivityResumed," + activityRef.get().toString());
        // collecting is not set here, so after a pause this adds no views unless startCollecting
        // ran first.
        collectViews(decorView); //添加视图，所有的视图都取出来

        int middleYHeightDecor = activity.getWindowManager().getDefaultDisplay().getHeight() / 3;

        if (decorView instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) decorView;
            // Stops when the decor has no children. Otherwise a cover is built only if the first
            // child is not already a GT3CoverFrameLayout.
            if (vp.getChildCount() == 0) { //但是有些界面没有视图
                return;
            }
            if (!(vp.getChildAt(0) instanceof GT3CoverFrameLayout)) {
                createCoverFrameLayout(vp);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // With collecting off and views emptied, touches between a pause and the next resume find
        // no view.
        collecting = false;
        if (views != null) views.clear();
        touchRecords.clear();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger.info("GT3CallBacks", "onActivityDestroyed," + activity.toString());
        // Any activity's destruction unregisters the singleton from the application. The cast
        // assumes the application context is an Application.
        if (instance != null) {
            Application application = (Application) activity.getApplicationContext();
            application.unregisterActivityLifecycleCallbacks(getInstance());
        }

    }
}
