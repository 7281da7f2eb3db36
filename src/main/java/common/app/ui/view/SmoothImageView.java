/*
 * Draws an image that grows out of a smaller on-screen box into the whole view, or shrinks back
 * into it, over a black backdrop whose opacity follows the motion. setLocation records the box,
 * and transformIn or transformOut marks a pending animation. The next onDraw builds a Transform
 * from the bitmap and view sizes, paints the first frame and starts a 300 ms ValueAnimator. Each
 * animator frame writes the interpolated scale, clip box and backdrop alpha into the shared
 * transform and alpha fields and invalidates, so onDraw repaints from them through getBmpMatrix.
 * When the animation ends, the optional FcActionCallback is told which mode finished.
 */
package common.app.ui.view;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import java.lang.reflect.Field;

public class SmoothImageView extends ImageView {

    /**
     * Receives the mode that startAnimation was given: 1 after growing in, any other value after
     * shrinking out.
     */
    public interface FcActionCallback {

        public void onTransformEnd(int animtype);
    };

    /**
     * Filled from setLocation's left and top arguments; updateTransform and getCenterCropMatrix
     * read locationX and locationY as the width and height of the start box.
     */
    public int locationX;
    public int locationY;
    /**
     * Backdrop opacity from 0 to 255, written by the animator each frame and applied to paint in
     * onDraw; it starts at 0, so a first grow-in frame shows no backdrop.
     */
    public int alpha=0;
    public Paint paint;
    public Bitmap bitmap;
    public int width;
    public int height;
    /**
     * Reused for every frame: getBmpMatrix rebuilds it before each animated draw, and onDraw
     * concatenates it onto the canvas.
     */
    public Matrix matrix;
    public FcActionCallback transformListener;

    public SmoothImageView(Context context) {
        super(context);
        initPaint();
    }

