/*
 * ViewPager that turns pages by itself on a timer and adjusts how touches at the first and last
 * page are handled. A ScrollHandler message posted by postDelayedScroll moves one page through
 * scrollToNextPage and then reposts itself after interval, so rotation runs until stopAutoScroll
 * removes the message. At construction the pager's internal Scroller is swapped by reflection for
 * a ScaledScroller. Its speed scale is set to the auto factor for timed moves and put back to the
 * swipe factor afterwards. dispatchTouchEvent pauses and resumes rotation around a finger and
 * decides whether the parent may intercept the drag.
 */
package com.app.view;

import androidx.core.view.MotionEventCompat;

import app.ui.widget.ScaledScroller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/*
 * 自动滚动循环播放ViewPager
 */
public class AutoScrollViewPager extends ViewPager {
    public Handler handler;// 实现循环播放的Handler
    public long interval = 1500;// 滚动的时间间隔
    public int direction = LEFT;// 滚动方向
    public boolean cycle = true;// 是否循环滚动
    public boolean stopScrollWhenTouch = true;// 触碰后时候终止滚动
    public int slideBorderMode = SLIDE_BORDER_MODE_NONE;// 到达边界后的滑动处理方式
    public boolean borderAnimation = true;// 到达边界后切换是否显示动画
    /**
     * This factor is applied to scroller only while an automatic page change starts; the swipe
     * factor is restored right after.
     */
    public double autoScrollDurationFactor = 1.0;// 滑动因子
    public double swipeScrollDurationFactor = 1.0;// 滑动因子
    public boolean running = false;// 轮播是否开始
    public boolean pausedByTouch = false;// 是否是通过手指点击轮播暂停的
    public float touchX = 0, downX = 0;// 触碰点的X轴坐标
    public ScaledScroller scroller = null;// 自定义ScaledScroller
    /**
     * 滑动的方向 向左
     */
    public static final int LEFT = 0;
    /**
     * 滑动的方向 向右
     */
    public static final int RIGHT = 1;
    /**
     * 到达边界后不做特殊处理
     */
    public static final int SLIDE_BORDER_MODE_NONE = 0;
    /**
     * 到达边界后跳到另一端
     */
    public static final int SLIDE_BORDER_MODE_CYCLE = 1;
    /**
     * 到达边界后 转交父控件处理
     */
    public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;
    /**
     * Handler的what
     */
    private static final int SCROLL_WHAT = 0;

    /**
     * ScrollHandler reads the pager's current fields through these static accessors on every tick,
     * so changes made through the setters reach the next tick.
     */
    public static double getSwipeDurationFactorOf(AutoScrollViewPager pager) {
        return pager.swipeScrollDurationFactor;
    }

    public static double getAutoDurationFactorOf(AutoScrollViewPager pager) {
        return pager.autoScrollDurationFactor;
    }

    public static ScaledScroller getScrollerOf(AutoScrollViewPager pager) {
        return pager.scroller;
    }

    public static long getIntervalOf(AutoScrollViewPager pager) {
        return pager.interval;
    }

    public static void scheduleNext(AutoScrollViewPager pager, long delay) {
        pager.postDelayedScroll(delay);
    }

    /**
     * This handler runs on the looper of the thread that built the view, because Handler's
     * no-argument constructor binds to that thread.
     */
    public class ScrollHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 开始滚动
                case SCROLL_WHAT:
                    AutoScrollViewPager.getScrollerOf(AutoScrollViewPager.this).setSpeedScale(AutoScrollViewPager.getAutoDurationFactorOf(AutoScrollViewPager.this));
                    AutoScrollViewPager.this.scrollToNextPage();
                    AutoScrollViewPager.getScrollerOf(AutoScrollViewPager.this).setSpeedScale(AutoScrollViewPager.getSwipeDurationFactorOf(AutoScrollViewPager.this));

