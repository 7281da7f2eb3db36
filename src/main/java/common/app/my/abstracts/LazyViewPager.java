/*
 * A ViewPager that asks a LazyAdapter to add a neighbouring page only once the user has dragged
 * far enough toward it. setAdapter keeps the adapter when it is a LazyAdapter. onPageScrolled then
 * compares each scroll offset with initLazyItemOffset, which can be set from the
 * init_lazy_item_offset XML attribute.
 */
package common.app.my.abstracts;

import com.calberel.app.R;
import app.core.ui.lazy.LazyAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LazyViewPager extends ViewPager {
    public LazyAdapter lazyAdapter ;
    /**
     * This is the share of the neighbouring page that must be visible before that page is added.
     * setInitLazyItemOffset keeps it in the range (0, 1].
     */
    public float initLazyItemOffset = 0.5f;

    /**
     * Built from code, so no attributes are read and the threshold stays at 0.5.
     */
    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LazyViewPager);
        // An XML value outside (0, 1] is dropped by the setter, which leaves the default 0.5 in
        // place.
        setInitLazyItemOffset(typedArray.getFloat(R.styleable.LazyViewPager_init_lazy_item_offset, 0.5f));
        typedArray.recycle();
    }

    /**
     * 设置加载下一个项目的阈值，在0~1之间
     * @param initLazyItemOffset 阈值
     */
    public void setInitLazyItemOffset(float initLazyItemOffset) {
        if (initLazyItemOffset > 0 && initLazyItemOffset <= 1) {
            this.initLazyItemOffset = initLazyItemOffset;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (lazyAdapter != null) {
            // position is the leftmost visible page. When it equals the current item, the drag
            // heads to position + 1: with an offset of 0.6 and a threshold of 0.5, that page is
            // added.
            if (getCurrentItem() == position) {
                if (positionOffset >= initLazyItemOffset && lazyAdapter.isLazyItem(position + 1)) {
                    // startUpdate and finishUpdate wrap the add as one adapter update, and it runs
                    // before the base call below.
                    lazyAdapter.startUpdate(this);
                    lazyAdapter.addLazyItem(this, position + 1);
                    lazyAdapter.finishUpdate(this);
                }
            } else if (getCurrentItem() > position && (1 - positionOffset) >= initLazyItemOffset && lazyAdapter.isLazyItem(position)) {
                lazyAdapter.startUpdate(this);
                lazyAdapter.addLazyItem(this, position);
                lazyAdapter.finishUpdate(this);
            }
        }

        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        // Any adapter that is not a LazyAdapter clears the field, which turns lazy adding off.
        lazyAdapter = (adapter != null && adapter instanceof LazyAdapter) ? (LazyAdapter) adapter : null;
    }
}
