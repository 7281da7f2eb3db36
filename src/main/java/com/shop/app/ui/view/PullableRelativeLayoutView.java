/*
 * A RelativeLayout that answers the Pullable checks of whether a pull down or up may start, going
 * by two flags and by whether it can scroll that way.
 */
package com.shop.app.ui.view;

import poi.Pullable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PullableRelativeLayoutView extends RelativeLayout implements Pullable
{
    public boolean canPullDown = true;
    public boolean canPullUp = true;

    public PullableRelativeLayoutView(Context context)
    {
        super(context);
    }

    public PullableRelativeLayoutView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PullableRelativeLayoutView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown()
    {
        // With View's default scroll extents a RelativeLayout has no scroll range, so
        // canScrollVertically returns false and, in practice, the flag alone decides.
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
        // Mirrors canPullDown for upward pulls, using canScrollVertically(1); with the flag off,
        // the result is always false.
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

    public void setNo(boolean no)
    {
    }

}