                    // Rescheduling reads interval afresh, so setInterval changes the delay from
                    // the following tick on.
                    AutoScrollViewPager.scheduleNext(AutoScrollViewPager.this, AutoScrollViewPager.getIntervalOf(AutoScrollViewPager.this));
                    break;
                default:
                    break;
            }
        }
    }

    public AutoScrollViewPager(Context paramContext) {
        super(paramContext);
        init();
    }

    public AutoScrollViewPager(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init();
    }

    /**
     * 初始化设置ViewPager
     */
    public final void init() {
        handler = new ScrollHandler();
        replaceScroller();
    }

    /**
     * 滚动到下一页
     */
    public void scrollToNextPage() {
        // With 5 pages, RIGHT from item 4 gives m = 5 = n and wraps to 0, and LEFT from item 0
        // gives m = -1 and wraps to 4. With cycle false the pager stays on the end page while the
        // handler keeps rescheduling.
        PagerAdapter mAdapter = getAdapter();
        int k = getCurrentItem();
        // With no adapter or fewer than two pages there is nowhere to move, so the tick does
        // nothing.
        if (mAdapter == null)
            return;
        int n = mAdapter.getCount();
        if (n <= 1)
            return;
        int m;
        if (direction == LEFT) {
            m = k - 1;
        } else {
            m = k + 1;
        }
        if (m < 0) {
            if (cycle) {
                setCurrentItem(n - 1, borderAnimation);
            }
        } else if (m == n) {
            if (cycle) {
                setCurrentItem(0, borderAnimation);
            }
        } else {
            setCurrentItem(m, true);
        }
    }

    public final void postDelayedScroll(long paramLong) {
        // Removing any queued scroll first keeps at most one pending tick, so repeated start calls
        // do not speed the rotation up.
        handler.removeMessages(SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, paramLong);
    }

    // 通过反射把ViewPager内部的Scroller替换为ScaledScroller
    @SuppressWarnings({"deprecation"})
    public final void replaceScroller() {
        // mScroller is an instance field set on this pager, while sInterpolator is static, hence
        // get(null), so ScaledScroller gets the interpolator ViewPager itself uses. Any failure is
        // printed and not rethrown.
        try {
            Field scrollerField, interpolatorField;
            scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            scroller = new ScaledScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开始自动轮播
     */
    public void startAutoScroll() {
        running = true;
        // The first automatic move comes one interval after starting, not at once.
        postDelayedScroll(interval);
    }

    /**
     * 停止自动轮播
     */
    public void stopAutoScroll() {
        running = false;
        // Only the queued tick is removed; a page animation already under way finishes.
        handler.removeMessages(SCROLL_WHAT);
    }

    /**
     * touch事件的拦截
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {
        int action = MotionEventCompat.getActionMasked(paramMotionEvent);
        if (stopScrollWhenTouch) {
            // A finger down pauses only a running rotation; lifting the finger (or a cancelled
            // gesture) resumes it only if a touch paused it.
            if ((action == MotionEvent.ACTION_DOWN) && running) {
                pausedByTouch = true;
                stopAutoScroll();
            } else if ((paramMotionEvent.getAction() == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && pausedByTouch) {
                startAutoScroll();
            }
        }
        // In the two border modes downX is fixed at finger down and touchX follows the finger. A
        // finger moving right on page 0, or moving left on the last page, counts as pushing past
        // the border.
        if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT || slideBorderMode == SLIDE_BORDER_MODE_CYCLE) {
            touchX = paramMotionEvent.getX();// 当前
            if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                downX = touchX;// 按下的值在滚动过程中不变
            }

            int currentItem = getCurrentItem();
            PagerAdapter mAdapter = getAdapter();
            int pageCount = mAdapter == null ? 0 : mAdapter.getCount();
            if ((currentItem == 0 && downX <= touchX) || (currentItem == pageCount - 1 && downX >= touchX)) {// 向左滑和向右滑
                if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT) {
                    // Letting the parent intercept allows an outer scrolling container to take
                    // over the drag at the border.
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // SLIDE_BORDER_MODE_CYCLE ：在首页或末页继续滑动时跳到另一端
                    if (pageCount > 1) {
                        // The index is mirrored: with 5 pages, item 0 goes to 4 and item 4 goes to
                        // 0.
                        setCurrentItem(pageCount - currentItem - 1, borderAnimation);
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return super.dispatchTouchEvent(paramMotionEvent);
            }
        }
        // In every other case the parent is told not to intercept, so the drag stays with this
        // pager.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(paramMotionEvent);
    }

    public int getDirection() {
        // Any value other than LEFT reads back as RIGHT, which matches scrollToNextPage, since it
        // moves forward for every non-LEFT direction.
        return (direction == LEFT) ? LEFT : RIGHT;
    }

    public long getInterval() {
        return interval;
    }

    public int getSlideBorderMode() {
        return slideBorderMode;
    }

    public void setAutoScrollDurationFactor(double scrollFactor) {
        autoScrollDurationFactor = scrollFactor;
    }

    public void setBorderAnimation(boolean animation) {
        borderAnimation = animation;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /**
     * The new factor reaches the scroller only when the handler next restores the swipe factor
     * after an automatic move.
     */
    public void setSwipeScrollDurationFactor(double scrollFactor) {
        swipeScrollDurationFactor = scrollFactor;
    }
}
