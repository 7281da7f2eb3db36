/*
 * A touch-driven star rating bar. init reads spacing, size, count, the two star drawables and
 * whole-star mode from the RatingBar styleable attributes. It renders the filled-star drawable
 * into a starSize square bitmap, which becomes a clamped shader on paint. onDraw lays out the
 * empty stars in a row, then paints the filled portion as shader rectangles while moving the
 * canvas one star pitch at a time. Touches turn the x position into a mark, and setStarMark rounds
 * it, notifies the listener and redraws.
 */
package common.app.my.view;

import com.calberel.app.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 *
 * 星级评分条
 *
 * 构造方法，运行时初始化
 *
 * 星星大小、星星边距、星星的数量、等级、空星的图标、现星的图标、是否只显示整数星
 */
public class Stars extends View {
    // 星星距离(默认0)
    public int starDistance = 0;

    // 星星大小
    public int starSize;

    // 星星的数量(默认5个)
    public int starCount = 5;

    // 星级(默认0分)
    public float starMark = 0;

    // 空星星图
    public Drawable starEmptyDrawable;

    // 现星星图
    public Bitmap starFillBitmap;

    // 是否只显示整颗星
    public boolean integerMark = false;

    // 是否只读
    public boolean readOnly;

    // 画笔
    public Paint paint;

    // 监听（用于获取星级）
    public OnStarChangeListener onStarChangeListener;

    /**
     * 评分条 监听
     */
    public interface OnStarChangeListener {
        /**
         * Called from setStarMark with the mark after rounding, on every call, even when the value
         * did not change.
         */
        void onStarChanged(float mark);
    }