    /**
     * Reads the status bar dimension id from the platform's internal dimen class through
     * reflection and resolves it to pixels; any failure (class, field or resource missing) is
     * printed and yields 0, so callers then subtract nothing.
     */
    public int getStatusBarHeight(Context context) {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int dimenId = Integer.parseInt(field.get(o).toString());
            return context.getResources().getDimensionPixelSize(dimenId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }



    /**
     * Builds a center-crop matrix for the locationX by locationY box: the larger axis ratio makes
     * the bitmap cover the box, and the translation centers the overflow. Example: a 1000x500
     * bitmap and a 200x200 box give scale max(0.2, 0.4)=0.4, a 400x200 image and a shift of (-100,
     * 0).
     */
    private void getCenterCropMatrix() {
        if (getDrawable() == null) {
            return;
        }
        // The bitmap is cached and fetched again only when absent or recycled; the cast requires
        // the drawable to be a BitmapDrawable.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        }
        float scaleW = locationX / (float) bitmap.getWidth();
        float scaleH = locationY / (float) bitmap.getHeight();
        float scale = scaleW > scaleH ? scaleW : scaleH;
        matrix.reset();
        matrix.setScale(scale, scale);
        matrix.postTranslate(-(bitmap.getWidth() * scale / 2 - locationX / 2),
                -(bitmap.getHeight() * scale / 2 - locationY / 2));
    }

    /**
     * Sets matrix so that the bitmap, scaled by transform.scale, is centered in transform.rect,
     * whose corner onDraw has already moved the canvas to; setScale replaces the whole matrix, so
     * no reset is needed. With scale 0.4, a 1000x500 bitmap and a 200x200 rect the shift is (-100,
     * 0), and the clip in onDraw hides the overhang.
     */
    private void getBmpMatrix() {
        if (getDrawable() == null) {
            return;
        }
        if (transform == null) {
            return;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        }
        matrix.setScale(transform.scale, transform.scale);
        matrix.postTranslate(-(transform.scale * bitmap.getWidth() / 2 - transform.rect.width / 2),
                -(transform.scale * bitmap.getHeight() / 2 - transform.rect.height / 2));
    }

    /**
     * 0 draws as a plain ImageView on opaque black, 1 grows in and 2 shrinks out; startAnimation's
     * end handler sets it back to 0 only after a grow-in.
     */
    public int animationMode = 0;
    /**
     * One-shot flag raised by transformIn and transformOut and cleared by the next completed
     * onDraw, so the transform is rebuilt and the animator started once per request while later
     * frames only repaint.
     */
    public boolean animating = false;
    /**
     * Shared between onDraw and the animator: startAnimation reads its start and end values, and
     * each update writes into scale and rect.
     */
    public Transform transform;

    /**
     * Box in view pixels; cloneable so that a Transform can copy its start or end box into the
     * live rect without the animator overwriting the originals.
     */
    public class TransformRect implements Cloneable {

        public float left;
        public float top;
        public float width;
        public float height;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public String toString() {
            return "[left:" + left + " top:" + top + " width:" + width + " height:" + height + "]";
        }
    }

    /**
     * 将 view 大图 转变回缩略图
     */
    public void transformOut() {
        animationMode = 2;
        animating = true;
        // The real work happens in onDraw, which needs the view's laid-out size; invalidate only
        // schedules that draw.
        invalidate();
    }

    /**
     * 缩略图放大
     */
    public void transformIn() {
        animationMode = 1;
        animating = true;
        invalidate();
    }

    /**
     * Animates the scale, the four box values and the backdrop alpha together over 300 ms with
     * ease-in-out. Mode 1 runs from start to end with alpha 0 to 255, and any other mode runs from
     * end to start with alpha 255 to 0. Does nothing until transform has been built.
     */
    public final void startAnimation(final int mode) {
        if (transform == null) {
            return;
        }
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        PropertyValuesHolder scale = null;
        PropertyValuesHolder left = null;
        PropertyValuesHolder top = null;
        PropertyValuesHolder width = null;
        PropertyValuesHolder height = null;
        if (mode == 1) {
            scale = PropertyValuesHolder.ofFloat("scale", transform.startScale, transform.endScale);
            left = PropertyValuesHolder.ofFloat("left", transform.startRect.left,
                    transform.endRect.left);
            top = PropertyValuesHolder
                    .ofFloat("top", transform.startRect.top, transform.endRect.top);
            width = PropertyValuesHolder.ofFloat("width", transform.startRect.width,
                    transform.endRect.width);
            height = PropertyValuesHolder.ofFloat("height", transform.startRect.height,
                    transform.endRect.height);
            PropertyValuesHolder alphaValue = PropertyValuesHolder.ofInt("alpha", 0, 255);
            valueAnimator.setValues(scale, left, top, width, height, alphaValue);
        } else {
            scale = PropertyValuesHolder.ofFloat("scale", transform.endScale, transform.startScale);
            left = PropertyValuesHolder.ofFloat("left", transform.endRect.left,
                    transform.startRect.left);
            top = PropertyValuesHolder
                    .ofFloat("top", transform.endRect.top, transform.startRect.top);
            width = PropertyValuesHolder.ofFloat("width", transform.endRect.width,
                    transform.startRect.width);
            height = PropertyValuesHolder.ofFloat("height", transform.endRect.height,
                    transform.startRect.height);
            PropertyValuesHolder alphaValue = PropertyValuesHolder.ofInt("alpha", 255, 0);
            valueAnimator.setValues(scale, left, top, width, height, alphaValue);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public synchronized void onAnimationUpdate(ValueAnimator animation) {
                // Values are fetched by property name, so these strings must match the names given
                // to the holders above.
                transform.scale = (Float) animation.getAnimatedValue("scale");
                transform.rect.left = (Float) animation.getAnimatedValue("left");
                transform.rect.top = (Float) animation.getAnimatedValue("top");
                transform.rect.width = (Float) animation.getAnimatedValue("width");
                transform.rect.height = (Float) animation.getAnimatedValue("height");
                alpha = (Integer) animation.getAnimatedValue("alpha");
                // Both this view and the window's decor view are invalidated; the cast on the next
                // line requires the view's context to be an Activity.
                SmoothImageView.this.invalidate();
                ((Activity) getContext()).getWindow().getDecorView().invalidate();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After a grow-in the view returns to mode 0 and draws normally; after a
                // shrink-out the mode stays 2, so onDraw keeps painting the final box-sized frame
                // over a transparent backdrop.
                if (mode == 1) {
                    animationMode = 0;
                }
                if (transformListener != null) {
                    transformListener.onTransformEnd(mode);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    /**
     * Called from every constructor so that matrix and paint exist before the first draw; the
     * paint is an opaque black fill whose alpha onDraw sets on each draw.
     */
    public final void initPaint() {
        matrix = new Matrix();
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * 设定 smoothImageView 的位置大小等，让大图能够从这里伸展出来。
     */
    public void setLocation(int left , int top, int width, int height){
        // updateTransform reads these four values crosswise: width and height become the start
        // box's left and top, while locationX and locationY become its size.
        locationX = left;
        locationY = top;
        this.width = width;
        this.height = height;
        // The stored height is reduced by the status bar height (0 if the lookup fails), replacing
        // the value assigned just above.
        this.height = height - getStatusBarHeight(getContext());
    }

    /**
     * Start and end states of one animation plus the live state the animator writes; scale is the
     * bitmap scale and rect the visible clip box.
     */
    public class Transform {

        public float startScale;
        public float endScale;
        public float scale;

        public TransformRect startRect;
        public TransformRect endRect;
        public TransformRect rect;

        /**
         * Resets the live state to the start; rect gets a copy, so animator writes never alter
         * startRect.
         */
        public void applyStartState() {
            scale = startScale;
            try {
                rect = (TransformRect) startRect.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        public void applyEndState() {
            scale = endScale;
            try {
                rect = (TransformRect) endRect.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds transform from the current bitmap and view size. The start scale covers the
     * locationX by locationY box (larger ratio), the end scale fits the whole bitmap inside the
     * view (smaller ratio), and the end box centers that fitted image. Example: a 1000x500 bitmap
     * in a 1080x1920 view gives endScale min(1.08, 3.84)=1.08, a 1080x540 image and endRect (0,
     * 690, 1080, 540).
     */
    public void updateTransform() {
        if (getDrawable() == null) {
            return;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
        }
        // Before layout the view has no size: transform keeps its previous value (null on a first
        // call), and onDraw then falls back to a plain draw.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        transform = new Transform();
        float scaleW = locationX / (float) bitmap.getWidth();
        float scaleH = locationY / (float) bitmap.getHeight();
        //刚开始图片  缩小倍率一样
        transform.startScale = scaleW > scaleH ? scaleW : scaleH;
        //图片结束后的缩放率
        scaleW = getWidth() / (float) bitmap.getWidth();
        scaleH = getHeight() / (float) bitmap.getHeight();
        transform.endScale = scaleW < scaleH ? scaleW : scaleH;

        // The start box takes its position from the width and height fields and its size from
        // locationX and locationY.
        transform.startRect = new TransformRect();
        transform.startRect.left = width;
        transform.startRect.top = height;
        transform.startRect.width = locationX;
        transform.startRect.height = locationY;

        transform.endRect = new TransformRect();

        float initW = bitmap.getWidth() * transform.endScale;
        float initH = bitmap.getHeight() * transform.endScale;

        transform.endRect.left = (getWidth() - initW) / 2;
        transform.endRect.top = (getHeight() - initH) / 2;
        transform.endRect.width = initW;
        transform.endRect.height = initH;

        // rect starts empty; onDraw fills it through applyStartState or applyEndState before it is
        // read.
        transform.rect = new TransformRect();
    }

    /**
     * Order matters on an animating draw: the transform is rebuilt, the live state is reset to the
     * mode's starting side, that first frame is painted, and only then is the animator started.
     * Later draws come from animator invalidations and paint whatever state the animator last
     * wrote.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        if (animationMode == 1 || animationMode == 2) {
            if (animating) {
                updateTransform();
            }

            // Without a transform (no size yet) the image is drawn the normal way, and animating
            // stays true, so the next draw tries again.
            if (transform == null) {
                super.onDraw(canvas);
                return;
            }
            // Mode 1 starts from the small box and any other mode from the fitted full-view box,
            // matching the direction startAnimation will run in.
            if (animating) {
                if (animationMode == 1) {
                    transform.applyStartState();
                } else {
                    transform.applyEndState();
                }
            }
            // Debug output of the freshly built transform, written only on the first frame of a
            // request.
            if (animating) {
                Log.d("Robin" , "mTransfrom.startScale:"+transform.startScale);
                Log.d("Robin" , "mTransfrom.startScale:"+transform.endScale);
                Log.d("Robin" , "mTransfrom.scale:"+transform.scale);
                Log.d("Robin" , "mTransfrom.startRect:"+transform.startRect.toString());
                Log.d("Robin" , "mTransfrom.endRect:"+transform.endRect.toString());
                Log.d("Robin" , "mTransfrom.rect:"+transform.rect.toString());
            }
            // The backdrop fills the whole canvas before the image, so the image always sits on
            // black at the animated opacity.
            paint.setAlpha(alpha);
            canvas.drawPaint(paint);
            // The save count is recorded so that restoreToCount undoes the translate, clip and
            // matrix in one step.
            int sc = canvas.getSaveCount();
            canvas.save();
            getBmpMatrix();
            // The canvas origin moves to the box corner first, so the clip and the matrix from
            // getBmpMatrix are both relative to the box.
            canvas.translate(transform.rect.left, transform.rect.top);
            canvas.clipRect(0, 0, transform.rect.width, transform.rect.height);
            canvas.concat(matrix);
            getDrawable().draw(canvas);
            canvas.restoreToCount(sc);
            // Cleared before starting, so the animator's own invalidations neither rebuild the
            // transform nor start a second animator.
            if (animating) {
                animating = false;
                startAnimation(animationMode);
            }
        } else {
            // Outside an animation the view is drawn over a fully opaque black backdrop.
            paint.setAlpha(255);
            canvas.drawPaint(paint);
            super.onDraw(canvas);
        }
    }

    public void setOnTransformListener(FcActionCallback listener) {
        this.transformListener = listener;
    }
}
