/*
 * Abstract base activity whose onCreate applies the manifest theme, sets the subclass layout,
 * shows a loading dialog, then calls initViews and initData in that order. A touch-down that no
 * view consumes hides the soft keyboard while a view has focus. Permission results are passed to
 * PermissionHelper, whose callback reaches the overridable onPermissionResult hook.
 */
package com.shop.app.base.fragment.mall;

import androidx.core.app.ActivityCompat;

import app.pay.password2.LoadingDialog;

import app.resource.ids.permission.PermissionHelper;

import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

/**
 * Acitivity基类 主要封装公共操作、权限控制等
 */

public abstract class BaseActivity extends FragmentActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public InputMethodManager inputMethodManager;

    public final void showLoadingDialog() {
        new LoadingDialog(this, "正在加载...");
    }
    /**
     * 从AndroidManifest.xml中获取主题
     */
    public final void applyThemeFromManifest() {
        int theme;
        try {
            // This looks up this activity's own manifest entry. If the package manager cannot find
            // it, the method returns and the current theme stays as it is.
            theme = getPackageManager().getActivityInfo(getComponentName(), 0).theme;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        setTheme(theme);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
        } else {
            //竖屏
        }
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
        } else {
        }
    }
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that views inflated
        // from the layout use it.
        applyThemeFromManifest();
        super.onCreate(savedInstanceState);
        // It is cached here for onTouchEvent and stays null until onCreate reaches this line.
        inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        setContentView(getLayoutId());
        // The layout is set before initViews so that subclasses can find their views, and initData
        // runs last.
        showLoadingDialog();
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            // Both checks are needed: without a focused view, or with one not attached to a
            // window, there is no token to hide the keyboard from.
            if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, permissionCallback);
    }

    /**
     * call when get permission
     */
    public void onPermissionResult(int requestCode) {

    }

    /**
     * This adapter is handed to PermissionHelper so that its result is forwarded to
     * onPermissionResult, which subclasses override.
     */
    public PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onResult(int requestCode) {
            onPermissionResult(requestCode);
        }
    };

}
