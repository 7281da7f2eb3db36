/*
 * A ViewPager that, when its adapter is a LazyAdapter, asks that adapter to add a neighbouring
 * page once a scroll has moved far enough toward it. The threshold lazyItemOffset is a fraction of
 * a page, 0.5 by default, and can be set from XML or through setInitLazyItemOffset.
 */
package common.app.my.view;

import com.calberel.app.R;
import app.core.ui.lazy.LazyAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LazyViewPager extends ViewPager {

    public float lazyItemOffset = 0.5f;
    public LazyAdapter lazyListener;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LazyViewPager);
        setInitLazyItemOffset(ta.getFloat(R.styleable.LazyViewPager_init_lazy_item_offset, lazyItemOffset));
        ta.recycle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (lazyListener != null) {
            // Dragging toward the next page reports the current index with a growing offset. With
            // the threshold at 0.5, the page at position + 1 is added once the drag passes half a
            // page, provided isLazyItem still reports it.
            if (getCurrentItem() == position) {
                int lazyPosition = position + 1;
                if (positionOffset >= lazyItemOffset && lazyListener.isLazyItem(lazyPosition)) {
                    // The add is wrapped in startUpdate and finishUpdate, the PagerAdapter calls
                    // that bracket a change.
                    lazyListener.startUpdate(this);
                    lazyListener.addLazyItem(this, lazyPosition);
                    lazyListener.finishUpdate(this);
                }
            } else if (getCurrentItem() > position) {
                if (1 - positionOffset >= lazyItemOffset && lazyListener.isLazyItem(position)) {
                    lazyListener.startUpdate(this);
                    lazyListener.addLazyItem(this, position);
                    lazyListener.finishUpdate(this);
                }
            }
        }
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null && adapter instanceof LazyAdapter) {
            lazyListener = (LazyAdapter) adapter;
        } else {
            lazyListener = null;
        }
    }

    public void setInitLazyItemOffset(float lazyItemOffset) {
        // Values outside (0, 1] are ignored and the current threshold is kept.
        if (lazyItemOffset > 0 && lazyItemOffset <= 1) {
            this.lazyItemOffset = lazyItemOffset;
        }
    }
}
