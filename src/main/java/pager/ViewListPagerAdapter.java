/*
 * Backs a ViewPager with a fixed list of ready-made views, and each page's key object is the view
 * itself, so isViewFromObject can compare by identity.
 */
package pager;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

public class ViewListPagerAdapter extends PagerAdapter {
	public List<View> pageViews = null;

	public ViewListPagerAdapter(Context context, List<View> pageViews) {
		this.pageViews = pageViews;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(pageViews.get(position), 0);
		return pageViews.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pageViews.get(position));
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
