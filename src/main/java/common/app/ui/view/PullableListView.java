/*
 * A ListView that answers the Pullable queries by checking whether the list sits at its top or
 * bottom edge, with public flags that can switch either answer off. Both checks read only the
 * adapter count, the visible positions and the child view bounds, so they give meaningful answers
 * only after layout.
 */
package common.app.ui.view;

import poi.Pullable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView实现的可下拉和上拉
 */
public class PullableListView extends ListView implements Pullable {

    /**
     * Each flag gates the method of its name; when one is false, the list never reports reaching
     * that end.
     */
    public boolean canPullDown = true;
    public boolean canPullUp = true;
    @Override
    public boolean canPullUp() {
        // The bottom counts as reached only if the last adapter position is visible and its view's
        // bottom fits within the measured height. The child index is relative to the first visible
        // row: first visible 5 and last visible 9 give child 4.
        if (canPullUp) {
            if (getCount() == 0) {
                return true;
            } else if (getLastVisiblePosition() == (getCount() - 1)) {
                if (getChildAt(getLastVisiblePosition()
                        - getFirstVisiblePosition()) != null
                        && getChildAt(
                        getLastVisiblePosition()
                                - getFirstVisiblePosition()).getBottom() <= getMeasuredHeight()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean canPullDown() {
        if (canPullDown) {
            if (getCount() == 0) {
                return true;
            } else if (getFirstVisiblePosition() == 0) {
                // Position 0 must be on screen with its top not clipped above the list.
                return getChildAt(0).getTop() >= 0;
            }
        }
        return false;
    }

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNo(boolean no){

    }

    public void setCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    public void setCanPullUp(boolean canPullUp) {
        this.canPullUp = canPullUp;
    }
}
