/*
 * Splash screen: onCreateView clears the flag through ApiPreferences.setLiveing, finds the GIF
 * view and makes the status bar translucent. initViews creates the AutoLoginPresenter, starts an
 * update check whose callback forwards to the presenter, and reports the login as skipped. hide()
 * opens the main screen at most once, guarded by jumpState. onDestroyView destroys the presenter
 * and releases the UpdateManager, and the video view pauses and resumes with the fragment.
 */
package com.app.lg4e.ui.fragment.splash;

import app.ui.base.BaseFragment2;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.common.util.ApiPreferences;
import app.common.util.UpdateManager;

import app.core2.login.flow.account.autologin.AutoLoginView;
import app.core2.login.flow.account.autologin.AutoLoginPresenter;
import app.core2.login.flow.account.autologin.AutoLoginDialogView;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.app.view.CustomVideoView;
import com.calberel.app.R;

import common.app.ActivityRouter;

import pl.droidsonroids.gif.GifImageView;

public class SplashFragment extends BaseFragment2<AutoLoginView> implements AutoLoginDialogView {

    @BindView(R.id.splash_iv)
    public GifImageView mSplashIv;
    @BindView(R.id.splash_video)
    public CustomVideoView videoview;
    public UpdateManager timer;

    // 1: not yet jumped to the main screen, 3: jump already done
    public int jumpState = 1;


    /**
     * Sets only mSplashIv; videoview is left to the binding class, which is why the lifecycle
     * methods null-check it.
     */
    public final void findViews(View view) {
        mSplashIv = (GifImageView) view.findViewById(R.id.splash_iv);
    }


    @Override
    public void hide() {
        // Only the first call navigates; every later call finds jumpState at 3 and just keeps it
        // there.
        if (jumpState == 1) {
            mActivity.startActivity(ActivityRouter.getMainActivityIntent(mActivity));
            mActivity.finish();
        }
        jumpState = 3;
    }

    public final void startCountdown() {
        timer = new UpdateManager(mActivity);
        // The callback passed to checkUpdate calls the presenter's onUpdateChecked.
        timer.checkUpdate(() -> {
                ((AutoLoginView) mPresenter).onUpdateChecked();
            }
        );
    }

    @Override
    public void initViews() {
        new AutoLoginPresenter(this);

        // Without an activity, returns after creating the presenter, skipping the update check and
        // the skipped-login notice.
        if (mActivity == null){
            return;
        }

        startCountdown();

        if (mPresenter!=null){
            ((AutoLoginView) mPresenter).onLoginSkipped();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        ApiPreferences.setLiveing(false);
        findViews(view);

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(mActivity);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter!=null){
            ((AutoLoginView) mPresenter).destroy();
        }
        // timer stays null if initViews returned early, before startCountdown ran.
        if(timer!=null){
            timer.release();
        }
        //手动调用Java虚拟机的垃圾回收
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoview != null) {
            videoview.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoview != null) {
            videoview.start();
        }
    }
}
