/*
 * Draws a grey ring and, while fraction is above zero, a blue disc scaled by fraction with a white
 * tick on top. setChecked updates the logical state at once and then either animates fraction
 * toward 0 or 1 over 200 ms or jumps straight to it. Each animation frame stores the new fraction
 * and invalidates, so onDraw always paints the current visual state.
 */
package common.app.qq_file.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round check mark of a file row; it can fill in with a short animation.
 */
public class CheckBox extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    /**
     * Visual fill amount from 0 (empty ring) to 1 (full disc), kept apart from checked so the two
     * differ during an animation.
     */
    private float fraction;

    public CheckBox(Context context) {
        super(context);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        float target = checked ? 1f : 0f;
        if (animate) {
            // Starting from the current fraction means a toggle made mid-animation continues from
            // the partly filled disc instead of jumping.
            ValueAnimator animator = ValueAnimator.ofFloat(fraction, target);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            fraction = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting 2 keeps the 2 px ring inside the view; a 40x40 view gives a radius of 18.
        float radius = Math.min(cx, cy) - 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(0xffcccccc);
        canvas.drawCircle(cx, cy, radius, paint);
        if (fraction > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xff1296db);
            canvas.drawCircle(cx, cy, radius * fraction, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xffffffff);
            // The tick's width and points are fractions of the radius, so it scales with the view.
            // It is drawn at full size as soon as fraction exceeds zero; only the blue disc grows.
            paint.setStrokeWidth(radius / 5);
            Path tick = new Path();
            tick.moveTo(cx - radius * 0.45f, cy);
            tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tick.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            canvas.drawPath(tick, paint);
        }
    }
}
