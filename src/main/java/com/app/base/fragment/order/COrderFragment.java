/*
 * Order management screen: a scrollable tab row over a ViewPager with one OrderItemFragment per
 * title in the corder_tab array, opening on a tab the caller can choose. getBundleData turns a
 * String parameter into tabIndex, initViews builds the titles and pages, and initEvents installs
 * the adapter and selects tabIndex. The caller's choice only takes effect if it is parsed before
 * initEvents runs. tabIndex starts at 1, so with no usable parameter the second tab opens.
 */
package com.app.base.fragment.order;

import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.base.BaseFragment2;

import app.ui.order.OrderItemFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.calberel.app.R;

import common.app.base.view.TopBackBar;

import java.util.ArrayList;
import java.util.List;

public class COrderFragment extends BaseFragment2 {


    @BindView(R.id.common_tab)
    public TabLayout mCorderTab;
    @BindView(R.id.common_vp)
    public ViewPager mCorderVp;
    @BindView(R.id.common_top_bar)
    public TopBackBar mCorderTopBar;

    /**
     * One fragment per title, in title order, so positions line up with tabTitles and with
     * tabIndex.
     */
    public List<BaseFragment2> tabFragments = new ArrayList<>();
    /**
     * Tab标题
     */
    public String[] tabTitles;
    /**
     * 需要传递过来的标签
     */
    public int tabIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_tab, container, false);
        // Binding comes before super.onCreateView, so the view fields are set if any code it calls
        // uses them.
        mUnbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void getBundleData(boolean beNewCreated) {
        super.getBundleData(beNewCreated);
        try {
            // Only a String parameter is read; null or any other type leaves tabIndex unchanged.
            if (mParamData instanceof String) {
                // The passed value replaces the current index, so repeated calls do not shift it.
                tabIndex = Integer.parseInt((String) mParamData);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // A non-numeric string such as "abc" falls back to index 1; "0" would select the first
            // tab.
            tabIndex = 1;
        }
    }

    @Override
    public void initViews() {
        mCorderTopBar.setLeftClickListener(v -> {
            mActivity.finish();
        });
        mCorderTopBar.setTitleRes( R.string.orders_manage, R.color.default_titlebar_title_color);
        // 设置Tab标题
        tabTitles = getResources().getStringArray(R.array.corder_tab);
        // MODE_SCROLLABLE keeps each tab at its natural width and lets the row scroll sideways.
        mCorderTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < tabTitles.length; i++) {
            BaseFragment2 itemFragment = OrderItemFragment.newInstance(tabTitles[i]);
            tabFragments.add(itemFragment);
        }

    }


    @Override
    public void initEvents() {
        // The adapter returns the prebuilt fragments by position; FragmentPagerAdapter calls
        // getItem only for positions the child manager does not hold yet.
        mCorderVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }
        });
        // Called after setAdapter so the tabs come from getPageTitle; the following setCurrentItem
        // relies on ViewPager clamping an index outside 0..count-1, so with 5 titles a tabIndex of
        // 9 opens index 4.
        mCorderTab.setupWithViewPager(mCorderVp);

        // 设置mCorderVp的默认标签
        mCorderVp.setCurrentItem(tabIndex);
    }


}
