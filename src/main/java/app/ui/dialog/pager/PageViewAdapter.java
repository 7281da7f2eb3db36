package app.ui.dialog.pager;

import OooO0O0.OooOo.OooO00o.OooO00o_2;

import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * PageView页适配器
 */
public class PageViewAdapter extends OooO00o_2 {

    public List<View> pages;

    public PageViewAdapter(List<View> pages) {
        this.pages = pages;
    }

	@Override
	public void OooO00o(View pager, int position, Object object) {
		// Guards against removing a position that is no longer in the list after pages shrink.
		if (position < pages.size()) {
			((ViewPager) pager).removeView(pages.get(position));
		}
	}

    @Override
    public boolean OooOO0O(View view, Object object) {
        // The object returned when adding a page is the view itself, so identity comparison
        // matches them.
        return view == object;
    }

    @Override
    public int OooO0o0() {
        return pages.size();
    }

    @Override
    public void OooOOoo(View view) {

    }

    /**
     * Adds the page view to the pager and returns that same view as the key for the identity
     * check.
     */
    @Override
    public Object OooO(View view, int position) {
        // 向pager添加view
        ((ViewPager) view).addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void OooO0OO(View view) {

    }

    @Override
    public int OooO0o(Object object) {
        return super.OooO0o(object);
    }

    /**
     * No state is saved, so pages are not restored from a saved state.
     */
    @Override
    public Parcelable OooOOOO() {
        return null;
    }

    @Override
    public void OooOOO(Parcelable state, ClassLoader loader) {

    }
}
