/*
 * Shows a title bar over a row of equal-width tabs and a ViewPager, with one page for each entry
 * of a string-array resource. initViews reads the titles and builds one FinanceRecordItemFragment
 * per title. initEvents then hands both to a pager adapter and links the TabLayout to it.
 * initViews must run first, or the adapter would read a null title array and an empty fragment
 * list. The title array and the fragment list are shared state, and their indexes must line up.
 */
package com.app.base.fragment.me.wallet.item.finance;

import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.base.BaseFragment2;

import app.core.ui.page.asset.wallet.record.finance.item.FinanceRecordItemFragment;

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

public class FinanceRecordFragment extends BaseFragment2  {
    /**
     * FinanceRecordFragment_ViewBinding fills in all four view fields during ButterKnife.bind;
     * each comes from the shared fragment_common_tab layout.
     */
    @BindView(R.id.common_top_bar)
    public TopBackBar mCommonTopBar;
    @BindView(R.id.common_tab_spacer)
    public Space mCommonTabSpacer;
    @BindView(R.id.common_tab)
    public TabLayout mCommonTab;
    @BindView(R.id.common_vp)
    public ViewPager mCommonVp;

    /**
     * Stays null until initViews runs; its length is the page count, and entry i is the title of
     * page i.
     */
    public String[] tabTitles;

    /**
     * Filled in title order, so the fragment at index i is the one built from tabTitles[i].
     */
    public List<BaseFragment2> tabFragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_tab, container, false);
        // Views are bound before super.onCreateView runs, so the fields are already set if any
        // code it calls reaches them; the returned Unbinder is kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void initViews() {
        // 设置Tab标题
        tabTitles = getResources().getStringArray(R.array.me_wallet_record_financial);
        // The back arrow finishes the whole hosting activity rather than popping a fragment.
        mCommonTopBar.setLeftClickListener(v -> {
            mActivity.finish();
        });
        mCommonTopBar.setTitleRes( R.string.me_wallet_function_finance_record, R.color.default_titlebar_title_color);
        for (int i = 0; i < tabTitles.length; i++) {
            BaseFragment2 itemFragment = FinanceRecordItemFragment.newInstance(tabTitles[i]);
            tabFragments.add(itemFragment);
        }
        setTabModel(mCommonTab);
    }

    /** 标签平分整行，不滚动 */
    public void setTabModel(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }


    @Override
    public void initEvents() {
        // The adapter returns the prebuilt fragments by position; FragmentPagerAdapter calls
        // getItem only for a position whose fragment the child manager does not already hold.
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
        // This runs after setAdapter, so the tabs are built from getPageTitle and tab taps stay in
        // step with page swipes.
        mCommonTab.setupWithViewPager(mCommonVp);
    }


}
