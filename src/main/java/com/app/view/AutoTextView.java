/*
 * TextSwitcher that changes text with a flip about the horizontal axis. makeView supplies
 * single-line TextViews, and initAnimations installs an entering FlipAnimation turning from -90 to
 * 0 degrees and a leaving one turning from 0 to 90. Each FlipAnimation interpolates the angle,
 * shifts the text vertically by up to half the switcher's height, and rotates about the switcher's
 * centre.
 */
package com.app.view;

import com.calberel.app.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * @category 动画文本转换器
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public FlipAnimation inAnimation, outAnimation;
    public Context context;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.auto3d);
        typedArray.getDimension(0, 14);
        typedArray.recycle();

        // context must be set before initAnimations, because setFactory there makes the switcher
        // call makeView, which builds its TextViews from this field.
        this.context = context;
        initAnimations();
    }

    public final void initAnimations() {
        setFactory(this);
        // 两个关键的旋转角度
        float degress1 = -90.f, degress2 = 90f;
        inAnimation = createFlipAnimation(degress1, 0, true, true);
        outAnimation = createFlipAnimation(0, degress2, false, true);

        createFlipAnimation(degress2, 0, true, false);
        createFlipAnimation(0, degress1, false, false);

        setInAnimation(inAnimation);
        setOutAnimation(outAnimation);
    }

    /**
     * The arguments map onto FlipAnimation as (fromDegrees, toDegrees, entering,
     * positiveDirection). Every animation lasts 300 ms with an accelerating curve and no fill
     * after.
     */
    public final FlipAnimation createFlipAnimation(float degress1, float degress2, boolean reverse, boolean inner) {
        FlipAnimation flip = new FlipAnimation(degress1, degress2, reverse, inner);
        flip.setDuration(300);
        flip.setFillAfter(false);
        flip.setInterpolator(new AccelerateInterpolator());

        return flip;
    }

    @Override
    public View makeView() {
        TextView textview = null;

        textview = new TextView(context);
        textview.setGravity(Gravity.CENTER_VERTICAL);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textview.setEllipsize(TextUtils.TruncateAt.END);
        textview.setSingleLine(true);

        return textview;
    }

    // 内部类，自定义旋转动画
    public class FlipAnimation extends Animation {
        public final float fromDegrees;
        public final float toDegrees;
        public final boolean entering;
        public final boolean positiveDirection;
        public float pivotX;
        public float pivotY;
        public Camera camera;

        public FlipAnimation(float fromDegrees, float toDegrees, boolean entering, boolean direction) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            this.entering = entering;
            this.positiveDirection = direction;
        }

        /**
         * The pivot comes from the switcher's own size rather than the width and height passed in,
         * using integer division, so a height of 45 gives pivotY 22.
         */
        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
            pivotY = AutoTextView.this.getHeight() / 2;
            pivotX = AutoTextView.this.getWidth() / 2;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // The angle is linear between the two ends: for the entering animation at
            // interpolatedTime 0.5, -90 + 90 × 0.5 gives -45 degrees.
            float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);
            float centerX = pivotX;
            float centerY = pivotY;
            Camera camera = this.camera;
            int direction;
            if (positiveDirection) {
                direction = 1;
            } else {
                direction = -1;
            }

            final Matrix matrix = t.getMatrix();

            // save and restore bracket the camera changes so each frame starts untransformed.
            camera.save();
            // 旋转时添加一个Y轴的移动
            if (entering) {
                // 旋转，配合下面的位移
                camera.translate(0.0f, direction * pivotY * (interpolatedTime - 1.0f), 0.0f);
            } else {
                // Leaving text moves from 0 to direction × pivotY, while entering text moves from
                // -pivotY × direction to 0; with pivotY 20 at time 0.25 the entering offset is
                // -15.
                camera.translate(0.0f, direction * pivotY * interpolatedTime, 0.0f);
            }

            // 绕X轴旋转
            camera.rotateX(degrees);

            // 将变换写入matrix
            camera.getMatrix(matrix);
            // 还原
            camera.restore();

            // 改变matrix的起始点到中心
            matrix.preTranslate(-centerX, -centerY);
            // Shifting by the centre before the camera matrix and back after it makes the rotation
            // turn about the pivot instead of the top-left corner.
            matrix.postTranslate(centerX, centerY);
        }
    }
}
