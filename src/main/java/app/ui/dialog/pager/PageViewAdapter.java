/*
 * Pager adapter over a fixed list of page views. Each page is added to the ViewPager when it is
 * needed, and the view itself serves as the page key.
 */
package app.ui.dialog.pager;

import androidx.viewpager.widget.PagerAdapter;

import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * PageView页适配器
 */
public class PageViewAdapter extends PagerAdapter {

    public List<View> pages;

    public PageViewAdapter(List<View> pages) {
        this.pages = pages;
    }

	@Override
	public void destroyItem(View pager, int position, Object object) {
		// Positions past the end of the list, such as after the pages list shrank, are skipped
		// instead of throwing.
		if (position < pages.size()) {
			((ViewPager) pager).removeView(pages.get(position));
		}
	}

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public void startUpdate(View view) {

    }

    @Override
    public Object instantiateItem(View view, int position) {
        // 向pager添加view
        ((ViewPager) view).addView(pages.get(position));
        // Returning the view itself lets isViewFromObject match pages by identity.
        return pages.get(position);
    }

    @Override
    public void finishUpdate(View view) {

    }

    /**
     * The inherited result is POSITION_UNCHANGED, so notifyDataSetChanged keeps existing pages in
     * place.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }
}
