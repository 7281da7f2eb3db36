/*
 * A ScrollView that cannot be dragged past its ends and passes each scroll position change to one
 * optional listener.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView{
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //禁止越界滚动
    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
                                   int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Passing 0 for both maximum over-scroll distances keeps the content inside its scroll
        // range; the other arguments pass through unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, 0, 0, isTouchEvent);
    }

    public interface ScrollViewListener{
        void onScrolled(View scrollView, int x, int y, int oldx, int oldy);
    }
    public ScrollViewListener scrollViewListener = null;
    public void setScrollViewListener(ScrollViewListener scrollViewListener){
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener gets this view with the new and previous offsets; without a listener only
        // ScrollView's own handling runs.
        if(null!=scrollViewListener)
            scrollViewListener.onScrolled(this, x, y, oldx, oldy);
    }
}
