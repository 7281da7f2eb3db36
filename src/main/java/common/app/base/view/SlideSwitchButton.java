/*
 * Toggle switch drawn as a grey rounded track, a theme-coloured overlay whose alpha follows the
 * thumb, and a white circular thumb. Dragging moves the thumb between thumbMin and thumbMax. On
 * release it animates to open if the thumb is past half of thumbMax and to closed otherwise, and a
 * move under 3px counts as a tap that inverts that choice. When the animation ends it sets open
 * and notifies the SlideListener. Positions depend on the measured size, so initPositions runs
 * from onMeasure and again when the state is set in code.
 */
package common.app.base.view;

import androidx.core.view.MotionEventCompat;

import com.calberel.app.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class SlideSwitchButton extends View {

    public interface SlideListener {
        void onStateChanged(boolean open, View view);
    }

    public SlideSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideSwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setAntiAlias(true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.slideswitch);
        if (a != null) {
            themeColor = a.getColor(R.styleable.slideswitch_themeColor, Color.parseColor("#ff00ee00"));
            open = a.getBoolean(R.styleable.slideswitch_isOpen, false);
            a.recycle();
        }
    }


    /**
     * These defaults are kept whenever the measure spec is not EXACTLY, as with wrap_content.
     */
    public int viewWidth  = 280;//组件宽度
    public int viewHeight = 140;//组件高度
    public RectF     trackRect = new RectF();//矩形
    public int       thumbMin;//圆下左位置
    public int       thumbMax;//圆下右位置
    public int       radius;//圆半径
    /**
     * This is the base x for a drag; finger movement is added to it, and it is reset to the
     * resting end after each animation.
     */
    public int       thumbOffset = 6;//滑动开始时的滑块位置

    //滑块位置和透明度,滑动时变化
    public int thumbX;
    public int alphaValue;
    public int cornerRadius;


    public Paint paint;
    public int themeColor; //主题色
    public boolean open;   //开关状态

    public void initPositions() {
        // The thumb keeps a 6px margin on every side. With the default 280x140 size, radius is 64,
        // thumbMin is 6 and thumbMax is 280-128-6 = 146, so the thumb's right edge ends 6px from
        // the track's end.
        radius = (viewHeight - 12) / 2;
        cornerRadius = viewHeight / 2;
        thumbMin = 6;
        thumbMax = viewWidth - radius * 2 - 6;
        if (open) {
            thumbX = thumbMax;
            alphaValue = 255;
        } else {
            thumbX = thumbMin;
            alphaValue = 0;
        }
        // Resetting the drag base makes the next move start from the resting position.
        thumbOffset = thumbX;
    }

    public int     downX;//按下时的位置
    public boolean touchEnabled = false;//动画中为true，其它时候为false

    public SlideListener slideListener = null;

    public final void invalidateSafely() {
        // invalidate must run on the UI thread, and postInvalidate queues the redraw from any
        // other thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    public void animateSwitch(final boolean toOpen) {
        // The animation starts from the current thumb position, so after a partial drag only the
        // remaining distance is animated.
        ValueAnimator va = ValueAnimator.ofInt(thumbX, toOpen ? thumbMax : thumbMin);
        va.setDuration(300);//动画时长
        va.setInterpolator(new AccelerateDecelerateInterpolator());
        va.start();
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                thumbX = (Integer) animation.getAnimatedValue();
                // Alpha is proportional to thumbX/thumbMax; for example, with thumbMax 146, a
                // thumbX of 73 gives an alpha of 127.
                alphaValue = (int) (255 * thumbX * 1.0f / thumbMax);
                invalidateSafely();

            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                touchEnabled = false;

                if (toOpen) {
                    open = true;
                    if (slideListener != null) {
                        slideListener.onStateChanged(true, SlideSwitchButton.this);
                    }
                    // The end the thumb rests at becomes the base for the next drag.
                    thumbOffset = thumbMax;

                } else {
                    open = false;
                    if (slideListener != null) {
                        slideListener.onStateChanged(false, SlideSwitchButton.this);
                    }
                    thumbOffset = thumbMin;

                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                touchEnabled = true;

            }
        });
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(Color.GRAY);
        // Both layers use the same rect and corner radius, so the coloured layer fades in over the
        // grey one as alpha rises.
        trackRect.set(0, 0, viewWidth, viewHeight);
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);

        paint.setColor(themeColor);
        // Alpha is set after setColor because setColor replaces the paint's alpha with the
        // colour's own.
        paint.setAlpha(alphaValue);
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);


        paint.setColor(Color.WHITE);
        // A centre y of radius + 6 puts the thumb in the vertical middle; with a height of 140
        // that is 70.
        canvas.drawCircle(thumbX + radius, radius + 6, radius, paint);


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only EXACTLY sizes are adopted. AT_MOST and UNSPECIFIED keep the previous or default
        // size rather than the parent's limit.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSpecSize;
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSpecSize;
        }

        setMeasuredDimension(viewWidth, viewHeight);
        // This runs on every measure and snaps the thumb to the end that matches open.
        initPositions();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // touchEnabled only decides whether the base class also sees the event; the handling below
        // runs in every case.
        if (touchEnabled) {
            super.onTouchEvent(event);
        }
        switch (MotionEventCompat.getActionMasked(event)) {//支持多点触摸
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // The thumb follows the raw finger offset from the drag base; for example, a base
                // of 6 plus a 200px drag gives 206, which is then clamped to thumbMax.
                int dx = (int) event.getRawX() - downX + thumbOffset;
                if (dx > thumbMax) dx = thumbMax;
                if (dx < thumbMin) dx = thumbMin;
                if (dx >= thumbMin && dx <= thumbMax) {
                    thumbX = dx;
                    //透明度应该和滑块位置呈正比
                    alphaValue = (int) (255 * dx * 1.0f / thumbMax);
                    //更新显示
                    invalidateSafely();
                }
                break;
            case MotionEvent.ACTION_UP:
                int dleta = (int) (event.getRawX() - downX);
                thumbOffset = thumbX;
                // The decision depends on where the thumb ended, not on which way the finger
                // moved.
                boolean changeWhenOver = thumbOffset > (thumbMax / 2);
                // A move under 3px is treated as a tap and inverts the choice, so tapping a closed
                // switch at thumbMin opens it.
                changeWhenOver = Math.abs(dleta) < 3 ? !changeWhenOver : changeWhenOver;//是点击事件
                animateSwitch(changeWhenOver);
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this view for the rest of the gesture.
        return true;
    }

    /**
     * Sets the state with no animation and no listener callback.
     */
    public void setDefaultState(boolean open) {
        this.open = open;
        initPositions();
        invalidateSafely();
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

}
