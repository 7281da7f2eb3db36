package app.core.ui.lazy;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter whose pages may be held back until the pager asks for them: a lazy viewpager
 * calls startUpdate, addLazyItem and finishUpdate once a swipe passes its threshold.
 */
public abstract class LazyAdapter<T> extends PagerAdapter {
    public SparseArray<T> lazyItems = new SparseArray<>();
    public T currentItem;

    public abstract T addLazyItem(ViewGroup container, int position);

    public boolean isLazyItem(int position) {
        return lazyItems.get(position) != null;
    }

    public T getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentItem = (T) object;
    }
}
