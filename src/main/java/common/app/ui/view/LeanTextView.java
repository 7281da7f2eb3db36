/*
 * A TextView whose text is drawn rotated about its center and whose height is forced to equal its
 * measured width.
 */
package common.app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倾斜的文本
 */
@SuppressLint("AppCompatCustomView")
public class LeanTextView extends TextView {

    public LeanTextView(Context context) {
        super(context);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public int degrees;

    public int getDegrees() {
        return degrees;
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotates the canvas 20 degrees counterclockwise about the view's center before the
        // superclass draws, so everything the TextView paints is tilted.
        canvas.rotate(-20, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        // Makes the view square from its measured width. For example, a measurement of 200 by 60
        // becomes 200 by 200.
        setMeasuredDimension(w, w);
    }
}
