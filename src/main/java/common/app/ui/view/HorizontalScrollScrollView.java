/*
 * A HorizontalScrollView that reports each change in scroll position to one optional listener,
 * passing itself along with the new and old offsets.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 允许监听滚动的水平滚动条
 */
public class HorizontalScrollScrollView extends HorizontalScrollView {
    public HorizontalScrollScrollView(Context context) {
        super(context);
    }

    public HorizontalScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds a single listener. Setting a new one replaces the old one, and null turns the callback
     * off.
     */
    public HorizontalScrollScrollView.OnScrollChangedListener listener = null;

    public interface OnScrollChangedListener {
        void onScrolled(HorizontalScrollScrollView view, int x, int y, int oldx ,int oldy);
    }

    //滚动状态回调
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the view's scroll state is already updated when the
        // listener is called.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(HorizontalScrollScrollView.OnScrollChangedListener listener) {
        this.listener = listener;
    }
}
