package com.app.base.activity;

import app.common.util.PrefsUtils;

import android.os.Bundle;

import com.app.lg4e.ui.fragment.guide.GuideFragment;
import com.app.lg4e.ui.fragment.splash.SplashFragment;
import com.calberel.app.R;

import common.app.base.base.BaseActivity;

/**
 * 启动页: the guide on a first run (it comes back here when done), the splash otherwise. The
 * fragment sits in fragment_container as in ContentActivity.
 */
public class WelcomActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_content);
        if (savedInstanceState == null) {
            newFragment(PrefsUtils.isFirstLaunch(this) ? GuideFragment.class.getName() : SplashFragment.class.getName());
        }
    }
}
