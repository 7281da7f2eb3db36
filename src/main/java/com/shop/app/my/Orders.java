/*
 * Hosts one OrdersAllFragment per entry of STATUS in a ViewPager, with a scrolling TabLayout above
 * it. Pages load lazily: selecting a page calls its lazyLoad. A tab calls selectOrderType to
 * refresh the list of another status after an order changes.
 */
package com.shop.app.my;

import app.order.ui.OrdersAllFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calberel.app.R;
import com.google.android.material.tabs.TabLayout;

import common.app.base.base.BaseActivity;
import common.app.base.view.TopBackBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：全部、待付款、待发货、待收货、待评价、售后六个标签页，"pd" 指定打开的标签。
 */
public class Orders extends BaseActivity {
    /**
     * Order status of each tab, as OrdersAllFragment takes it.
     */
    public static final int[] STATUS = {-1, 1, 2, 3, 4, 6};

    public List<OrdersAllFragment> fragments = new ArrayList<>();
    public String[] titles;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_common_tab);
        TopBackBar topBar = findViewById(R.id.common_top_bar);
        topBar.setTitleRes(R.string.orders_manage, R.color.default_titlebar_title_color);
        topBar.setLeftClickListener(v -> finish());
        String[] names = getResources().getStringArray(R.array.corder_tab);
        // Titles come from the corder_tab array, and positions past its end fall back to the
        // after-sale string. With five names, for example, the sixth tab still gets a title.
        titles = new String[STATUS.length];
        for (int i = 0; i < STATUS.length; i++) {
            titles[i] = i < names.length ? names[i] : getString(R.string.orders_tab_aftersale);
            fragments.add(OrdersAllFragment.newInstance(STATUS[i], ""));
        }
        viewPager = findViewById(R.id.common_vp);
        // A limit equal to the page count keeps every fragment alive once it is created.
        // selectOrderType can then reach any of them, and tabs keep their lists when left.
        viewPager.setOffscreenPageLimit(STATUS.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragments.get(position).lazyLoad();
            }
        });
        TabLayout tabLayout = findViewById(R.id.common_tab);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        // Only values 1 to 5 move the pager; 0, negative or too-large values leave the first tab
        // showing.
        int tab = getIntent().getIntExtra("pd", 0);
        if (tab > 0 && tab < STATUS.length) {
            viewPager.setCurrentItem(tab);
            fragments.get(tab).lazyLoad();
        }
    }

    /**
     * Called by a tab after an order changed state: the tab of that status reloads its list, and
     * with action it is also shown.
     */
    public void selectOrderType(int status, boolean action) {
        for (int i = 0; i < STATUS.length; i++) {
            // For example, status 3 matches index 3, so only that tab reloads. A status absent
            // from STATUS, such as 5, changes nothing.
            if (STATUS[i] == status) {
                // A fragment whose view is not yet created is not reloaded here.
                if (fragments.get(i).getView() != null) {
                    fragments.get(i).reloadOrders();
                }
                if (action) {
                    viewPager.setCurrentItem(i);
                }
            }
        }
    }
}
