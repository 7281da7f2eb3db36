/*
 * Draws a round loading indicator: a white disc, a black disc just inside it, and a translucent
 * pie wedge that grows clockwise from the top. The nested CircleAnimation writes the outer view's
 * sweepAngle and invalidates it. At its end the animation calls setLoading, which restarts it, so
 * the wedge sweeps again every duration milliseconds. The loading flag only changes drawing.
 */
package common.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 加载中的自定义View
 *
 */

public class LodingCircleView extends View{
    public CircleAnimation rotateAnimation;
    public Paint outerCirclePaint, arcPaint, ringPaint;
    public float startAngle = -90f,
                  sweepAngle = 0f;
    public int strokeWidth = 0;

    public boolean loading = false;
    public int duration = 2000;

    public LodingCircleView(Context context) {
        super(context);
        init();
    }

    public LodingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LodingCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public int dpToPx(Context context, float dp){
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 1 dp at density
        // 2.75 gives 3.25, so 3 px.
        return (int) (dp * scale + 0.5f);
    }

    public final void init(){
        rotateAnimation = new CircleAnimation();
        rotateAnimation.setDuration(duration);

        strokeWidth = dpToPx(getContext(), 1);

        //外部区域的画笔
        outerCirclePaint = new Paint();
        outerCirclePaint.setAntiAlias(true);
        outerCirclePaint.setStyle(Paint.Style.FILL);
        outerCirclePaint.setColor(Color.WHITE);

        //内部区域的画笔
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(Color.BLACK);

        //弧形的画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(Color.parseColor("#80ffffff"));
    }

    public void setLoading(boolean boo){
        this.loading = boo;

        if(rotateAnimation != null){
            clearAnimation();
        }
        // The animation starts whatever boo is, so it also keeps running after a call with false.
        startAnimation(rotateAnimation);
    }

    public class CircleAnimation extends Animation{
        public CircleAnimation() {}

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if(interpolatedTime < 1.0f){
                // sweepAngle rises from 0 toward 360 as interpolatedTime goes from 0 to 1.
                sweepAngle = interpolatedTime * 360;
                LodingCircleView.this.invalidate();
            }else{
                setLoading(loading);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制外部区域
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2, getMeasuredWidth()/2, outerCirclePaint);
        //绘制内部区域
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2, getMeasuredWidth()/2 - strokeWidth/2, ringPaint);
        //绘制弧形
        RectF rectF = new RectF(strokeWidth, strokeWidth, getMeasuredWidth() - strokeWidth,
                getMeasuredWidth() - strokeWidth);
        // An angle of -90 is the top of the circle, and useCenter true fills a pie slice inside a
        // box inset by strokeWidth.
        canvas.drawArc(rectF, startAngle, sweepAngle, true, arcPaint);

        if(!loading) {
            // When not loading, this disc reaches two strokeWidths in from the edge while the
            // wedge reaches one. Only a ring one strokeWidth wide of the wedge stays visible.
            canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2, getMeasuredWidth()/2 - strokeWidth * 2, ringPaint);
        }
    }
}
