/*
 * Image view that draws its drawable as a circle, as a rounded rectangle, or with only its top two
 * corners rounded. The shape comes from the type attribute, which defaults to circle, and the
 * radius defaults to 5dp. Each draw rebuilds a BitmapShader from the current drawable and scales
 * it with a matrix derived from the view size. onMeasure fixes mSize and mRadius for circles, and
 * onSizeChanged fixes mRoundRect for the rectangle types. Type and radius are kept across state
 * saving in a Bundle that wraps the parent's state.
 */
package common.app.base.view;

import com.calberel.app.R;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {

    /**
     * The radii are x,y pairs for top-left, top-right, bottom-right and bottom-left. onDraw sets
     * only the first four values, so only the top corners are rounded.
     */
    public float[] cornerRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // 将通过资源文件的方式，设置图片的方式等一些自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // The attribute value is read in pixels, and the 5dp fallback is converted to pixels with
        // the same display metrics.
        mBorderRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_borderRadius, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources()
                .getDisplayMetrics()));
        // A missing type attribute means circle.
        mType = a.getInt(R.styleable.RoundImageView_type, TYPE_CIRCLE);
        mfitXY = a.getBoolean(R.styleable.RoundImageView_fitXY, false);
        // The TypedArray goes back to a shared pool here and must not be read afterwards.
        a.recycle();
    }

    /**
     * dp 转 px
     *
     * @param val 需要转换的dp值
     */
    public int dpToPx(int val) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, val, metrics);
    }

    /**
     * 将drawable转换成bitmap
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        // Drawables with no intrinsic size, such as colors, report -1, so they are rasterised at
        // 1px instead.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 初始匹化BitmapShader
     */
    public final void updateShader() {
        Drawable drawable = getDrawable();
        if (null == drawable) {
            return;
        }
        Bitmap bmp = drawableToBitmap(drawable);
        mShader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        if (mType == TYPE_CIRCLE) {
            int bSize = Math.min(bmp.getWidth(), bmp.getHeight());
            // For a 200x100 bitmap in a 150px circle, bSize is 100 and scale is 1.5, so the short
            // side fills the diameter. The matrix only scales, so the image is anchored at its
            // top-left corner.
            scale = mSize * 1.0f / bSize;
        } else if (mType == TYPE_ROUND || mType == TYPE_ROUND_CORNER) {
            if (!(bmp.getWidth() == getWidth() && bmp.getHeight() == getHeight())) {
                // This is cover scaling. For a 100x50 bitmap in a 300x300 view, the factors are 3
                // and 6, and the larger one, 6, is used so that both axes fill the view.
                scale = Math.max(getWidth() * 1.0f / bmp.getWidth(), getHeight() * 1.0f / bmp.getHeight());
            }
        }
        if (mfitXY) {
            // fitXY scales each axis on its own, stretching the bitmap to exactly the view size
            // whatever the type.
            mMatrix.setScale(getWidth() * 1.0f / bmp.getWidth(), getHeight() * 1.0f / bmp.getHeight());
        } else {
            mMatrix.setScale(scale, scale);
        }
        mShader.setLocalMatrix(mMatrix);
        mPaint.setShader(mShader);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        // Rebuilding on each draw picks up changes to the drawable or to the size without any
        // other hook.
        updateShader();
        if (mType == TYPE_ROUND) {
            // mRoundRect comes from onSizeChanged, which runs before the first draw.
            canvas.drawRoundRect(mRoundRect, mBorderRadius, mBorderRadius, mPaint);
        }
        if (mType == TYPE_ROUND_CORNER) {
            cornerRadii[0] = mBorderRadius;
            cornerRadii[1] = mBorderRadius;
            cornerRadii[2] = mBorderRadius;
            cornerRadii[3] = mBorderRadius;
            Path path = new Path();
            path.addRoundRect(mRoundRect, cornerRadii, Path.Direction.CW);
            // For this type the drawable is drawn by the base class with its normal scaling,
            // clipped to the path, so the shader built above is not used.
            canvas.clipPath(path);
            super.onDraw(canvas);
        } else {
            // The centre and the radius are both mRadius, which is half the square side set in
            // onMeasure.
            canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mType == TYPE_CIRCLE) {
            mSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
            mRadius = mSize / 2;
            // Circles are forced square at the smaller measured side; for example, 120x80 becomes
            // 80x80 with radius 40.
            setMeasuredDimension(mSize, mSize);
        }

    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle from onSaveInstanceState carries these keys, and any other state goes
        // straight to the parent.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_INSTANCE));
            mType = bundle.getInt(STATE_TYPE);
            // The saved radius is already in pixels, so it is not converted again on restore.
            mBorderRadius = bundle.getInt(STATE_BORDER_RADIUS);
        } else {
            super.onRestoreInstanceState(state);
        }

    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_INSTANCE, super.onSaveInstanceState());
        bundle.putInt(STATE_TYPE, mType);
        bundle.putInt(STATE_BORDER_RADIUS, mBorderRadius);
        return bundle;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mType == TYPE_ROUND) {
            mRoundRect = new RectF(0, 0, w, h);
        } else if (mType == TYPE_ROUND_CORNER) {
            mRoundRect = new RectF(0, 0, w, h);
        }
    }

    /**
     * 设置边框圆角的大小
     *
     * @param borderRadius dp
     */
    public void setBorderRadius(int borderRadius) {
        // Input here is in dp, whereas the attribute and the saved state hold pixels; for example,
        // 8dp at density 2 gives 16px.
        int pxVal = dpToPx(borderRadius);
        if (this.mBorderRadius != pxVal) {
            this.mBorderRadius = pxVal;
            // Invalidating is enough, since the radius changes the drawing but not the size.
            invalidate();
        }
    }

    /**
     * 设置类型
     */
    public void setType(int type) {
        if (mType != type) {
            mType = type;
            // Any other type, including the round-corner type, is stored as circle.
            if (mType != TYPE_ROUND && mType != TYPE_CIRCLE) {
                mType = TYPE_CIRCLE;
            }
            if (mType == TYPE_ROUND) {
                // The rect is built from the current size, because onSizeChanged does not run
                // again when the size stays the same.
                mRoundRect = new RectF(0, 0, getWidth(), getHeight());
            }
            // A relayout is requested because circle mode changes the measured size.
            requestLayout();
        }
    }

    private static final String STATE_INSTANCE      = "state_instance";
    private static final String STATE_TYPE          = "state_type";
    private static final String STATE_BORDER_RADIUS = "state_border_radius";

    public Paint        mPaint;
    public int          mRadius;
    public Matrix       mMatrix        = new Matrix();
    public BitmapShader mShader;
    public int          mBorderRadius;
    public RectF        mRoundRect;

    public boolean mfitXY;
    /**
     * This is the square side in pixels, set only by onMeasure in circle mode, and it drives the
     * circle shader's scale.
     */
    public int mSize;
    public int mType;
    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_ROUND  = 1;
    private static final int TYPE_ROUND_CORNER = 2;

}
