/*
 * Pages a list of product groups through a ViewPager. Each page's view comes from its bean. When
 * the page is created, the grid inside that view gets a fresh adapter filled with the bean's
 * items. When the page is destroyed, the view is removed from the container.
 */
package app.mall.grid.pager;

import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.shop.app.base.fragment.mall.adapter.bean.NewProductsGridBean;
import com.shop.app.base.fragment.mall.adapter.hot.NewProductsGridViewAdapter;

import java.util.List;

/** 最新商品网格分页 */
public class GridPagerAdapter extends PagerAdapter {
    public List<NewProductsGridBean> pages;
    public Context context;

    public GridPagerAdapter(Context context, List<NewProductsGridBean> pages) {
        this.pages = pages;
        this.context = context;
    }

    @Override
    public int getCount() { return pages.size(); }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When the bean has no page view, nothing is added to the container and null is returned
        // as the page key.
        View view = pages.get(position).getPageView();
        if (view != null) {
            GridView gridView = (GridView) view.findViewById(ViewIds.content);
            // A new adapter is built on every instantiation, so a page that is shown again rebinds
            // its items from the bean.
            NewProductsGridViewAdapter adapter = new NewProductsGridViewAdapter(context);
            adapter.setItems(pages.get(position).getMban());
            gridView.setAdapter(adapter);
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }

    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }
}
