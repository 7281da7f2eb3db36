/*
 * Base for dialogs whose subclasses supply a layout id, view setup and data loading. onViewCreated
 * binds ButterKnife and then calls initViews and initData in that order, and onDestroy unbinds.
 * onStart gives the window a transparent background and sets its width to the screen width minus
 * 50 dp, keeping the current height.
 */
package app.base.dialog;

import androidx.fragment.app.DialogFragment;

import app.common.util.TimeFormatter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * dialog基类
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public Unbinder unbinder;
    public int layoutId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutId = getLayoutId();
        // A layout id of zero or below falls back to DialogFragment's own view creation.
        if (layoutId > 0)
            return inflater.inflate(layoutId, container, false);
        else
            return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unbinder stays null if no view was ever created, hence the check.
        if (null != unbinder)
            unbinder.unbind();


    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置透明背景，宽度为屏幕宽度-dp2px(50)
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // If dpToPx turns 50 into 150 px, a 1080 px wide screen gives a 930 px dialog.
        getDialog().getWindow().setLayout(dm.widthPixels - TimeFormatter.dpToPx(getContext(), 50), getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding comes first so that bound fields are set before initViews and initData use them.
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        initData();
    }

    /**
     * 获取布局文件id
     */
    public abstract int getLayoutId();

    /**
     * 初始化布局文件
     */
    public abstract void initViews(View view);

    /**
     * 初始化数据
     */
    public abstract void initData();
}
