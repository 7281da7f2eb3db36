package common.app.my.view;

import app.core.StyleableIds;
import app.core.ui.lazy.LazyListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that asks the adapter to load the next page once a swipe passes lazyItemOffset of the
 * page width.
 */
public class LazyViewPager extends ViewPager {

    public float lazyItemOffset = 0.5f;
    public LazyListener lazyListener;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.LazyViewPager);
        setInitLazyItemOffset(ta.getFloat(StyleableIds.LazyViewPager_init_lazy_item_offset, lazyItemOffset));
        ta.recycle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (lazyListener != null) {
            // Swiping forward: position is the current page, and the page after it loads once
            // positionOffset reaches the threshold.
            if (getCurrentItem() == position) {
                int lazyPosition = position + 1;
                if (positionOffset >= lazyItemOffset && lazyListener.shouldLoad(lazyPosition)) {
                    lazyListener.onLazyStart(this);
                    lazyListener.onLazyLoad(this, lazyPosition);
                    lazyListener.onLazyEnd(this);
                }
            } else if (getCurrentItem() > position) {
                // Swiping back: position is the page coming in, so the offset is measured from the
                // other side.
                if (1 - positionOffset >= lazyItemOffset && lazyListener.shouldLoad(position)) {
                    lazyListener.onLazyStart(this);
                    lazyListener.onLazyLoad(this, position);
                    lazyListener.onLazyEnd(this);
                }
            }
        }
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Only an adapter that implements LazyListener enables lazy loading; any other adapter, or
        // null, turns it off.
        if (adapter != null && adapter instanceof LazyListener) {
            lazyListener = (LazyListener) adapter;
        } else {
            lazyListener = null;
        }
    }

    public void setInitLazyItemOffset(float lazyItemOffset) {
        // Values outside (0, 1] are ignored and the previous offset, 0.5 by default, is kept.
        if (lazyItemOffset > 0 && lazyItemOffset <= 1) {
            this.lazyItemOffset = lazyItemOffset;
        }
    }
}
