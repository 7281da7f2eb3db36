/*
 * Splits a list of menu entries into pages of rowCount × columnCount items, each a RecyclerView
 * grid backed by MallmenuRecAdapter, and pages them in a WrapContentHeightViewPager.
 * setImageResources is the entry point: it clears the old pages, calls buildPages, creates bar
 * indicators when there are at least two pages, and installs a fresh PageViewAdapter. buildPages
 * sets the pager height from the measured first page, or from an estimate of 84dp per row when
 * measuring gives nothing. MenuPageChangeListener colours the selected bar with the theme colour
 * and the others grey.
 */
package common.app.base.view.bannervew;

import app.common.util.TimeFormatter;
import com.calberel.app.R;
import app.core.ViewIds;
import app.ui.dialog.pager.PageViewAdapter;
import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import common.app.base.fragment.mall.MallmenuRecAdapter;
import common.app.ui.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class MenuPageView extends LinearLayout
{
    public Context context;
    /**
     * Together with columnCount, this gives the page capacity; a non-positive product falls back
     * to 8, but columnCount is still used directly as the grid span.
     */
    public int rowCount = 2; // 每页最多2行
    public int columnCount = 4; // 每页最多4列
    public WrapContentHeightViewPager viewPager = null;
    /**
     * The constructor's adapter holds this same list, and buildPages only appends to it, so
     * callers must clear it first, as setImageResources does.
     */
    public List<View> pageViews = new ArrayList<>();
    public ImageView[] indicators = null;
    public LinearLayout indicatorGroup;

    public MenuPageView(Context context)
    {
        super(context);
    }

    public MenuPageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_menu_viewpager, this);
        viewPager = (WrapContentHeightViewPager)findViewById(ViewIds.pager_banner);
        viewPager.addOnPageChangeListener(new MenuPageChangeListener());
        indicatorGroup = (LinearLayout)findViewById(ViewIds.viewGroup);
        viewPager.setAdapter(new PageViewAdapter(pageViews));
    }

    public final class MenuPageChangeListener implements ViewPager.OnPageChangeListener
    {

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        @Override
        public void onPageSelected(int position)
        {
            // Assumes setImageResources has filled indicators; the array length equals the page
            // count, so position indexes it directly.
            indicators[position].setBackgroundColor(ContextCompat.getColor(getContext(), R.color
                    .default_theme_color));
            for (int i = 0; i < indicators.length; i++)
            {
                if (position != i)
                {
                    indicators[i].setBackgroundColor(0xffe6e6e6);
                }
            }

        }
    }

    public final void buildPages(List list)
    {
        // Pages hold max items each, rounded up: 10 items with max 8 give 10/8 = 1 plus a
        // remainder of 2, so 2 pages; an empty list gives 0 pages.
        int max = rowCount * columnCount;
        if (max <= 0)
        {
            max = 2 * 4;
        }
        int pageCount = list.size() / max;
        if (list.size() % max > 0)
        {
            pageCount++;
        }
        for (int i = 0; i < pageCount; i++)
        {
            // The cast requires this view to have been created with an Activity context.
            View view = ((Activity)context).getLayoutInflater().inflate(R.layout.mall_menu, null);
            RecyclerView rvView = (RecyclerView)view.findViewById(ViewIds.menu_list);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, columnCount);
            // Turns off nested scrolling so the grid does not take scroll gestures inside the
            // pager.
            rvView.setNestedScrollingEnabled(false);
            rvView.setLayoutManager(gridLayoutManager);
            int startIndex = i * max;
            int maxIndex = startIndex + max;
            List items = new ArrayList<>();
            // Copies indices from startIndex up to the smaller of maxIndex and the list size; for
            // page 1 of 10 items with max 8, that is indices 8 and 9.
            for (int j = startIndex; j < list.size(); j++)
            {
                if (j < maxIndex)
                {
                    items.add(list.get(j));
                }
            }
            MallmenuRecAdapter adapter = new MallmenuRecAdapter(context);
            adapter.setNavBeans(items);
            rvView.setAdapter(adapter);
            pageViews.add(view);
        }

        int viewHeight = 0;
        if (pageViews.size() > 0)
        {
            View view = pageViews.get(0);
            // Measures the first, fullest page with no size limits to get its natural height; if
            // this reports 0, the fallback below is used.
            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            viewHeight = view.getMeasuredHeight();
        }
        if (viewHeight <= 0)
        {
            // The fallback estimates two 84dp rows when the items exceed one row, for example 5
            // items with 4 columns, and one row otherwise.
            if (list.size() > columnCount)
            {
                viewHeight = TimeFormatter.dpToPx(getContext(), 84.0F) * 2;
            }
            else
            {
                viewHeight = TimeFormatter.dpToPx(getContext(), 84.0F);
            }
        }
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setHeight(viewHeight);
        // Keeps all menu pages attached, so none are rebuilt while the user pages through them.
        viewPager.setOffscreenPageLimit(pageViews.size());
    }

    public void setImageResources(List imageResIds)
    {
        pageViews.clear();
        // Removes the old page views from the pager before buildPages appends new ones.
        viewPager.removeAllViews();

        buildPages(imageResIds);

        viewPager.getAdapter().notifyDataSetChanged();
        indicators = new ImageView[pageViews.size()];
        // With fewer than two pages the bar is hidden and the indicators array is left with null
        // slots.
        if (pageViews.size() < 2)
        {
            indicatorGroup.setVisibility(View.GONE);
        }
        else
        {
            indicatorGroup.removeAllViews();
            indicatorGroup.setVisibility(View.VISIBLE);

            for (int i = 0; i < pageViews.size(); i++)
            {
                ImageView indicator = new ImageView(context);
                // Each bar is 15dp wide and 3dp tall.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(TimeFormatter
                        .dip2px(context, 15), TimeFormatter.dip2px(context, 3));
                indicator.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                indicator.setLayoutParams(params);
                if (i == 0)
                {
                    indicator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color
                            .default_theme_color));
                }
                else
                {
                    indicator.setBackgroundColor(0xffe6e6e6);
                }
                indicators[i] = indicator;
                indicatorGroup.addView(indicators[i]);
            }
        }
        viewPager.setAdapter(new PageViewAdapter(pageViews));
    }
}
