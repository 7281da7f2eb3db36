/*
 * A 50dp-square overlay window, added directly through WindowManager, that holds an inflated
 * layout with three touch targets. show() adds it near the bottom-right corner, choosing an
 * overlay window type by SDK level, and hide() removes it. The attached flag makes repeated calls
 * to either one harmless. Dragging happens in onInterceptTouchEvent: a press arms a 300 ms
 * runnable that sets longPressed unless the finger has lifted, and after that each move
 * repositions the window. The child listeners check longPressed so that releasing a drag does not
 * also close the window or start an activity.
 */
package common.app.ui.view;

import app.core.AppState;
import com.calberel.app.R;
import app.core.ViewIds;
import app.common.util.TimeFormatter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;

/**
 * 悬浮窗
 */
public class FloatView extends LinearLayout {

    public Context appContext;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public int screenWidth;
    public int screenHeight;
    /**
     * The press position inside the view. Subtracting it from raw screen coordinates keeps the
     * grabbed point under the finger instead of snapping the window's corner to it.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    public float rawX;
    public float rawY;
    /**
     * Set on ACTION_UP. longPressRunnable reads it, so a finger lifted within 300 ms never starts
     * a drag.
     */
    public boolean released;
    public boolean longPressed = false;
    public Account account = AppState.getInstance().getAccount();
    public boolean attached;

    @SuppressLint("ClickableViewAccessibility")
    public FloatView(Context context) {
        super(context);

        appContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.floatview, null);

        // Returns true for every event, so touches on this child are consumed without any action.
        view.findViewById(ViewIds.zaixiankefu).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        view.findViewById(ViewIds.close).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only on the release, and only if the gesture did not become a long-press
                // drag.
                if (event.getAction() == MotionEvent.ACTION_UP && !longPressed) {
                    hide();
                }
                return true;
            }
        });
        view.findViewById(ViewIds.fuwurexian).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && !longPressed) {
                    Intent intent = ActivityRouter.getIntent(appContext,"com.app.ApiSettingActivity");
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                    // non-Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(intent);
                }
                return true;
            }
        });
        addView(view);

        DisplayMetrics display = getResources().getDisplayMetrics();
        screenWidth = display.widthPixels;
        screenHeight = display.heightPixels;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
    }

    /**
     * These constructors skip inflation and never set windowManager or layoutParams. show(),
     * hide() and dragging depend on the one-argument constructor.
     */
    public FloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hide() {
        if (attached) {
            attached = false;
            windowManager.removeView(FloatView.this);
        }
    }

    public void show() {
        // The guard stops the same view from being added to the WindowManager twice.
        if (attached) return;

        attached = true;

        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = TimeFormatter.dp2px(appContext, 50);
        layoutParams.height = TimeFormatter.dp2px(appContext, 50);

        //初始位置
        layoutParams.x = screenWidth - TimeFormatter.dp2px(appContext, 50);
        layoutParams.y = screenHeight - TimeFormatter.dp2px(appContext, 100);

        layoutParams.format = PixelFormat.TRANSLUCENT;
        // FLAG_NOT_FOCUSABLE keeps key and input focus with the windows behind, so the overlay
        // does not block typing elsewhere.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }

        windowManager.addView(this, layoutParams);
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * Posted on each ACTION_DOWN. It only switches on drag mode if the press is still held when it
     * runs.
     */
    public Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (released) return;

            longPressed = true;
        }
    };

    /**
     * Places the window so the touch offset stays fixed. Example: raw x 500 with touchOffsetX 20
     * gives layoutParams.x 480.
     */
    public final void updatePosition() {
        if (layoutParams == null) return;

        layoutParams.x = (int) (rawX - touchOffsetX);
        layoutParams.y = (int) (rawY - touchOffsetY);

        windowManager.updateViewLayout(this, layoutParams);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Raw coordinates are saved on every event so updatePosition can read them.
        rawX = ev.getRawX();
        rawY = ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                released = false;
                longPressed = false;
                touchOffsetX = ev.getX();
                touchOffsetY = ev.getY();
                postDelayed(longPressRunnable, 300);
                break;
            case MotionEvent.ACTION_UP:
                released = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (longPressed) {
                    updatePosition();
                }
                break;
        }

        // Always returns false, so this method only watches the events and the children still
        // receive them.
        return false;
    }
}
