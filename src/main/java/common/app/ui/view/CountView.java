/*
 * Defines a TextView that counts up to a number by running a ValueAnimator and writing each
 * frame's value as its text. startAnim stores the target, resets the start to 0 and selects
 * decimal mode, and the count itself begins only when startAnimation runs. Depending on animMode,
 * the count is shown as whole numbers or in the "0.00" pattern. animState guards against
 * overlapping counts: it is set when a count starts and cleared on the last frame, after which the
 * optional end listener is told.
 */
package common.app.ui.view;

import app.common.util.TimeFormatter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountView extends TextView {

    public float targetValue;
    public int animState = 0;//0：未动画，1：正在动画
    public long duration = 1000;
    public int animMode = 2;//1：整数，2：小数
    public OnEndListener endListener;

    public CountView(Context context) {
        super(context);
        endListener = null;
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only prepares the count; startAnimation must be called to run it. Returns this so the calls
     * can be chained.
     */
    public CountView startAnim(float targetValue) {
        System.out.println(targetValue);
        this.targetValue = targetValue;
        animMode = 2;
        currentValue = 0;

        return this;
    }

    public boolean formatted = true;
    public float currentValue;
    public final void animateFloat() {
        // Runs from currentValue to targetValue over duration milliseconds; currentValue itself is
        // not updated as frames pass.
        ValueAnimator va = ValueAnimator.ofFloat(currentValue, targetValue);

        va.setDuration(duration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if(formatted ) {
                    // Each frame's value is parsed back from its string and shown in the "0.00"
                    // pattern, so 3.14159 reads 3.14.
                    setText(TimeFormatter.getDecimalFormat("0.00").format(Double.parseDouble(valueAnimator.getAnimatedValue().toString())));

                    // When a frame's value prints the same as targetValue, the target itself is
                    // shown, so a target of 12.5 ends reading 12.50.
                    if (valueAnimator.getAnimatedValue().toString().equalsIgnoreCase(targetValue+"")) {
                        setText(TimeFormatter.getDecimalFormat("0.00").format(Double.parseDouble(targetValue+"")));
                    }
                }else{
                    setText(TimeFormatter.getDecimalFormat("0.00").format(Double.parseDouble(valueAnimator.getAnimatedValue().toString())));

                    if (valueAnimator.getAnimatedValue().toString().equalsIgnoreCase(targetValue+"")) {
                        setText(TimeFormatter.getDecimalFormat("0.00").format(Double.parseDouble(targetValue+"")));
                    }
                }
                // The final frame clears animState so a later startAnimation can run, then
                // notifies the end listener.
                if (valueAnimator.getAnimatedFraction() >= 1) {
                    animState = 0;
                    if (endListener != null) {
                        endListener.onEnd();
                    }
                }
            }
        });
        va.start();
    }

    public boolean isAnimating() {
        return animState == 1;
    }

    public final void animateInt() {
        // Both ends are cast to int, which drops the fraction: a target of 9.7 counts to 9.
        ValueAnimator va = ValueAnimator.ofInt((int) currentValue, (int) targetValue);
        va.setDuration(duration);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setText(valueAnimator.getAnimatedValue().toString());
                if (valueAnimator.getAnimatedFraction() >= 1) {
                    animState = 0;
                    if (endListener != null) {
                        endListener.onEnd();
                    }

                }
            }
        });
        va.start();
    }

    public void startAnimation() {
        // Calls made while a count is running are ignored.
        if (!isAnimating()) {
            animState = 1;
            // animMode 1 counts in whole numbers; any other value counts with two decimals.
            if (animMode == 1) {
                animateInt();
            } else {
                animateFloat();
            }
        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setOnEnd(OnEndListener listener) {
        this.endListener = listener;
    }

    public interface OnEndListener {
        void onEnd();
    }
}
