/*
 * Plays a short scale bounce on a view.
 */
package app.common.util2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtil {

    //缩放抖动动画效果
    public static void playScaleBounce(View view) {
        // Both axes run together through six keyframes over 300 ms, about 60 ms per step:
        // shrinking from 1.5 to 0.5, rebounding to 0.7 and settling at normal size 1.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1.2f, 1.0f, 0.5f, 0.7f, 1);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1.2f, 1.0f, 0.5f, 0.7f, 1);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.setDuration(300);
        animatorSet.start();
    }
}
