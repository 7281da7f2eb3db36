/*
 * Fades the paint of a drawn line between two alpha values over an Animation's run.
 */
package app.ui.animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.Random;

public class LineAnimation extends Animation {

    public float randomOffset;
    public float fromAlpha;
    public float toAlpha;
    public PointF startPoint;
    public PointF endPoint;
    public PointF pivot;
    public Paint paint;

    public void draw(Canvas canvas) {
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
    }

    // Picks an offset in the range (0, amount].
    public void randomizeOffset(int amount) {
        // amount must be positive because nextInt throws otherwise; amount 5 yields 1 to 5.
        Random random = new Random();
        randomOffset = amount - random.nextInt(amount);
    }

    public void setAlpha(float alpha) {
        // Maps alpha 0–1 to 0–255 with truncation, so 0.5 gives 127.
        paint.setAlpha((int) (255 * alpha));
    }

    public void startFade(float fromAlpha, float toAlpha) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        // The range is stored before start() so every transformation step reads it.
        start();
    }

    @Override
    public void applyTransformation(float time, Transformation t) {
        // Linear interpolation: from 1 to 0 at time 0.25 gives 0.75.
        float newAlpha = fromAlpha + (toAlpha - fromAlpha) * time;
        setAlpha(newAlpha);
    }
}
