/*
 * Shows a row of category tabs above a swipeable pager with one fragment per category, and keeps
 * the two in step. A page swipe selects the matching tab, and a tab selection moves the pager and
 * enlarges that tab's label. bind rebuilds the tabs, fragments and pager adapter only when the
 * bound item has a non-empty list and its must-change flag is set. It then clears that flag, so
 * later binds of the same item leave the built views alone.
 */
package app.home.adapter.holder;

import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.ui.picker.adapter.FragmentTabAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.shop.app.base.fragment.mall.adapter.bean.BaseCategoryBean;
import com.shop.app.mall.bean.CategoryBean;
import com.shop.app.mall.fragment.MallClassFragment;

import common.app.my.view.LazyViewPager;

import java.util.ArrayList;

public class MallCategoryHolder extends ViewItemHolder<BaseCategoryBean> {
    public LazyViewPager viewPager;
    public FragmentTabAdapter pagerAdapter;
    public View bodyView;
    /**
     * Static, so one height is shared by every instance; bind applies it as the body height, and a
     * value of 0 gives the body no height.
     */
    public static int tabHeight;
    public TabLayout tabLayout;
    /**
     * One fragment per tab, in tab order, so index i here and tab position i show the same
     * category.
     */
    public ArrayList<Fragment> fragments=new ArrayList<>();

    public MallCategoryHolder(View itemView) {
        super(itemView);
        tabLayout = (TabLayout) itemView.findViewById(ViewIds.category_tab);
        viewPager = (LazyViewPager) itemView.findViewById(ViewIds.viewpage_product_list);
        bodyView = itemView.findViewById(ViewIds.item_body);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs when the user swipes. Selecting a tab that is already selected goes to
                // onTabReselected, which does nothing, so the two listeners do not keep calling
                // each other.
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                tab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // the cast picks the base-listener overload of addOnTabSelectedListener
        tabLayout.addOnTabSelectedListener((TabLayout.BaseOnTabSelectedListener) new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Labels grow to 20 when selected and shrink back to 15 when unselected; a tab
                // with no custom view only moves the pager.
                View view = tab.getCustomView();
                if (view != null) {
                    TextView  text = (TextView) view.findViewById(ViewIds.category_name);
                    text.setTextSize(20);
                }
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView  text = (TextView) view.findViewById(ViewIds.category_name);
                    text.setTextSize(15);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    public static MallCategoryHolder createHolder(Context context, ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.mall_tabcategory_product, parent, false);
        return new MallCategoryHolder(itemView);
    }
    @Override
    public void bind(Context context, BaseCategoryBean item) {
        // A null, empty or unchanged item returns early and leaves the current tabs and pages in
        // place.
        if (item==null || item.getList() ==null || item.getList().size()<1 || !item.isMustChange()){
            return ;
        }
            // Cleared before the rebuild so that a later bind of the same item returns early
            // instead of rebuilding again.
            item.setMustChange(false);
             // Both collections are emptied before refilling; without this, each rebuild would
             // append a second set of tabs and fragments after the first.
             fragments.clear();
             tabLayout.removeAllTabs();
            for (int i = 0; i < item.getList().size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.mall_tabcategory_item, null, false);
                View leftView = view.findViewById(ViewIds.left_view);
                ImageView chooseImage = (ImageView) view.findViewById(ViewIds.product_choose);
                TextView text = (TextView) view.findViewById(ViewIds.category_name);
                text.setTextColor(context.getResources().getColorStateList(R.color.main_tab_category_color));
                chooseImage.setImageResource(R.drawable.main_tabcategory_selector);
                // Index 0 starts at the selected size because it is the tab selected at the end of
                // bind; the others keep the layout's size until they are first unselected.
                if (i == 0) {
                    text.setTextSize(20);
                }
                CategoryBean categoryBean = item.getList().get(i);
                text.setText(categoryBean.getCategory_name());
                // Only the last tab shows leftView: with 3 categories, indices 0 and 1 hide it and
                // index 2 shows it.
                if (i == item.getList().size() - 1) {
                    leftView.setVisibility(View.VISIBLE);
                } else {
                    leftView.setVisibility(View.GONE);
                }
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setCustomView(view);
                tabLayout.addTab(tab);
                MallClassFragment fragment= MallClassFragment.newInstance(categoryBean.getCategory_id(),categoryBean.getPic());
                fragments.add(fragment);
            }

        bodyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, tabHeight));
        // A new adapter is built on each rebuild using the activity's fragment manager; the
        // context must be a FragmentActivity, or this cast throws ClassCastException.
        pagerAdapter = new FragmentTabAdapter(((FragmentActivity) context).getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        tabLayout.getTabAt(0).select();
        // Posted so the scroll runs after the new tabs are laid out, bringing the tab strip back
        // to its start.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.scrollTo(0,0);
            }
        });

    }
}
