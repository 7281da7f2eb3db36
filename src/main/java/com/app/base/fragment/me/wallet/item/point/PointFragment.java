/*
 * Wallet points screen: a title bar over a row of equal-width tabs and a ViewPager, with one
 * PointItemFragment per title in the me_wallet_point_financial array. initViews fills the title
 * array and the fragment list. initEvents then builds the pager adapter over them, so it depends
 * on initViews having run. Index i of the titles and index i of the fragments describe the same
 * page.
 */
package com.app.base.fragment.me.wallet.item.point;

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
 * 功能：钱包中的积分
 */
public class PointFragment extends BaseFragment2 {

    @BindView(R.id.common_top_bar)
    public TopBackBar mCommonTopBar;
    @BindView(R.id.common_tab_spacer)
    public Space mCommonTabSpacer;
    @BindView(R.id.common_tab)
    public TabLayout mCommonTab;
    @BindView(R.id.common_vp)
    public ViewPager mCommonVp;

    /**
     * Set in initViews; both the page count and the page titles are read from it.
     */
    public String[] tabTitles;

    /**
     * Built in title order, so index i matches tabTitles[i] and pager position i.
     */
    public List<BaseFragment2> tabFragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_tab, container, false);
        // Binding comes before super.onCreateView, so the view fields are set if any code it calls
        // touches them.
        mUnbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void initViews() {
        // 设置Tab标题
        tabTitles = getResources().getStringArray(R.array.me_wallet_point_financial);
        // Tapping back closes the hosting activity itself.
        mCommonTopBar.setLeftClickListener(v -> {
            mActivity.finish();
        });
        mCommonTopBar.setTitleRes( R.string.me_wallet_function_finance_record, R.color.default_titlebar_title_color);
        for (int i = 0; i < tabTitles.length; i++) {
            BaseFragment2 itemFragment = PointItemFragment.newInstance(tabTitles[i]);
            tabFragments.add(itemFragment);
        }
        // MODE_FIXED gives every tab an equal share of the row, with no scrolling.
        mCommonTab.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void initEvents() {
        // getItem hands back the fragments built in initViews; FragmentPagerAdapter asks for a
        // position only when the child manager has no fragment for it yet.
        mCommonVp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
        // Must follow setAdapter so the tabs are created from getPageTitle and stay in sync with
        // the pager.
        mCommonTab.setupWithViewPager(mCommonVp);
    }


}
