/*
 * Shows a two-page search screen whose pages are switched by swiping or by tapping one of two tab
 * labels, with the search keyword read from the launching intent. On startup, initViewAndData
 * looks up the views, then builds the pager, the two search fragments and the listeners. The
 * current page is kept in currentPage and shared by the page listener and the cursor animation. A
 * thin cursor view slides under the selected tab, and refreshTab highlights that tab's text
 * colour.
 */
package com.shop.app.taobaoke.malltab;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.common.util.TimeFormatter;
import app.ui.picker.adapter.FragmentTabAdapter;
import com.calberel.app.R;
import app.shop.tbk.search.SearchFragment;
import app.shop.tbk.search.SimpleSearchFragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.my.view.LazyViewPager;

import java.util.ArrayList;

public class MySearch extends BaseActivity<MainViewModle> implements View.OnClickListener {

    public String keyword;

    public LazyViewPager viewPager;
    /*标签按钮*/
    public TextView tabText1;
    public TextView tabText2;

    public View cursor;
    public ArrayList<Fragment> fragments;// Tab页面列表
    public int currentPage = 0;// 当前页卡编号
    public int cursorWidth;// 游标宽度
    public int cursorOffset = 0;// 动画图片偏移量

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mysearch_tbk;
    }


    @Override
    public void initViewAndData(Bundle savedInstanceState) {
        // keyword may be null if the intent carries no "keyword" extra; nothing in this class
        // reads it afterwards.
        keyword = getIntent().getStringExtra("keyword");
        // initViews must run first because setupPager uses tabText1, tabText2, viewPager and
        // cursor, which would still be null otherwise.
        initViews();
        setupPager();
    }

    @Override
    public boolean handleError(String err, String tag) {
        return false;
    }

    @Override
    public void onResponse(String type, Object data) {

    }


    public final void initCursorSize() {
        // Fixes the cursor at 80dp wide and 2dp tall. cursorWidth must be set before a
        // PageChangeListener is created, because that listener copies it into cursorX.
        cursorWidth = TimeFormatter.dpToPx(this, 80.0F);
        ViewGroup.LayoutParams params = cursor.getLayoutParams();
        params.width = cursorWidth;
        params.height = TimeFormatter.dpToPx(this, 2.0F);
        cursor.setLayoutParams(params);
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Horizontal distance between tab positions, computed once at construction. With
         * cursorOffset 0 it equals cursorWidth, so on a density-2 screen it is 160px.
         */
        public int cursorX = cursorOffset * 2 + cursorWidth;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // Builds the animation from the old page's x before currentPage is overwritten. For
            // example, going from page 0 to 1 moves the cursor from 0 to 160px.
            Animation animation = new TranslateAnimation(currentPage * cursorX, cursorX * position, 0, 0);
            currentPage = position;
            // Without fill-after the view would snap back to its layout position once the 200ms
            // animation ends.
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(200);
            cursor.startAnimation(animation);
            refreshTab(position);
        }
    }

    /**
     * The tab at index gets the highlight colour and the other gets white. An index outside 0..1
     * leaves both tabs white.
     */
    public final void refreshTab(int index) {
        int[] colors = new int[2];
        for (int i = 0; i < 2; i++) {
            if (i == index) {
                colors[i] = getResources().getColor(R.color.color_fceb5d);
            } else {
                colors[i] = getResources().getColor(R.color.white);
            }
        }
        tabText1.setTextColor(colors[0]);
        tabText2.setTextColor(colors[1]);
    }

    public class TabClickListener implements View.OnClickListener {
        public int index = 0;

        public TabClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Besides moving the pager, recolours the tabs straight away rather than waiting for
            // the page-change callback.
            viewPager.setCurrentItem(index);
            refreshTab(index);
        }
    }

    public void setupPager() {
        initCursorSize();
        tabText1.setOnClickListener(new TabClickListener(0));
        tabText2.setOnClickListener(new TabClickListener(1));

        fragments = new ArrayList<>();
        SearchFragment searchFragment = new SearchFragment();
        SimpleSearchFragment simpleSearchFragment = new SimpleSearchFragment();

        // The order of the list sets page indices: 0 is the full search fragment under tabText1,
        // and 1 is the simple one under tabText2.
        fragments.add(searchFragment);
        fragments.add(simpleSearchFragment);
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new PageChangeListener());

        // With only two pages, a limit of 2 keeps both fragments alive while the other is shown.
        viewPager.setOffscreenPageLimit(2);
    }

    public void initViews() {
        LinearLayout status_bar = (LinearLayout) findViewById(R.id.status_bar);
        // The cast holds only while the status_bar view's parent is a LinearLayout in the layout
        // file.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) status_bar.getLayoutParams(); //current LinearLayout java 俗称动态代码布局 。父容器是那个布局，就创建那个布局的LayParams
        linearParams.height = StatusBarUtil.getStatusBarHeight(this);// 控件的高设为状态栏高度
        status_bar.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

        tabText1 = (TextView) findViewById(R.id.tv_guid1);
        tabText2 = (TextView) findViewById(R.id.tv_guid2);
        findViewById(R.id.backImageView).setOnClickListener(this);
        viewPager = (LazyViewPager) findViewById(R.id.viewpager);
        cursor = findViewById(R.id.cursor);
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener; tapping it closes the screen.
        if (v.getId() == R.id.backImageView) {
            finish();
        }
    }
}
