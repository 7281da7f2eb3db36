/*
 * Hosts three CollectionFragment pages in a ViewPager, with a row of three tab labels and a thin
 * cursor view under them. initCursor sizes the cursor to one third of the screen width. Each page
 * change slides the cursor by one tab width per page and recolours the labels so the current one
 * uses the stress colour. Tapping a label switches the page. initCursor has to run before the
 * PageChangeListener is built, because that listener reads bmpW once, when it is created.
 */
package com.app.my;

import app.common.util.TimeFormatter;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.calberel.app.R;


import app.ui.picker.adapter.FragmentTabAdapter;
import app.ui.screen.collection.CollectionFragment;
import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;

public class Finance extends BaseActivity implements View.OnClickListener {
    //动画图片
    public View cursor;
    //页卡总数
    private final static int PAGER_COUNT = 3;
    // 动画图片偏移量
    public int offset = 0;
    // 移动条图片的长度
    public int bmpW;
    // 页卡视图
    public ArrayList<Fragment> views;

    public ViewPager viewPager;
    public TextView guideTab1, guideTab2, guideTab3;
    public TitleBarView titleBar;

    @Override
    public void initViews() {
        super.initViews();
        titleBar = findViewById(R.id.title_bar);
        guideTab1 = findViewById(R.id.tv_guid1);
        guideTab2 = findViewById(R.id.tv_guid2);
        guideTab3 = findViewById(R.id.tv_guid3);
        viewPager = findViewById(R.id.viewpager);
        cursor = (View) findViewById(R.id.cursor);
    }


    public void initCursor() {
        WindowManager windowManager = getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // 获取分辨率宽度
        int screenW = displayMetrics.widthPixels;
        // Integer division, so a 1080-pixel-wide screen gives 360 and any remainder pixels are
        // dropped.
        bmpW = screenW / PAGER_COUNT;
        ViewGroup.LayoutParams layoutParams = cursor.getLayoutParams();
        layoutParams.width = bmpW;
        // The cursor gets a fixed height of 2 dp, converted to pixels by TimeFormatter.dpToPx.
        layoutParams.height = TimeFormatter.dpToPx(this, 2.0F);
        cursor.setLayoutParams(layoutParams);
    }

    /**
     * Written for exactly three labels: indexes 0 to 2 map to guideTab1 to guideTab3, and a
     * position outside that range leaves all three in the plain colour.
     */
    public final void highlightTab(int position) {
        int[] changeColor = new int[PAGER_COUNT];
        for (int i = 0; i < PAGER_COUNT; i++) {
            if (i == position) {
                changeColor[i] = getResources().getColor(R.color.default_stress_color);
            } else {
                changeColor[i] = getResources().getColor(R.color.default_text_three_color);
            }
        }
        guideTab1.setTextColor(changeColor[0]);
        guideTab2.setTextColor(changeColor[1]);
        guideTab3.setTextColor(changeColor[2]);
    }

    @Override
    public void initData() {
        super.initData();
        initCursor();

        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        guideTab1.setOnClickListener(new TabClickListener(0));
        guideTab2.setOnClickListener(new TabClickListener(1));
        guideTab3.setOnClickListener(new TabClickListener(2));

        // 将要分页显示的View装入数组中
        views = new ArrayList<>();


        CollectionFragment fragment1 = new CollectionFragment();
        CollectionFragment fragment2 = new CollectionFragment();
        CollectionFragment fragment3 = new CollectionFragment();
        views.add(fragment1);
        views.add(fragment2);
        views.add(fragment3);

        // 设置Adapter
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), views);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);//设置viewPager的当前页
        // 设置ViewPager事件监听
        viewPager.addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_finance);
    }


    /**
     * 使用ViewPager内容滑动监听进行控制
     */

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        // 每切换一页游标移动的距离
        public int tabDistance = offset * 2 + bmpW;

        @Override
        public void onPageSelected(int position) {
            // Slides from the previous page's offset to the new one, so with bmpW at 360, going
            // from page 0 to page 2 moves from 0 to 720 pixels. The start point is read from
            // selectedIndex before the next line overwrites it.
            Animation animation = new TranslateAnimation(tabDistance * selectedIndex, tabDistance * position, 0, 0);
            //设置为当前位置
            selectedIndex = position;
            // fillAfter keeps the cursor at its end position, because a view animation otherwise
            // snaps back when it finishes.
            animation.setFillAfter(true);
            animation.setDuration(200);
            cursor.startAnimation(animation);
            highlightTab(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }


        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Index of the page the cursor currently sits under, used as the start point of the next
     * slide.
     */
    public int selectedIndex = 0;

    public class TabClickListener implements View.OnClickListener {
        public int tabIndex = 0;

        public TabClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View view) {
            // Switching to a different page also fires onPageSelected, which moves the cursor, so
            // highlightTab runs twice with the same index.
            viewPager.setCurrentItem(tabIndex);
            highlightTab(tabIndex);
        }
    }
}
