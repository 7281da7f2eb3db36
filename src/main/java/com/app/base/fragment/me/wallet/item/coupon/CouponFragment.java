/*
 * Shows coupon categories as fixed tabs above a swipeable pager, with one PointItemFragment per
 * title in the me_wallet_coupon_financial array. initViews loads the titles, sets the title bar
 * and builds the pages in title order. initEvents then attaches an adapter that reads tabTitles
 * and fragments on demand, so both must be filled before the pager asks for pages. onCreateView
 * inflates the shared tab layout and binds the views before the base implementation runs.
 */
package com.app.base.fragment.me.wallet.item.coupon;

import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.base.BaseFragment2;

import app.ui.point.PointItemFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.calberel.app.R;

import common.app.base.view.TopBackBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @overview 优惠券分类界面
 */
public class CouponFragment extends BaseFragment2 {


    // 公共的actionbar
    @BindView(R.id.common_top_bar)
    public TopBackBar mCommonTopBar;
    // 标签指示栏的空白view
    @BindView(R.id.common_tab_spacer)
    public Space mCommonTabSpacer;
    // 标签指示栏
    @BindView(R.id.common_tab)
    public TabLayout mCommonTab;
    // 标签指示栏的标题
    public String[] tabTitles;
    // 分类界面的分页显示
    @BindView(R.id.common_vp)
    public ViewPager mCommonVp;
    // 需要添加到界面的fragment
    public List<BaseFragment2> fragments = new ArrayList<>();

    /**
     * The adapter holds no copies: it reads the fields each time, so page count and pages follow
     * tabTitles and fragments.
     */
    @Override
    public void initEvents() {
        // Pages are child fragments, tied to this fragment's lifecycle.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // The count comes from the titles, so fragments must have the same size or getItem
                // goes out of range.
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                // Hands back the prebuilt page at the same index as its title.
                return fragments.get(position);
            }
        };
        mCommonVp.setAdapter(pagerAdapter);
        // Builds one tab per page from getPageTitle and keeps selection synced with swipes.
        mCommonTab.setupWithViewPager(mCommonVp);
    }

    @Override
    public void initViews() {

        // Titles are loaded first because the loop below and the adapter depend on them.
        tabTitles = getResources().getStringArray(R.array.me_wallet_coupon_financial);
        mCommonTopBar.setLeftClickListener(i -> mActivity.finish());
        // The bar title is the finance record string, with the shared default title color.
        mCommonTopBar.setTitleRes(R.string.me_wallet_function_finance_record, R.color.default_titlebar_title_color);
        for (int i = 0; i < tabTitles.length; i++) {
            // Each page is told its title, so pages can tell themselves apart.
            fragments.add(PointItemFragment.newInstance(tabTitles[i]));
        }
        // Fixed mode gives every tab an equal share of the width.
        mCommonTab.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_tab, container, false);
        // Stores the unbinder in the base field for later release.
        mUnbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

}
