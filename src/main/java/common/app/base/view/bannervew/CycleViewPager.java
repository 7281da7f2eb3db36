/*
 * Makes a view pager loop by wrapping its adapter with one extra page at each end and jumping back
 * to the matching real page once scrolling stops. setAdapter installs the wrapper and starts on
 * the first real page. The page listener, always installed through the overridden setter, records
 * the selected position and, when the pager goes idle on an end page, moves to its real twin
 * without animation. Any listener the caller sets receives the raw wrapper positions.
 */
package common.app.base.view.bannervew;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CycleViewPager extends ViewPager {

    public LoopPagerAdapter wrapperAdapter;

    public CycleViewPager(Context context) {
        super(context);
        // Passing null still installs the loop listener, so the edge jumps work even if no
        // listener is ever set.
        setOnPageChangeListener(null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(null);
    }


    @Override
    public void setAdapter(PagerAdapter adapter) {
        wrapperAdapter = new LoopPagerAdapter(adapter);
        super.setAdapter(wrapperAdapter);
        setCurrentItem(1); // 这里设置进去时显示真正的第一项

    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(new LoopPageChangeListener(listener));
    }


    public class LoopPagerAdapter extends PagerAdapter {

        public LoopPagerAdapter(PagerAdapter wrappedAdapter) {
            this.wrappedAdapter = wrappedAdapter;
            // Forwarding the wrapped adapter's change events makes the pager recount pages when
            // the real data changes.
            wrappedAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                public void onInvalidated() {
                    notifyDataSetChanged();
                }
            });
        }

        public PagerAdapter wrappedAdapter;

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            this.wrappedAdapter.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return this.wrappedAdapter.getCount() + 2; // 这里要区别真正的item数目
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Maps wrapper positions to real ones; with 3 real pages, wrapper pages 0 to 4 map to
            // 2, 0, 1, 2, 0, so each end shows the real page from the far side.
            position = position == 0 ? this.wrappedAdapter.getCount() - 1
                    : position == this.wrappedAdapter.getCount() + 1 ? 0
                    : position - 1;
            return this.wrappedAdapter.instantiateItem(container, position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return this.wrappedAdapter.isViewFromObject(view, object);
        }

    }

    public class LoopPageChangeListener implements OnPageChangeListener {
        public LoopPageChangeListener(OnPageChangeListener delegate) {
            this.delegate = delegate;
        }

        public OnPageChangeListener delegate;
        public int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegate != null) {
                delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegate != null) {
                delegate.onPageScrollStateChanged(state);
            }
            if (state == SCROLL_STATE_IDLE) {
                int count = wrapperAdapter.getCount();
                // scrollState holds the last selected position; with 3 real pages (count 5),
                // settling on 4 jumps to 1 and settling on 0 jumps to 3, each showing the same
                // real page as before the jump.
                if (scrollState == count - 1) {
                    setCurrentItem(1, false);
                } else if (scrollState == 0) {
                    setCurrentItem(count - 2, false);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            scrollState = position;
            if (delegate != null)
                delegate.onPageSelected(position);
        }
    }
}
