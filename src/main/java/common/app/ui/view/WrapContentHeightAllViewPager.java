/*
 * A ViewPager that sizes its height from the current page and lazily adds pages while the user
 * drags. When its adapter is a LazyAdapter, scrolling past a threshold fraction of a page asks the
 * adapter to add the page being revealed, inside a startUpdate and finishUpdate pair. Measuring
 * gives the pager the current page's natural height, with 800 pixels as the floor.
 */
package common.app.ui.view;

import com.calberel.app.R;
import app.core.ui.lazy.LazyAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 高度可以支持wrap_content的ViewPager
 */
public class WrapContentHeightAllViewPager extends ViewPager {
	// 首次加载偏移转换程度
	public float initLazyItemOffset = 0.5f;
	/**
	 * Set only through setAdapter. It is null when the adapter is not a LazyAdapter, which turns
	 * lazy loading off.
	 */
	public LazyAdapter lazyLoader;
	public HashMap<Integer, Integer> measuredHeights = new LinkedHashMap<Integer, Integer>();

	public WrapContentHeightAllViewPager(Context context) {
		super(context);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (lazyLoader != null) {
			// Equal positions mean the next page is being revealed; a larger current item means
			// the previous page is. Example: current 3, position 2, offset 0.4 gives 1 - 0.4 =
			// 0.6, which reaches 0.5, so page 2 is added.
			if (getCurrentItem() == position) {
				int nextPosition = position + 1;
				if (positionOffset >= initLazyItemOffset && lazyLoader.isLazyItem(nextPosition)) {
					lazyLoader.startUpdate(this);
					lazyLoader.addLazyItem(this, nextPosition);
					lazyLoader.finishUpdate(this);
				} 
			} else if(getCurrentItem() > position) {
				if ((1.0f - positionOffset) >= initLazyItemOffset && lazyLoader.isLazyItem(position)) {
					lazyLoader.startUpdate(this);
					lazyLoader.addLazyItem(this, position);
					lazyLoader.finishUpdate(this);
				}
			}
		}
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item, false);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	/**
	 * @param initLazyItemOffset
	 *            0 - 1
	 */
	public void setInitLazyItemOffset(float initLazyItemOffset) {
		// Values outside (0, 1] are ignored and the old threshold stays; for example, passing 0
		// keeps 0.5.
		if (initLazyItemOffset > 0 && initLazyItemOffset <= 1) {
			this.initLazyItemOffset = initLazyItemOffset;
		}
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		lazyLoader = (adapter != null && adapter instanceof LazyAdapter) ? (LazyAdapter) adapter : null;
	}

	public WrapContentHeightAllViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LazyViewPager);
		setInitLazyItemOffset(ta.getFloat(R.styleable.LazyViewPager_init_lazy_item_offset, 0.5f));
		ta.recycle();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int currentItem = getCurrentItem();
		int childHeight = getChildCount();
		// Example: a page measuring 600 gives 800, and one measuring 1200 gives 1200. If the
		// current item has no child at its index, 800 is used.
		final int min_value = 800;
		int height = min_value;
		if (currentItem < childHeight) {
			View tab = getChildAt(currentItem);
			tab.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int h = tab.getMeasuredHeight();
			if (h > min_value) {
				height = h;
			}
			measuredHeights.put(currentItem, height);
		}
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

	}
}
