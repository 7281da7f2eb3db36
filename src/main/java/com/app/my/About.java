package com.app.my;

import app.common.util.ApiPreferences;
import app.common.util.ImageLoadUtils;
import app.common.util.NetworkUtils;
import app.common.util.UpdateManager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.my.bugsubmit.BugSubmitActivity;
import com.calberel.app.R;

import common.app.ActivityRouter;
import common.app.base.model.http.config.HttpMethods;
import common.app.mall.BaseActivity;
import common.app.my.agreement.AgreementWeb;
import common.app.pojo.XsyConfigBean;
import common.app.ui.view.TitleBarView;

public class About extends BaseActivity implements View.OnClickListener {
    public TitleBarView titleBar;
    public TextView appVersionView; //版本号
    public ImageView logoView;
    public TextView copyrightView;
    /**
     * Number of consecutive logo taps that each came less than 1000 ms after the previous one;
     * lastClickTime holds the previous tap time in epoch milliseconds and starts at 0.
     */
    public int clickCount;
    public long lastClickTime;

    @Override
    public void initViews() {
        super.initViews();
        titleBar = (TitleBarView) findViewById(R.id.title_bar);

        // 获取应用版本信息
        appVersionView = (TextView) findViewById(R.id.app_ver);
        // getOwnPackageInfo returns null if the package lookup fails.
        PackageInfo packageInfo = getOwnPackageInfo();
        appVersionView.setText(packageInfo.versionName);

        logoView = findViewById(R.id.iv_logo);
        copyrightView = findViewById(R.id.tv_copyright);

        findViewById(R.id.xieyi).setOnClickListener(this);

        // 检查更新布局
        findViewById(R.id.ll_check_ver).setOnClickListener(this);

        findViewById(R.id.bug_submit).setOnClickListener(this);
        findViewById(R.id.privacyPolicy).setOnClickListener(this);
        findViewById(R.id.yisizhengce).setOnClickListener(this);
        findViewById(R.id.huiyuanxieyi).setOnClickListener(this);

        XsyConfigBean configBean = HttpMethods.getInstance().getGson().fromJson(ApiPreferences.getXsyConfig(), XsyConfigBean.class);
        if (configBean != null) {
            // Null getters become empty strings so the emptiness checks and setText below work on
            // plain strings.
            String logoUrl = configBean.getLogo_mobile() == null ? "" : configBean.getLogo_mobile();
            String copyright = configBean.getCopyright() == null ? "" : configBean.getCopyright();

            if (!TextUtils.isEmpty(logoUrl)) {
                ImageLoadUtils.loadImageWithSharedOptions(this, logoUrl, logoView);
            }

            // Set even when empty, which blanks the view; only non-empty values reach the cache
            // below, so an empty config field never overwrites an earlier cached one.
            copyrightView.setText(copyright);

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            if (!TextUtils.isEmpty(logoUrl)) {
                preferences.edit().putString("about_logo", logoUrl).apply();
            }
            if (!TextUtils.isEmpty(copyright)) {
                preferences.edit().putString("about_copyright", copyright).apply();
            }

        } else {
            Log.e("About", "xsy config is null");
        }
    }

    public final PackageInfo getOwnPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void showPlainToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {

            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within a second of the previous one extends the run, and any slower tap
                // resets it to 0. Trace: the first tap sees a gap from a lastClickTime of 0 and
                // resets, taps two to ten raise the count to 9, so the tenth quick tap opens the
                // screen; the count is not reset there, so each further quick tap launches it
                // again.
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    clickCount++;
                    if (clickCount >= 9) { // 点击9次显示接口设置
                        try {
                            // The target is named by a class string passed to ActivityRouter; any
                            // exception from the launch is dropped and the about page stays open.
                            ActivityRouter.startActivity(About.this, "com.app.ApiSettingActivity");
                        } catch (Exception e) {
                        }
                    }
                } else {
                    clickCount = 0;
                }
                lastClickTime = System.currentTimeMillis();
            }
        });

        // Values cached on an earlier visit; the empty defaults leave the views untouched.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String logoUrl = preferences.getString("about_logo", "");
        if (!TextUtils.isEmpty(logoUrl)) {
            ImageLoadUtils.loadImageWithSharedOptions(this, logoUrl, logoView);
        }
        String copyright = preferences.getString("about_copyright", "");
        if (!TextUtils.isEmpty(copyright)) {
            copyrightView.setText(copyright);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Both agreement rows open AgreementWeb with type "register" and differ only in the
            // title extra; the two privacy rows below are identical, passing type "private" and a
            // title formatted with the app name.
            case R.id.huiyuanxieyi:
                intent = new Intent(About.this, AgreementWeb.class);
                intent.putExtra("type", "register");
                intent.putExtra("title", "会员注册协议");
                startActivity(intent);
                break;
            case R.id.xieyi:
                intent = new Intent(About.this, AgreementWeb.class);
                intent.putExtra("type", "register");
                intent.putExtra("title", getString(R.string.agreement));
                startActivity(intent);
                break;
            case R.id.bug_submit:
                startActivity(new Intent(About.this, BugSubmitActivity.class));
                break;
            case R.id.ll_check_ver:
                // Without a network connection the update check is skipped and only a toast is
                // shown.
                if(!NetworkUtils.isNetworkConnected(About.this)){
                    showPlainToast(getString(R.string.connect_failuer_toast));
                    return;
                }
                UpdateManager manager = new UpdateManager(this);
                manager.checkUpdate(null);
                break;
            case R.id.privacyPolicy:
                intent = new Intent(About.this, AgreementWeb.class);
                intent.putExtra("type", "private");
                intent.putExtra("title", getString(R.string.privacy_policy_end, getString(R.string.app_name)));
                startActivity(intent);
                break;
            case R.id.yisizhengce:
                intent = new Intent(About.this, AgreementWeb.class);
                intent.putExtra("type", "private");
                intent.putExtra("title", getString(R.string.privacy_policy_end, getString(R.string.app_name)));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_about);
    }
}
