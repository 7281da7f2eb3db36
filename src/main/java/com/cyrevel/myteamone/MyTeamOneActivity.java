/*
 * Shows one team member's profile and team statistics. initView fills the header from strings
 * passed in the launching Intent: logo, name, username, mobile and rank_name. afterInit registers
 * an observer on the view model's userData and then asks the view model to search by the same
 * username. When a Myteambean arrives, its today and all-time counts go into the stat views, and
 * its rank decides whether the extra count row is shown. ButterKnife.bind in onCreate fills the
 * public view fields through the matching _ViewBinding class.
 */
package com.cyrevel.myteamone;

import androidx.lifecycle.Observer;

import app.common.util.ImageLoadUtils;

import app.team.search.TeamSearchViewModel;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrevel.bean.Myteambean;
import com.calberel.app.R;

import common.app.mvvm.base.BaseActivity;
import common.app.my.view.CircularImage;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

public class MyTeamOneActivity extends BaseActivity<TeamSearchViewModel> {
    /**
     * These fields stay non-private because the binding class assigns them directly. Each id must
     * exist in activity_jd_myteamone, or binding fails.
     */
    @BindView(R.id.titabar)
    public TitleBarView titabar;
    @BindView(R.id.bg)
    public View bg;
    @BindView(R.id.iv_logo)
    public CircularImage ivLogo;
    @BindView(R.id.iv_name)
    public TextView ivName;
    @BindView(R.id.tyv_id_phone)
    public TextView tyvIdPhone;
    @BindView(R.id.tv_jibie)
    public TextView tvJibie;
    @BindView(R.id.tv_jrxz)
    public TextView tvJrxz;//今日新增
    @BindView(R.id.tv_jrxz_tuandui)
    public TextView tvJrxzTuandui;
    @BindView(R.id.tv_jrxz_zhaipai)
    public TextView tvJrxzZhaipai;
    @BindView(R.id.tv_lszl)
    public TextView tvLszl;//历史总量
    @BindView(R.id.tv_lis_tuandui)
    public TextView tvLisTuandui;
    @BindView(R.id.tv_lis_zhaipai)
    public TextView tvLisZhaipai;
    @BindView(R.id.refresh_view)
    public PullToRefreshLayout refreshView;
    @BindView(R.id.tv_lis_thd)
    public TextView tv_lis_thd;
    @BindView(R.id.tv_lis_thdteam)
    public TextView tv_lis_thdteam;
    @BindView(R.id.xiaoquNum)
    public TextView xiaoquNumTv;
    @BindView(R.id.xiaoquNumView)
    public LinearLayout xiaoquNumView;
    @Override
    public void initView(View view) {
        super.initView(view);
        // LOLLIPOP_MR1 is API 22 (Android 5.1); every other version gets a translucent status bar.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {// 非 android 5.1 时沉浸式
            StatusBarUtil.setTranslucentStatus(this);
        }
        refreshView.initRefresh();
        ImageLoadUtils.loadImage(this,getIntent().getStringExtra("logo"),ivLogo);
        ivName.setText(getIntent().getStringExtra("name"));
        // A missing extra is concatenated as the text "null", so a missing mobile shows "ID: u1 |
        // null".
        tyvIdPhone.setText("ID: "+getIntent().getStringExtra("username")+" | "+getIntent().getStringExtra("mobile"));
        tvJibie.setText("用户等级："+getIntent().getStringExtra("rank_name"));
    }

    @Override
    public void afterInit() {
        super.afterInit();
        getViewModel().observe(getViewModel().userData, new Observer<Myteambean>() {
            @Override
            public void onChanged(Myteambean myteambean) {
                tvJrxzTuandui.setText(myteambean.intro_nums_today);
                tvJrxzZhaipai.setText(myteambean.zhai_nums_today);
                tvLisTuandui.setText(myteambean.intro_nums_all);
                tvLisZhaipai.setText(myteambean.zhai_nums_all);
                tv_lis_thd.setText(myteambean.tihuo_today);
                tv_lis_thdteam.setText(myteambean.tihuo_all);
                xiaoquNumTv.setText(myteambean.tihuo_small);
                // A rank of 40 or more shows the extra count row: 40 shows it, and 39 hides it
                // with GONE so it takes no space.
                if(myteambean.rank>=40){
                    xiaoquNumView.setVisibility(View.VISIBLE);
                }else{
                    xiaoquNumView.setVisibility(View.GONE);
                }
            }
        });

        // The observer is registered before the search starts, and the username is the same extra
        // shown in the header.
        String userName=getIntent().getStringExtra("username");
        getViewModel().searchUser(userName);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds through MyTeamOneActivity_ViewBinding with the window's decor view as source,
        // so the content layout must already be set by super.onCreate for the lookups to succeed.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_jd_myteamone;
    }
}
