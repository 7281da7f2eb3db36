/*
 * Full-screen video player: it reads the url, img and title extras from the launching Intent,
 * passes them to a JCVideoPlayer and starts playback at once. initViewAndData makes the status bar
 * translucent, finds the views and then plays, so initViews must run before playVideo, which uses
 * the player field. Pause, back and destroy each call JCVideoPlayer's static release. The back
 * view only finishes the activity.
 */
package com.shop.app.taobaoke.commt;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import com.calberel.app.R;
import app.res.ids.ViewIds;

import com.shop.app.taobaoke.base.BaseActivity;
import com.shop.app.taobaoke.viewmodel.MainViewModle;

import common.app.my.player.JCVideoPlayer;

public class MyPlay extends BaseActivity<MainViewModle> implements View.OnClickListener {

    public JCVideoPlayer player;
    public Intent intent;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_myplaytbk;
    }

    @Override
    public void initViewAndData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(this);
        initViews();
        playVideo();
    }

    public void initViews() {
        player = (JCVideoPlayer) findViewById(ViewIds.player_list_video);
        findViewById(ViewIds.back).setOnClickListener(this);
        // The status bar is translucent, so content would draw under it; padding the top by the
        // bar's height keeps the layout below it.
        findViewById(ViewIds.viewLinearLayout).setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
    }

    public void playVideo(){
        intent =getIntent();
        String url = intent.getStringExtra("url");
        String img = intent.getStringExtra("img");
        String title = intent.getStringExtra("title");
        // A null or empty url closes the screen; img and title may be null and are passed on
        // unchanged.
        if(TextUtils.isEmpty(url)){
            finish();
        }else{
            player.setUp(url, img, title, false);
            // Simulates a tap on the player's ivStart view right after setUp, so the user does not
            // have to press it.
            player.ivStart.performClick();
        }
    }

    @Override
    public boolean handleError(String err, String tag) {
        return false;
    }


    @Override
    public void onResponse(String tag, Object data) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops playback as soon as the screen leaves the foreground, not only
        // when it is destroyed.
        JCVideoPlayer.releaseAllVideos();
    }
}
