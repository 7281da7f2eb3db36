/*
 * Does the same threshold-driven lazy page adding as LazyViewPager, and adds a switch for touch
 * paging. While scrollEnabled is false, the pager neither intercepts nor handles swipes, so it
 * stays on its page. Touches it does not intercept can still reach child views. The threshold
 * comes from the same LazyViewPager styleable attribute, and setScroll flips the switch at any
 * time.
 */
package common.app.my.abstracts;

import com.calberel.app.R;
import app.core.ui.lazy.LazyAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class NoScrollLazyViewPager extends ViewPager {
    public LazyAdapter lazyAdapter ;
    public float initLazyItemOffset = 0.5f;
    /**
     * Starts false, so swiping is off until setScroll(true) is called.
     */
    public boolean scrollEnabled;
    public NoScrollLazyViewPager(Context context) {
        super(context);
    }

    public NoScrollLazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LazyViewPager);
        // Reads the LazyViewPager attribute set. A value outside (0, 1] is ignored by the setter,
        // which leaves 0.5.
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
            // Same rule as LazyViewPager: a forward drag past the threshold adds position + 1, and
            // a backward drag whose visible share 1 - offset reaches the threshold adds position.
            // It only fires when the adapter still reports the item as lazy.
            if (getCurrentItem() == position) {
                if (positionOffset >= initLazyItemOffset && lazyAdapter.isLazyItem(position + 1)) {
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnabled){
            return super.onInterceptTouchEvent(ev);
        }else {
            // Returning false lets child views keep the gesture instead of the pager taking it
            // over.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled){
            return super.onTouchEvent(ev);
        }else {
            // Returning true consumes the event without passing it to ViewPager, so no drag or
            // fling moves the page.
            return true;
        }

    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        // An adapter that is not a LazyAdapter leaves lazyAdapter null, so no pages are added
        // lazily.
        lazyAdapter = (adapter != null && adapter instanceof LazyAdapter) ? (LazyAdapter) adapter : null;
    }
    public void setScroll(boolean scroll){
        scrollEnabled=scroll;
    }
}
