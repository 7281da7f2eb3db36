/*
 * Draws adapter items offset by totalScrollY from initPosition, with the item at initPosition in
 * the middle at zero scroll. A drag changes totalScrollY directly; on release a tap or a plain
 * drag hands the rest of the motion to a task on the single-thread executor, and scrollBy does the
 * same for a fling. Each path cancels the previous future before scheduling, so at most one task
 * moves the wheel. The executor is shut down on detach and rebuilt on attach.
 */
package common.app.my.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.wheel.FlingTask;
import app.wheel.OnWheelChangedListener;
import app.wheel.SelectRunnable;
import app.wheel.SmoothScrollTask;
import app.wheel.WheelAdapter;
import app.wheel.WheelGestureListener;
import app.wheel.WheelHandler;

/**
 * Scrollable wheel of items with the selected one in the middle between two lines. A fling and a
 * snap to the nearest item run as timer tasks (app.wheel) that move totalScrollY and ask the
 * handler to redraw; the listener hears the item the wheel stops on.
 */
public class WheelView extends View {

    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    /**
     * Seven rows fit in the measured height: three above the middle one and three below.
     */
    private static final int VISIBLE_ITEMS = 7;

    public final WheelHandler handler;
    public OnWheelChangedListener onItemSelectedListener;
    public WheelAdapter adapter;
    public boolean isLoop = true;
    /**
     * Pixels scrolled from initPosition; a positive value moves later items into the middle.
     * setAdapter and setCurrentItem reset it to zero.
     */
    public int totalScrollY;
    /**
     * Row height is 2.2 times the text size, so 16sp at scale 1 gives 35.2 px.
     */
    public float itemHeight;
    public int initPosition;

    private final GestureDetector gestureDetector;
    /**
     * onAttachedToWindow replaces it with a fresh executor after onDetachedFromWindow has shut it
     * down, so it is not final.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private String label;
    private float previousY;
    private long downTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new WheelHandler(this);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        outPaint.setTextSize(textSize);
        outPaint.setColor(0xffa8a8a8);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(0xff2a2a2a);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xffd5d5d5);
        itemHeight = textSize * 2.2f;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setOnItemSelectedListener(OnWheelChangedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    /** Text drawn after the selected item, e.g. "年". */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * The item in the middle for the current scroll position.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Example: initPosition 2, itemHeight 35.2 and totalScrollY 100 give 2 + round(2.84) = 5;
        // with 4 items a looping wheel wraps this to 1 and a non-looping one clamps it to 3.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            // Adding count before the second modulo turns a negative remainder positive, so -1
            // becomes 3 for 4 items.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        return index;
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /**
     * Scrolls to the nearest item boundary in small steps.
     */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        if (executor.isShutdown()) {
            // a fling's last snap message can arrive after the wheel was detached
            return;
        }
        // How far past the last row boundary the scroll is, made non-negative because Java's float
        // remainder keeps the sign of totalScrollY; 50 with itemHeight 35.2 gives 14, and -50
        // gives 20.
        int offset = (int) (((totalScrollY % itemHeight) + itemHeight) % itemHeight);
        // Past half a row it scrolls forward to the next boundary, otherwise back: 14 becomes -14,
        // and 20 becomes 15.
        offset = offset > itemHeight / 2 ? (int) (itemHeight - offset) : -offset;
        future = executor.scheduleWithFixedDelay(new SmoothScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    /**
     * Keeps the wheel turning after a fling, slowing down until it snaps.
     */
    public void scrollBy(float velocityY) {
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new FlingTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    public void onItemSelected() {
        if (onItemSelectedListener != null) {
            // Posted to the UI thread through the view's own queue, 200 ms later.
            postDelayed(new SelectRunnable(this), 200L);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for seven rows of height; resolveSize lets an exact or smaller parent spec win.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);

        float scrolled = totalScrollY / itemHeight;
        // Starts one row above the top visible row, and with the loop bound draws ten rows, so
        // partly shown rows at both edges are filled while scrolling.
        int first = (int) Math.floor(scrolled) - VISIBLE_ITEMS / 2 - 1;
        Rect bounds = new Rect();
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            int index = initPosition + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Row i sits (i - scrolled) rows from the middle; at scrolled 0.5, row 0 is drawn half
            // a row above centre.
            float y = centerY + (i - scrolled) * itemHeight;
            String text = String.valueOf(adapter.getItem(index));
            // Only the row within half a row of the middle gets the darker centre paint.
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? centerPaint : outPaint;
            paint.getTextBounds(text, 0, text.length(), bounds);
            canvas.drawText(text, getWidth() / 2f, y + bounds.height() / 2f, paint);
        }
        if (label != null) {
            // A digit's height sets the label's baseline, so the label sits on the same line as
            // the centre item's numbers.
            centerPaint.getTextBounds("0", 0, 1, bounds);
            canvas.drawText(label, getWidth() - centerPaint.measureText(label), centerY + bounds.height() / 2f, centerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                cancelFuture();
                previousY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy and brings later items to the middle.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += (int) dy;
                if (!isLoop) {
                    // The bounds keep the middle item between index 0 and the last one: with
                    // initPosition 2 and 5 items, between -2 and 2 rows.
                    float min = -initPosition * itemHeight;
                    float max = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = (int) Math.max(min, Math.min(max, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Up and cancel land here; events the gesture detector reports as handled are left
                // to it.
                if (!fling) {
                    if (System.currentTimeMillis() - downTime < 120) {
                        // a tap moves the tapped item to the middle
                        float distance = event.getY() - getHeight() / 2f;
                        // Example: 7 rows of 35.2 make the view 246.4 tall; a tap at y 200 is 76.8
                        // below the middle, which rounds to 2 rows, so the target is 70 px
                        // further.
                        int steps = Math.round(distance / itemHeight);
                        int target = totalScrollY + (int) (steps * itemHeight);
                        if (!isLoop) {
                            float min = -initPosition * itemHeight;
                            float max = (getItemsCount() - 1 - initPosition) * itemHeight;
                            target = (int) Math.max(min, Math.min(max, target));
                        }
                        cancelFuture();
                        future = executor.scheduleWithFixedDelay(new SmoothScrollTask(this, target - totalScrollY),
                                0, 10, TimeUnit.MILLISECONDS);
                    } else {
                        smoothScroll(ACTION.DAGGLE);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (executor.isShutdown()) {
            // A re-attached wheel gets a new executor because the shut-down one cannot take tasks.
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
        // shutdownNow also interrupts a running task, so no task keeps scrolling a detached view.
        executor.shutdownNow();
    }
}
