/*
 * Shows four tabs of withdrawal history, each a WithdrawalsListFragment of list type 0 to 3 that
 * shares the intent's "wallet_type". Tapping a tab label and swiping the pager both end in a page
 * selection. CursorPageListener handles each selection: it slides the cursor view under the chosen
 * label and recolors the labels. The slide is computed from tabWidth and currentPosition, so
 * initViews sets tabWidth before it picks the starting page from the "pd" extra. An intent "type"
 * of 1 replaces the title with R.string.duihuanjilu.
 */
package com.app.my;

import app.common.util.TimeFormatter;
import app.ui.picker.adapter.FragmentTabAdapter;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.calberel.app.R;


import common.app.base.base.BaseActivity;
import common.app.my.view.LazyViewPager;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;

public class WithdrawalsList extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    public TitleBarView titleBarView;
    @BindView(R.id.tv_guid1)
    public TextView tvGuid1;
    @BindView(R.id.tv_guid2)
    public TextView tvGuid2;
    @BindView(R.id.tv_guid3)
    public TextView tvGuid3;
    @BindView(R.id.tv_guid4)
    public TextView tvGuid4;
    @BindView(R.id.llt_title)
    public LinearLayout lltTitle;
    @BindView(R.id.cursor)
    public View cursor;
    @BindView(R.id.scroll_view)
    public RelativeLayout scrollView;
    @BindView(R.id.fragment_view_pager)
    public LazyViewPager fragmentViewPager;
    /**
     * Read from the intent with a default of 0; only the value 1 has an effect, which is to change
     * the title.
     */
    public int type;
    public String walletType;
    public ArrayList<Fragment> fragments;
    /**
     * Index of the page the cursor was last moved to, used as the start of the next slide; it
     * begins at 0 to match the cursor resting under the first tab.
     */
    public int currentPosition;
    /**
     * Pixel width of one tab, the distance the cursor moves per page.
     */
    public int tabWidth;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_withdrawalslist);
        initViews();
    }

    /**
     * Binds the views, maps label clicks to pages and fills the pager with four fragments, then
     * sizes the tabs and selects the start page. The page listener is added before
     * setCurrentItem(pd), so a selection made there also goes through CursorPageListener.
     */
    public void initViews() {
        ButterKnife.bind(this);
        titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            titleBarView.setText(getString(R.string.duihuanjilu));
        }
        walletType = getIntent().getStringExtra("wallet_type");
        tvGuid1.setOnClickListener(this);
        tvGuid2.setOnClickListener(this);
        tvGuid3.setOnClickListener(this);
        tvGuid4.setOnClickListener(this);

        fragments = new ArrayList<>();
        // The order of the fragments ties page i to list type i, and onClick and highlightTab both
        // rely on that.
        fragments.add(WithdrawalsListFragment.newInstance(0, walletType));
        fragments.add(WithdrawalsListFragment.newInstance(1, walletType));
        fragments.add(WithdrawalsListFragment.newInstance(2, walletType));
        fragments.add(WithdrawalsListFragment.newInstance(3, walletType));
        fragmentViewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
        fragmentViewPager.addOnPageChangeListener(new CursorPageListener());
        WindowManager windowManager = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int with = TimeFormatter.getScreenWidth(windowManager);
        // The four tabs share the screen width minus 24 dp. For example, if dpToPx gives 72 on a
        // 1080-pixel screen, each tab is (1080 − 72) / 4 = 252 px, and integer division drops any
        // remainder.
        tabWidth = (with - TimeFormatter.dpToPx(this, 24.0F)) / 4;
        // Defaults to 0, the first tab; the value is passed to the pager unchecked.
        int pd = getIntent().getIntExtra("pd",0);
        fragmentViewPager.setCurrentItem(pd);
        // Asks the pager to keep up to four pages around the current one, which is enough to hold
        // all four lists at once.
        fragmentViewPager.setOffscreenPageLimit(4);
        titleBarView.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override public void onBackClick() {
                finish();
            }

            @Override public void onRightClick() {

            }
        });
    }

    /**
     * Each label maps to its page index; the page change that follows, not this method, moves the
     * cursor and sets the colors.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_guid1:
                fragmentViewPager.setCurrentItem(0);
                break;
            case R.id.tv_guid2:
                fragmentViewPager.setCurrentItem(1);
                break;
            case R.id.tv_guid3:
                fragmentViewPager.setCurrentItem(2);
                break;
            case R.id.tv_guid4:
                fragmentViewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Gives the stress color to the label at position and the third text color to the other three;
     * a position outside 0–3 leaves all four labels plain.
     */
    public final void highlightTab(int position) {
        int[] colors = new int[4]; // 存储每个标签的颜色

        // 根据当前选中的tab改变颜色
        for (int i = 0; i < 4; i++) {
            if (i == position) {
                colors[i] = getResources().getColor(R.color.default_stress_color);
            } else {
                colors[i] = getResources().getColor(R.color.default_text_three_color);
            }
        }

        // 更新每个TextView的颜色
        tvGuid1.setTextColor(colors[0]);
        tvGuid2.setTextColor(colors[1]);
        tvGuid3.setTextColor(colors[2]);
        tvGuid4.setTextColor(colors[3]);
    }

    /**
     * 滑动改变
     */
    public class CursorPageListener implements ViewPager.OnPageChangeListener {
        // 页面滑动时调用该方法
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        // 页面选中时调用该方法，position从左到右分别为：0 - 3
        @Override
        public void onPageSelected(int position) {
            // 滑动动画
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    currentPosition * tabWidth,
                    position * tabWidth, 0, 0);
            // Updated only after the animation has taken the old offset, so each slide starts
            // where the last one ended. For example, with tabWidth 252, going from page 1 to page
            // 3 slides from 252 to 756 px.
            currentPosition = position;
            // A view animation moves only the drawing, so fillAfter keeps the cursor drawn at the
            // end offset instead of snapping back to its layout spot under tab 0.
            translateAnimation.setFillAfter(true);
            translateAnimation.setInterpolator(new DecelerateInterpolator());
            translateAnimation.setDuration(300);
            cursor.startAnimation(translateAnimation);
            // 获取对应的标签控件
            lltTitle.getChildAt(position).requestFocus();
            // 标签颜色处理
            highlightTab(position);
        }

        // 页面滑动状态改变时调用该方法
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