    /**
     * Both constructors need the attribute set, because init reads every setting from it.
     */
    public Stars(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Stars(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * drawable 转换 bitmap
     *
     * 业务逻辑：
     * 创建一个bitmap，宽高是星星大小
     * 创建一个画布，画布的图是刚创建的bitmap
     * 设置drawable的宽度和高度
     * drawable.draw(画布) 相当于 view.onDraw(画布) 把drawable的图放入画布中图上
     * 返回bitmap
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        // The bitmap is exactly starSize square, so the shader built from it covers one star;
        // starSize must already be read when this runs.
        Bitmap bitmap = Bitmap.createBitmap(starSize, starSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, starSize, starSize);
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * 初始化资源
     */
    public final void init(Context context, AttributeSet attrs) {
        // 可点击
        setClickable(true);
        // 取得配置的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        // 星星距离
        starDistance = (int) typedArray.getDimension(R.styleable.RatingBar_starDistance, 0);
        // 星星大小
        starSize = (int) typedArray.getDimension(R.styleable.RatingBar_starSize, 20);
        // 星星数量
        starCount = typedArray.getInteger(R.styleable.RatingBar_starCount, 5);
        // 空星星图
        starEmptyDrawable = typedArray.getDrawable(R.styleable.RatingBar_starEmpty);
        // 满星星图
        starFillBitmap = drawableToBitmap(typedArray.getDrawable(R.styleable.RatingBar_starFill));
        // 是否只显示整颗星
        integerMark = typedArray.getBoolean(R.styleable.RatingBar_integerMark, false);
        // 释放资源
        typedArray.recycle();
        // 画笔
        paint = new Paint();
        // 抗锯齿
        paint.setAntiAlias(true);
        // 图案模式(x轴的拉伸模式，y轴的拉伸模式)
        paint.setShader(new BitmapShader(starFillBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    /**
     * 是否只读（只读时不响应触摸）
     */
    public void setReadOnly(boolean readOnly) {
        // Checked at the start of onTouchEvent; a read-only view returns false there and so
        // consumes no gesture.
        this.readOnly = readOnly;
    }

    /**
     * 是否只显示整颗星
     */
    public void setIntegerMark(boolean integerMark) {
        // Only affects later calls to setStarMark; the current mark is not re-rounded.
        this.integerMark = integerMark;
    }

    /**
     * 获得星级
     */
    public float getStarMark() {
        return starMark;
    }

    /**
     * 监听
     */
    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    /**
     * 保存星级
     */
    public void setStarMark(float mark) {
        // 显示整数
        if (integerMark) {
            // Whole-star mode rounds up, e.g. a mark of 2.1 becomes 3.0, so a touch anywhere
            // inside a star selects that full star.
            this.starMark = (int) Math.ceil(mark);
            // 保留一位小数
        } else {
            // Rounds to one decimal: 2.34 gives round(23.4) = 23, so 2.3; 2.35 gives 24, so 2.4.
            this.starMark = Math.round(mark * 10) * 1.0f / 10;
        }

        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChanged(starMark);
        }
        // 刷新，onDraw(); 获得canvas(画布)
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 图片不为空
        if (starFillBitmap != null && starEmptyDrawable != null) {
            // Empty stars are drawn first so the filled rectangles drawn afterwards cover them.
            int i = 0;
            // 绘制空星
            while (i < starCount) {
                /*
                 * 第i颗星的边界：
                 * 左 (星星距离+星星大小)*i，上 0，右 左+星星大小，下 星星大小
                 */
                starEmptyDrawable.setBounds((starDistance + starSize) * i, 0, (starDistance + starSize) * i + starSize, starSize);
                starEmptyDrawable.draw(canvas);
                i++;
            }

            // 设置等级评分
            if (starMark > 1) {
                // The shader is anchored to the canvas origin, so each star is filled by drawing
                // the same 0..starSize square and moving the canvas one pitch (starDistance +
                // starSize) to the right, not by moving the rectangle.
                canvas.drawRect(0, 0, starSize, starSize, paint);
                // 整数
                if (starMark - (int) starMark == 0) {
                    // For a whole mark n the loop draws n - 1 stars after the first, e.g. 3.0
                    // fills the stars at pitch 0, 1 and 2.
                    for (int j = 1; j < starMark; j++) {
                        canvas.translate(starDistance + starSize, 0);
                        canvas.drawRect(0, 0, starSize, starSize, paint);
                    }
                    // 小数
                } else {
                    // For a fractional mark the loop runs while j < mark - 1: 3.7 draws j = 1 and
                    // 2 (three full stars with the first), 2.5 draws only j = 1 (two full).
                    for (int j = 1; j < starMark - 1; j++) {
                        canvas.translate(starDistance + starSize, 0);
                        canvas.drawRect(0, 0, starSize, starSize, paint);
                    }
                    canvas.translate(starDistance + starSize, 0);
                    // 绘制最后一颗星的部分满星图
                    float fillWidth = Math.round((starMark - (int) starMark) * 10) * 1.0f / 10 * starSize;
                    canvas.drawRect(0, 0, fillWidth, starSize, paint);
                }
            } else {
                // 绘制一颗星的满星图
                canvas.drawRect(0, 0, starSize * starMark, starSize, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored and the size is exactly one row, e.g. 5 stars of 20 px
        // with 4 px gaps give 5*20 + 4*4 = 116 by 20.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 宽度 = (星星数量 * 星星大小) + (星星距离 * (星星数量 - 1))
        int width = (starSize * starCount) + (starDistance * (starCount - 1));
        // 高度 = 星星大小
        int height = starSize;
        // 设置 宽 高
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!readOnly) {
            // x坐标限制在 0 到 显示宽度 之间
            int x = (int) event.getX();
            // Clamping keeps the mark within 0..starCount even when the finger slides past either
            // edge.
            if (x < 0) {
                x = 0;
            }
            if (x > getMeasuredWidth()) {
                x = getMeasuredWidth();
            }

            switch (event.getAction()) {
                // The measured width is split evenly into starCount slots, each including its
                // share of the gaps: width 100 with 5 stars and x = 47 gives 47 / 20 = 2.35,
                // stored as 2.4, or 3 in whole-star mode.
                case MotionEvent.ACTION_DOWN:
                    // x坐标 / 每颗星所占宽度，结果为小数
                    setStarMark(x * 1.0f / (getMeasuredWidth() * 1.0f / starCount));
                    break;
                case MotionEvent.ACTION_MOVE:
                    setStarMark(x * 1.0f / (getMeasuredWidth() * 1.0f / starCount));
                    break;
                // Lifting the finger keeps the mark set by the last DOWN or MOVE.
                case MotionEvent.ACTION_UP:
                    break;
                default:break;
            }
            // 刷新，onDraw(); 获得canvas(画布)
            invalidate();
            // Handing the event to the base class keeps normal click handling, since init made the
            // view clickable.
            return super.onTouchEvent(event);
        }
        return false;
    }
}
