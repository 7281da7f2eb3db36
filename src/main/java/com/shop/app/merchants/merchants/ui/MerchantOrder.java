/*
 * Shows merchant orders as a pager of five MerchantOrderListFragment pages, created with indices 0
 * to 4, under a row of six text tabs and a sliding cursor. initViews finds the views, and initData
 * then wires the title bar and tabs, builds the pages, computes the cursor step and opens the page
 * named by the launching intent. Tab clicks only move the pager; the page listener then moves the
 * cursor, focuses the matching tab and recolors the tabs. A result for request 1 reloads the open
 * list, and network replies arrive through OnMessageResponse.
 */
package com.shop.app.merchants.merchants.ui;

import app.common.util.TimeFormatter;

import com.google.gson.reflect.TypeToken;

import app.merchants.adapter.MainPagerAdapter;

import app.merchant.commodity.management.MerchantOrderListFragment;

import com.calberel.app.R;
import app.res.ResourceIds;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.view.LazyViewPager;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

//商户端的订单资情
public class MerchantOrder extends BaseActivity implements View.OnClickListener, BusinessResponse {

    private TitleBarView titleBar;

    private LinearLayout topLayout;

    private TextView tab1, tab2, tab3, tab4,
            tab5, tab6;

    private ArrayList<Fragment> fragments;

    /**
     * Page the cursor sits under; read as the animation start and then replaced by the new
     * position.
     */
    private int currentPage;

    /**
     * Cursor step in px per page, computed in initData from the screen width.
     */
    private int tabWidth;

    private View cursor;

    private LinearLayout tabLayout;

    private Intent intent;

    public LazyViewPager viewPager;

    /**
     * Request helper created at the end of initData, with this activity as its response listener.
     */
    OkHttps http;

    @Override
    public void initViews() {
        super.initViews();

        titleBar = findViewById(ResourceIds.title_bar);
        cursor = findViewById(ResourceIds.cursor);

        topLayout = findViewById(ResourceIds.top);

        tab1 = findViewById(ResourceIds.tv_guid1);
        tab2 = findViewById(ResourceIds.tv_guid2);
        tab3 = findViewById(ResourceIds.tv_guid3);
        tab4 = findViewById(ResourceIds.tv_guid4);

        tab5 = findViewById(ResourceIds.tv_guid5);
        tab6 = findViewById(ResourceIds.tv_guid6);

        viewPager = findViewById(ResourceIds.fragment_view_pager);

        tabLayout = findViewById(ResourceIds.llt_title);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_merchantorder);
    }

    @Override
    public void initData() {
        super.initData();

        intent = getIntent();

        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        tab5.setOnClickListener(this);
        tab6.setOnClickListener(this);

        fragments = new ArrayList<>();

        int[] roles = {0, 1, 2, 3, 4};

        // Each fragment is built from the index at the same position, so page k is created with
        // index k.
        for (int i = 0; i < 5; i ++) {
            MerchantOrderListFragment frag = MerchantOrderListFragment.newInstance(roles[i]);
            fragments.add(frag);
        }

        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new MerchantOrder.TabPageChangeListener());

        //cursor
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        int screenWidth = TimeFormatter.getScreenWidth(wm);

        //分母为5个，间距以dp为单位转化为px
        int leftSpace = TimeFormatter.dipToPx(this, 24.0F);

        // Removes 24 dp of margin before dividing; for example, if dipToPx gives 72 px on a 1080
        // px screen, 1008 px remain.
        screenWidth -= leftSpace;

        // Divided by the page count, five: 1008 / 5 gives a 201 px step, with the remainder
        // dropped.
        tabWidth = screenWidth/fragments.size();

        // Callers choose the opening page with the int extra "pd"; without it the first page
        // opens.
        viewPager.setCurrentItem(intent.getIntExtra("pd", 0));

        // A limit of 6 is above the five pages, so none of them are recreated on swipes.
        viewPager.setOffscreenPageLimit(6);

        http = new OkHttps(this);
        // Registering this activity makes OnMessageResponse the receiver of replies from http.
        http.addResponseListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled; any other result passes through
        // after the superclass call.
        if (resultCode == RESULT_OK && requestCode == 1) {
            int index = viewPager.getCurrentItem();
            MerchantOrderListFragment frag = (MerchantOrderListFragment) fragments.get(index);

            // The page that was open when the result arrived is reloaded, and then the pager moves
            // to page 3.
            frag.reloadOrders();
            viewPager.setCurrentItem(3);
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each tab id to a page index in order; clicks from any other view id do nothing.
        int id = v.getId();
        if (id == ResourceIds.tv_guid1) {
            viewPager.setCurrentItem(0);

        } else if (id == ResourceIds.tv_guid2) {
            viewPager.setCurrentItem(1);

        } else if (id == ResourceIds.tv_guid3) {
            viewPager.setCurrentItem(2);

        } else if (id == ResourceIds.tv_guid4) {
            viewPager.setCurrentItem(3);

        } else if (id == ResourceIds.tv_guid5) {
            viewPager.setCurrentItem(4);

        } else if (id == ResourceIds.tv_guid6) {
            viewPager.setCurrentItem(5);

        }

    }

    /**
     * 设置选项卡点击样式
     */

    private void updateTabColors(int index) {
        // The selected tab gets the stress color and the rest get the grey text color; an index
        // outside 0 to 5 leaves all six grey.
        int[] colors = new int[6];
        for (int k = 0; k < 6; k++) {
            //默认选中的颜色

            if (k == index) {
                colors[k] = getResources().getColor(R.color.default_stress_color);
            } else {
                colors[k] = getResources().getColor(R.color.default_text_three_color);
            }

        }

        tab1.setTextColor(colors[0]);
        tab2.setTextColor(colors[1]);
        tab3.setTextColor(colors[2]);
        tab4.setTextColor(colors[3]);
        tab5.setTextColor(colors[4]);
        tab6.setTextColor(colors[5]);
    }

    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            //cursor animate
            //tabWidth 间距
            TranslateAnimation animation = new TranslateAnimation(tabWidth * currentPage, tabWidth * position, 0, 0);
            // With a 201 px step, going from page 1 to page 3 slides the cursor from 201 to 603
            // px; currentPage is replaced only after both ends are computed.
            currentPage = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setInterpolator(new DecelerateInterpolator());// 使x轴方向上的速度有变换
            animation.setDuration(300);
            cursor.startAnimation(animation);

            //view widget获焦

            tabLayout.getChildAt(position).requestFocus();

            // Runs on every page change, so swipes and tab clicks both end with the same tab
            // highlighted.
            updateTabColors(position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public void OnMessageResponse(int what, String json) {
        // A null response is ignored; response 1 is parsed as a list of strings.
        if (json != null) {
            switch (what) {
                case 1:
                    // Uses the Gson instance from the request helper, with a TypeToken so the
                    // generic element type is kept at runtime; any other request code falls
                    // through the switch.
                    List<String> arrays = http.getGson().fromJson(json, new TypeToken<List<String>>() {
                    }.getType());
                    break;

            }


        }
    }
}
