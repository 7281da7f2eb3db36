/*
 * Shows a three-page wallet screen: three text tabs, a pager of three LoanWalletFragment pages
 * created with indices 0 to 2, and a thin cursor view that slides under the selected tab.
 * initViews looks up the views, and initData then sizes the cursor, wires the tab clicks and
 * builds the pager. Tab clicks and page swipes both end in updateTabColors, and a page change also
 * animates the cursor and marks the new fragment visible. currentPage is shared between the
 * animation start point and the fragment lookup.
 */
package com.shop.app.merchants.merchants.ui;

import app.common.util.TimeFormatter;

import app.merchants.adapter.BusinessFragmentAdapter;

import app.merchant.commodity.management.LoanWalletFragment;

import com.calberel.app.R;
import app.res.ResourceIds;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import common.app.mall.BaseActivity;
import common.app.my.view.LazyViewPager;

import java.util.ArrayList;

public class LoanWallet  extends BaseActivity implements View.OnClickListener {

    private TextView tab1, tab2, tab3;

    private ArrayList<Fragment> fragments;

    LazyViewPager viewPager;

    /**
     * Extra spacing per tab in px; it stays 0 here, so each cursor step equals tabWidth.
     */
    private int cursorPadding = 0;

    /**
     * Screen width split into thirds; set by setupCursor and read when the page listener is built.
     */
    private int tabWidth;

    /**
     * Page the cursor currently sits under; starts at 0 and is replaced in onPageSelected only
     * after the animation has read its old value.
     */
    private int currentPage;

    private View cursor;

    private TextView totalMoneyText;

    @Override
    public void initViews() {
        super.initViews();
        LinearLayout topLayout = findViewById(ResourceIds.top_lin);
        tab1 = findViewById(ResourceIds.tv_guid1);
        tab2 = findViewById(ResourceIds.tv_guid2);
        tab3 = findViewById(ResourceIds.tv_guid3);
        this.viewPager = findViewById(ResourceIds.viewpager);
        cursor = findViewById(ResourceIds.cursor);
        totalMoneyText = findViewById(ResourceIds.totalmoneyTextView);
    }

    private void setupCursor(){
        //cursor
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = getWindowManager();
        wm.getDefaultDisplay().getMetrics(dm);
        // Integer division, so a 1080 px wide screen gives 360 px per tab and any remainder is
        // dropped.
        tabWidth = ((dm.widthPixels) / 3);
        ViewGroup.LayoutParams lp = cursor.getLayoutParams();
        lp.width = TimeFormatter.dipToPx(this, 25.0F);
        lp.height = TimeFormatter.dipToPx(this, 2.0F);
        cursor.setLayoutParams(lp);
    }

    @Override
    public void initData() {
        super.initData();

        // Must run before TabPageChangeListener is created below, because that listener reads
        // tabWidth in its field initializer.
        setupCursor();

        findViewById(ResourceIds.back_img).setOnClickListener(view -> finish());

        tab1.setOnClickListener(new TabClickListener(0));
        tab2.setOnClickListener(new TabClickListener(1));
        tab3.setOnClickListener(new TabClickListener(2));

        this.fragments = new ArrayList<>();

        int[] tabs = new int[] {0, 1, 2};
        for (int i = 0; i < 3; i++) {
            LoanWalletFragment fragment = LoanWalletFragment.newInstance(tabs[i]);
            // All three fragments receive the same total TextView.
            fragment.setTotalView(totalMoneyText);
            fragments.add(fragment);
        }

        viewPager.setAdapter(new BusinessFragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new TabPageChangeListener());
        // A limit equal to the page count keeps all three fragments alive rather than recreating
        // them on swipes.
        viewPager.setOffscreenPageLimit(fragments.size());


    }

    /**
     * Colors tab i with the stress color and the other two with the grey text color; an i outside
     * 0 to 2 leaves all three grey.
     */
    private void updateTabColors(int i) {
        int[] colors = new int[3];
        for (int k = 0; k < 3; k ++) {
            //默认选中的颜色
            if(  k == i) {
                colors[k] = getResources().getColor(R.color.default_stress_color);
            } else {
                colors[k] = getResources().getColor(R.color.default_text_three_color);
            }
        }

        tab1.setTextColor(colors[0]);
        tab2.setTextColor(colors[1]);
        tab3.setTextColor(colors[2]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_loanwallet);
    }

    @Override
    public void onClick(View view) {

    }

    public class TabClickListener implements View.OnClickListener {
        private int tabIndex = 0;

        public TabClickListener(int index) {
            this.tabIndex = index;
        }

        @Override
        public void onClick(View view) {
            // Switches the pager to this listener's fixed index and recolors at once; if the page
            // actually changes, onPageSelected also moves the cursor.
            viewPager.setCurrentItem(tabIndex);

            updateTabColors(tabIndex);
        }
    }

    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Fixed when the listener is created: with padding 0 and tabWidth 360 this is 360 px per
         * page step.
         */
        private int lastOffset = cursorPadding *2 + tabWidth;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            //cursor animate
            TranslateAnimation animation = new TranslateAnimation (lastOffset *currentPage, lastOffset * position, 0, 0);
            // The animation was built from the old currentPage, so going from page 0 to page 2
            // with a 360 px step slides from 0 to 720 px.
            currentPage = position;

            animation.setFillAfter(true);// True:图片停在动画结束位置

            animation.setDuration(200);

            cursor.startAnimation(animation);

            updateTabColors(position);
            //动态重置fragment提示信息

            LoanWalletFragment currRwFragment = (LoanWalletFragment) fragments.get(currentPage) ;
            // Looks up the fragment by the new currentPage and marks it as visible to the user.
            currRwFragment.setUserVisibleHint(true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
