/*
 * Shows the browsing-history list under a title bar whose right button shows or hides a panel
 * added straight to the activity window through WindowManager. BuyerItemBase is created with this
 * fragment as host, and accept stores the logic object it hands back; initViews then calls start
 * on it, so contract must already be set by then. state records whether the panel is on screen,
 * and onDestroyView removes a visible panel so it does not outlive the view.
 */
package com.app.base.fragment.me.history;

import app.ui.base.BaseFragment2;

import app.buyer.base.BuyerItem;
import app.buyer.base.BuyerItemBase;
import app.buyer.base.BuyerItemHost;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.calberel.app.R;


import common.app.base.view.TopBackBar;

/**
 * @overview 历史浏览界面
 */

public class HistoryFragment extends BaseFragment2<BuyerItem> implements BuyerItemHost {

    // 标题栏
    @BindView(R.id.history_topbar)
    public TopBackBar mHistoryTopbar;

    // 列表view
    @BindView(R.id.history_ls)
    public ListView mHistoryLs;

    // 列表的逻辑处理对象
    public BuyerItem contract;
    // 底部的界面
    public View bottomView;
    // 底部视图的参数
    public WindowManager.LayoutParams layoutParams;
    // 底部视图的窗口管理对象
    public WindowManager windowManager;


    /**
     * Bitwise not swaps exactly these two values, ~1 being -2 and ~-2 being 1, so state must start
     * at one of them for the checks below to hold.
     */
    public int state = 1; // 底部弹窗的状态：1 表示隐藏，-2 表示显示

    /**
     * Nothing to wire here; every listener is set in initViews.
     */
    @Override
    public void initEvents() {
    }

    /**
     * 获取底部弹窗的状态
     */
    public int getState() {
        return state;
    }


    /**
     * 绑定列表的逻辑处理对象
     */
    @Override
    public void accept(BuyerItem contract) {
        this.contract = contract;
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {
        // 创建列表的逻辑处理对象
        new BuyerItemBase(this);
        // 加载底部的界面
        bottomView = LayoutInflater.from(mActivity).inflate(R.layout.history_buttom_item, null);
        // 设置布局的高度和宽度
        layoutParams = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // 显示全屏的宽度
                ViewGroup.LayoutParams.WRAP_CONTENT, // 显示包裹内容所需要的高度
                WindowManager.LayoutParams.TYPE_APPLICATION, // 普通应用窗口
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.RGBA_8888
        );

        // 设置显示的位置，底部
        layoutParams.gravity = Gravity.BOTTOM;

        // 获取系统的窗口管理对象
        windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);

        // 设置历史浏览标题
        mHistoryTopbar.setTitleRes(R.string.me_history, R.color.white);
        // 设置点击就退出当前界面
        mHistoryTopbar.setLeftClickListener(v -> mActivity.finish());
        // 设置右侧按钮，点击显示或隐藏底部弹窗
        mHistoryTopbar.setRighter(R.string.history_delete, v -> toggleWindow());

        // 启动列表逻辑
        contract.start();
    }

    /**
     * 底部弹窗视图显示和隐藏的管理器
     */
    public final void toggleWindow() {
        // Trace from the start value: 1 becomes -2 and the panel is added; the next call turns -2
        // back into 1 and removes it, so adds and removes alternate.
        state = ~state;
        if (state == 1) {
            windowManager.removeView(bottomView);
        } else {
            // Not focusable, so key input stays with the activity window; gravity pins the
            // full-width panel to the bottom.
            windowManager.addView(bottomView, layoutParams);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Binding runs before initViews can touch mHistoryTopbar or mHistoryLs.
        mUnbinder = ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    /**
     * 离开页面时，若底部弹窗正在显示则将其移除
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The panel is its own window, not part of this view tree, so destroying the view would
        // leave it on screen.
        if (getState() == -2) {
            toggleWindow();
        }
    }
}
