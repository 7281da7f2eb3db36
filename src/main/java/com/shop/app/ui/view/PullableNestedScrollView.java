/*
 * A NestedScrollView that answers the Pullable checks of whether a pull down or up may start. A
 * pull is allowed only when that direction's flag is on and the content cannot scroll any further
 * that way. It also passes each scroll change on to an optional listener.
 */
package com.shop.app.ui.view;

import poi.Pullable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class PullableNestedScrollView extends NestedScrollView implements Pullable
{
    public OnScrollChangedListener scrollListener;
    public boolean canPullDown = true;
    public boolean canPullUp = true;

    public PullableNestedScrollView(Context context)
    {
        super(context);
    }

    public PullableNestedScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }

    public PullableNestedScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

    }


    @Override
    public void onScrollChanged(int currentX, int currentY, int oldCurrentX, int oldCurrentY)
    {
        super.onScrollChanged(currentX, currentY, oldCurrentX, oldCurrentY);

        // Called after super, so the new scroll position is already in place; with no listener
        // set, nothing is reported.
        if (null != this.scrollListener)
        {
            this.scrollListener.onScrollChanged(this, currentX, currentY, oldCurrentX, oldCurrentY);
        }
    }

    @Override
    public boolean canPullDown()
    {
        // With the flag on, an empty view always allows the pull; with a child, pulling down is
        // allowed only at the top, where canScrollVertically(-1) is false.
        boolean result = true;

        if (this.canPullDown)
        {
            if (0 != this.getChildCount())
            {
                result = !canScrollVertically(-1);
            }
        }
        else
        {
            result = false;
        }

        return result;
    }

    @Override
    public boolean canPullUp()
    {
        // Mirrors canPullDown for the bottom edge, using canScrollVertically(1).
        boolean result = true;

        if (this.canPullUp)
        {
            if (0 != this.getChildCount())
            {
                result = !canScrollVertically(1);
            }

        }
        else
        {
            result = false;
        }

        return result;
    }

    public void setCanPullDown(boolean canPullDown)
    {
        this.canPullDown = canPullDown;
    }

    public void setCanPullUp(boolean canPullUp)
    {
        this.canPullUp = canPullUp;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }

    public void setNo(boolean no)
    {
    }

    public interface OnScrollChangedListener
    {
        /**
         * who is the scroll view that moved; the positions are in pixels.
         */
        void onScrollChanged(NestedScrollView who, int currentX, int currentY, int oldCurrentX, int oldCurrentY);
    }

}
