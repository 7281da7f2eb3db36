/*
 * Hosts two child pages in a ViewPager, a new-account page and an existing-account page, each
 * given this fragment's arguments, with two tab labels and an underline cursor. initViews builds
 * the page list and sizes the cursor, and initEvents then attaches the adapter and listeners, so
 * initViews must run first. A tab click moves the pager, and the page-change listener slides the
 * cursor from the previous index to the new one. currentIndex and cursorWidth are shared by both
 * listeners. succeed closes the host activity on status codes 1 and 3.
 */
package com.app.lg4e.ui.fragment.bind;

import app.ui.base.BaseFragment2;
import app.ui.picker.adapter.FragmentTabAdapter;
import app.base.model.StatusCode;
import app.common.util.TimeFormatter;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.lg4e.ui.fragment.bind.item.BindExsitAccountFragment;
import com.app.lg4e.ui.fragment.bind.item.NewAccountFragment;
import com.calberel.app.R;

import common.app.base.view.TopBackBar;
import common.app.lg4e.entity.Account;

import java.util.ArrayList;

public class BindFragment extends BaseFragment2 {

    @BindView(R.id.bind_topbar)
    public TopBackBar mBindTopbar;
    @BindView(R.id.cursor)
    public View mCursor;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    @BindView(R.id.tb_create)
    public TextView mTbCreate;
    @BindView(R.id.tb_bind)
    public TextView mTbBind;

    /**
     * Index of the page the cursor is drawn under; it starts at 0 to match the initial page.
     */
    public int currentIndex;
    public int cursorWidth = 0;
    public ArrayList<Fragment> fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initViews() {
        // The left action of the top bar finishes the host activity.
        mBindTopbar.setLeftText(R.string.phone_bind, R.color.default_titlebar_left_color, view -> mActivity.finish());
        fragments = new ArrayList<>();
        Fragment newApp = new NewAccountFragment();
        newApp.setArguments(getArguments());
        Fragment existAcc = new BindExsitAccountFragment();
        existAcc.setArguments(getArguments());
        fragments.add(newApp);
        fragments.add(existAcc);
        // 获取屏幕分辨率
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // With two pages the cursor spans half the screen, for example 1080 / 2 = 540 px; the same
        // width is the per-tab step in the slide animation.
        cursorWidth = displayMetrics.widthPixels / fragments.size();
        android.view.ViewGroup.LayoutParams params = mCursor.getLayoutParams();
        params.width = cursorWidth;
        // Cursor height is 2 dp converted to pixels for this activity's display.
        params.height = TimeFormatter.dipToPx(mActivity, 2.0F);
        mCursor.setLayoutParams(params);
    }

    @Override
    public void getBundleData(boolean isFirstGet) {
        super.getBundleData(true);
        if (mParamData instanceof Account) {
            Account account = (Account) mParamData;
        }
    }

    @Override
    public void initEvents() {
        // 设置适配器
        mViewpager.setAdapter(new FragmentTabAdapter(mActivity.getSupportFragmentManager(), fragments));
        // 设置当前见面位置
        mViewpager.setCurrentItem(0);
        // 设置适配器页面切换事件
        mViewpager.addOnPageChangeListener(new BindFragment.PageChangeListener());
        // 设置按钮事件

        mTbCreate.setOnClickListener(new BindFragment.TabClickListener(0));
        mTbBind.setOnClickListener(new BindFragment.TabClickListener(1));
    }

    @Override
    public void succeed(Object object) {
        // Status codes other than 1 and 3, and results that are not StatusCode, leave the screen
        // open.
        if (object instanceof StatusCode) {
            StatusCode code = (StatusCode) object;
            if (1 == code.code ||3==code.code) {
                mActivity.finish();
            }
        }
    }


    /**
     * Highlights tab i and greys the other; any i outside 0 and 1 greys both tabs. Index 0 is the
     * create label and index 1 the bind label.
     */
    public final void updateTabColors(int i) {
        int[] colors = new int[2];
        for (int idx = 0; idx < 2; idx++) {
            if (idx == i) {
                colors[idx] = getResources().getColor(R.color.default_stress_color);
            } else {
                colors[idx] = getResources().getColor(R.color.default_text_three_color);
            }
        }
        mTbCreate.setTextColor(colors[0]);
        mTbBind.setTextColor(colors[1]);
    }

    public class TabClickListener implements View.OnClickListener {

        public int tabIndex = 0;

        public TabClickListener(int i) {
            tabIndex = i;
        }

        @Override
        public void onClick(View v) {
            // When the tab differs from the current page, ViewPager also reports the change to
            // onPageSelected, which recolours again and moves the cursor.
            mViewpager.setCurrentItem(tabIndex);
            updateTabColors(tabIndex);
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // The animation starts from the old index's offset because a TranslateAnimation does
            // not move the view's layout position, so each slide must give its start explicitly;
            // for example, going from page 0 to page 1 at 540 px moves 0 to 540.
            Animation animation = new TranslateAnimation(
                    currentIndex * cursorWidth, cursorWidth * position, 0, 0);
            // Updated only after the animation is built, since the start offset needs the previous
            // index.
            currentIndex = position;
            // Fill-after keeps the cursor drawn at the end offset after the 200 ms slide instead
            // of snapping back.
            animation.setFillAfter(true);
            animation.setDuration(200);
            mCursor.startAnimation(animation);
            updateTabColors(currentIndex);
        }
    }


}
