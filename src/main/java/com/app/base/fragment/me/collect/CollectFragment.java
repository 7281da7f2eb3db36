/*
 * Shows the collection screen as fixed tabs above a swipeable pager, with one BuyerTabFragment
 * page per title in the collect_tab string array. initViews loads the titles and builds the page
 * list in the same order, and initEvents installs an adapter that reads both lists, so they must
 * be filled before the pager asks for pages. onCreateView inflates the shared tab layout and binds
 * the views before the base implementation runs.
 */
package com.app.base.fragment.me.collect;

import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.base.BaseFragment2;

import app.buyer.ui.BuyerTabFragment;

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

/**
 * 收藏界面
 */
public class CollectFragment extends BaseFragment2 {

    @BindView(R.id.common_top_bar)
    public TopBackBar mCommonTopBar;
    @BindView(R.id.common_tab)
    public TabLayout mCommonTab;
    @BindView(R.id.common_vp)
    public ViewPager mCommonVp;

    /**
     * Filled from resources in initViews; its length sets how many pages and tabs exist.
     */
    public String[] tabTitles;

    /**
     * Index i must hold the page for tabTitles[i], because the adapter takes its count from
     * tabTitles but its pages from this list.
     */
    public List<BaseFragment2> fragments = new ArrayList<>();

    @Override
    public void initEvents() {
        // Uses the child fragment manager, so the pages live inside this fragment's lifecycle
        // rather than the activity's.
        FragmentPagerAdapter tabPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // One page per title, for example three titles give three pages.
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return tabTitles[i];
            }

            @Override
            public Fragment getItem(int i) {
                // Returns a page built in initViews instead of a new one; the adapter calls this
                // only for positions it has not yet restored from the fragment manager.
                return fragments.get(i);
            }
        };
        mCommonVp.setAdapter(tabPagerAdapter);
        // Creates one tab per adapter page, labelled by getPageTitle, and keeps tab selection and
        // swiping in step.
        mCommonTab.setupWithViewPager(mCommonVp);
    }

    @Override
    public void initViews() {

        // The back arrow closes the whole host activity, not only this fragment.
        mCommonTopBar.setLeftClickListener(v -> mActivity.finish());
        mCommonTopBar.setTitleRes(R.string.me_app_collect, R.color.default_titlebar_title_color);
        tabTitles = getResources().getStringArray(R.array.collect_tab);

        // Fixed mode spreads all tabs across the width with no horizontal scrolling.
        mCommonTab.setTabMode(TabLayout.MODE_FIXED);

        for (int i = 0; i < tabTitles.length; i++) {
            // Each page receives its own title, so pages can tell themselves apart.
            fragments.add(BuyerTabFragment.newInstance(tabTitles[i]));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_tab, container, false);
        // The unbinder is kept in the base field so the bindings can be released later.
        mUnbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

}
