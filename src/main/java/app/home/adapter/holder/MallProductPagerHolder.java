/*
 * Drives a pager whose pages are category fragments, one for each unit of the bound item's sum,
 * and moves the pager to the item's position. bind rebuilds the fragments and pager adapter only
 * when the sum no longer matches the fragment count or the item asks for a reload. Otherwise it
 * only changes the current page.
 */
package app.home.adapter.holder;

import app.home.adapter.CategoryPagerAdapter;
import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.shop.app.base.fragment.mall.adapter.bean.BaseMallViewpageProductBean;
import com.shop.app.mall.fragment.MallClassFragment;

import common.app.ui.view.WrapContentHeightAllViewPager;

import java.util.ArrayList;

public class MallProductPagerHolder extends ViewItemHolder<BaseMallViewpageProductBean> {
    public ArrayList<MallClassFragment> fragments=new ArrayList<>();
    public CategoryPagerAdapter pagerAdapter;
    public WrapContentHeightAllViewPager viewPager;

    public MallProductPagerHolder(View itemView, Context context) {
        super(itemView);
        viewPager = (WrapContentHeightAllViewPager) itemView.findViewById(ViewIds.viewpage_product_list);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    public static MallProductPagerHolder createHolder(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.mall_viewpage_product, parent, false);
        return new MallProductPagerHolder(itemView,context);
    }
    @Override
    public void bind(Context context, BaseMallViewpageProductBean item) {

        Log.d("MallYouLikeProducts", "bind()" + item);
        // A null item, an empty list or a zero sum clears the fragment list and returns; the pager
        // keeps its existing adapter.
        if (item == null || item.getList().size() == 0 ||  item.getSum()==0) {
            fragments.clear();
            return;
        }
         // Example: a sum of 3 with 3 fragments and no reload skips straight to setCurrentItem,
         // while a sum of 4 with 3 fragments rebuilds all 4 pages.
         if (item.getSum()!=fragments.size() || item.isLoad()){
            fragments.clear();
             for (int i=0;i<item.getSum();i++){
                 // every page gets the bound item's category id, as both type and image
                 MallClassFragment fragment= MallClassFragment.newInstance(item.getCategoryId(),item.getCategoryId());
                 fragments.add(fragment);
             }
            // The context must be a FragmentActivity, or this cast throws ClassCastException.
            pagerAdapter = new CategoryPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
         }
        viewPager.setCurrentItem(item.getPosition());
        item.isClasschange();
    }


    /**
     * Added to the pager in the constructor; every callback is empty, so page changes trigger
     * nothing here.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
