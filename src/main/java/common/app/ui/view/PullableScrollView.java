/*
 * A ScrollView that reports whether it is scrolled to its top or bottom edge, and forwards every
 * scroll change to an optional listener.
 */
package common.app.ui.view;

import poi.Pullable;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 该ScrollView同时充当下拉刷新/上拉加载 & 滑动监听两个功能
 */
public class PullableScrollView extends ScrollView implements Pullable {

    public PullableScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean canPullUp() {
        // Reads child 0, so a content child must be present. The bottom is reached once the scroll
        // offset covers the overflow: a 1500 px child in a 1000 px view gives true from scrollY
        // 500, and a child shorter than the view gives true at once.
        if (getScrollY() >= (getChildAt(0).getHeight() - getMeasuredHeight()))
            return true;
        else
            return false;
    }


    @Override
    public boolean canPullDown() {
        if (getScrollY() == 0)
            return true;
        else
            return false;
    }

    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning zero stops ScrollView from scrolling on its own to bring a focused child's
        // rectangle into view.
        return 0;
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public interface ScrollViewListener {

        void onScrolled(PullableScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public ScrollViewListener scrollViewListener = null;

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrolled(this, x, y, oldx, oldy);
        }
    }

    /**
     * 设置滚动接口
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

}
