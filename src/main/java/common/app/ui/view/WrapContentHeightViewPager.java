/*
 * A ViewPager whose height is either a value set through setHeight or, when that is zero or
 * negative, the tallest child measured with unlimited height. applyFixedHeight instead writes
 * fixedHeight into the pager's own layout params. Both setCurrentItem forms keep the superclass
 * behavior, except that the one-argument form never smooth-scrolls.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度可以支持wrap中ViewPager
 */
public class WrapContentHeightViewPager extends ViewPager {
    public int height;
    public int fixedHeight = 0;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * Casts the layout params to LinearLayout.LayoutParams, so the pager must sit in a
     * LinearLayout. Nothing happens unless there are more children than position.
     */
    public void applyFixedHeight(int position) {
        if (getChildCount() > position) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        fixedHeight);
            } else {
                layoutParams.height = fixedHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = this.height;
        // Example: children measuring 300 and 450 give an exact height of 450; with no children
        // the height is 0.
        if (height <= 0) {
            height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View tab = getChildAt(i);
                tab.measure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = tab.getMeasuredHeight();
                if (h > height) {
                    height = h;
                }
            }
        }
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    public void setHeight(int height) {
        this.height = height;
        // Height is only read in onMeasure, so a new layout is requested.
        requestLayout();
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
