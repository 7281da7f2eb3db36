/*
 * Shows a team screen with summary counts in text views and a paged member list whose rows open
 * MyTeamOneActivity. afterInit observes the view model's team data and user info, wires
 * pull-to-refresh and load-more to loadTeam through the shared page counter, attaches the adapter
 * over dataList and then makes the first two requests. Each team result updates the counts and
 * goes through showList. showList clears or appends rows depending on page and closes whichever
 * gesture was running. The row holding xiaoquNumTv is shown only when user info is present and its
 * rank is at least 40.
 */
package com.cyrevel.myteam;

import androidx.lifecycle.Observer;

import app.team.TeamViewModel;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyrevel.bean.Myteambean;
import com.cyrevel.myteamone.MyTeamOneActivity;
import com.calberel.app.R;

import common.app.im.pojo.UserInfo;
import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseActivity<TeamViewModel> {
    @BindView(R.id.grid_view)
    public NoScrollListView gridView;
    @BindView(R.id.pullup_icon)
    public ImageView pullupIcon;
    @BindView(R.id.loading_icon)
    public ImageView loadingIcon;
    @BindView(R.id.loadstate_iv)
    public ImageView loadstateIv;
    @BindView(R.id.loadstate_tv)
    public TextView loadstateTv;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.loadmore_view)
    public RelativeLayout loadmoreView;
    @BindView(R.id.refresh_view)
    public PullToRefreshLayout refreshView;
    @BindView(R.id.tv_jrxzrs)
    public TextView tvJrxzrs;
    @BindView(R.id.tv_jiri_zhaipai)
    public TextView tvJiriZhaipai;
    @BindView(R.id.tv_lis_tdrs)
    public TextView tvLisTdrs;
    @BindView(R.id.tv_lis_zhaipai)
    public TextView tvLisZhaipai;
    @BindView(R.id.tv_lis_thd)
    public TextView tv_lis_thd;
    @BindView(R.id.tv_lis_thdteam)
    public TextView tv_lis_thdteam;
    @BindView(R.id.xiaoquNum)
    public TextView xiaoquNumTv;
    @BindView(R.id.xiaoquNumView)
    public LinearLayout xiaoquNumView;
    /**
     * Page of the latest request: starts at 1, reset on refresh, raised on load-more, and stepped
     * back by showList when a later page comes back empty.
     */
    public int page = 1;
    /**
     * Not changed in this class; every loadTeam call sends it unchanged.
     */
    public String keyword = "";
    public JdMyteamAdapter adapter;
    /**
     * Shared with the adapter, which reads it directly, so each change must be followed by
     * notifyDataSetChanged.
     */
    public List<Myteambean.ListBean.DataBean> dataList = new ArrayList<>();
    @Override
    public void initView(View v) {
        super.initView(v);
        // Status bar styling is skipped on API 22
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
        }
        iv_back.setOnClickListener(v1 -> finish());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes dataList directly, the same list the adapter
                // renders.
                Myteambean.ListBean.DataBean bean = dataList.get(position);
                Intent intent = new Intent(MyTeamActivity.this, MyTeamOneActivity.class);

                intent.putExtra("username", bean.username);
                intent.putExtra("logo", bean.logo);
                intent.putExtra("name", TextUtils.isEmpty(bean.nickname) ? bean.username : bean.nickname);
                intent.putExtra("mobile", bean.mobile);
                intent.putExtra("rank_name", bean.rank_name);
                MyTeamActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_jd_myteam;
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Each emission rewrites all seven counters and hands the members to showList. showList
        // decides between replacing and appending from page as it stands when the data arrives,
        // not from the request that produced it.
        getViewModel().observe(getViewModel().teamData, new Observer<Myteambean>() {
            @Override
            public void onChanged(Myteambean data) {
                tvJrxzrs.setText(data.intro_nums_today);
                tvJiriZhaipai.setText(data.zhai_nums_today);
                tvLisTdrs.setText(data.intro_nums_all);
                tvLisZhaipai.setText(data.zhai_nums_all);
                tv_lis_thd.setText(data.tihuo_today);
                tv_lis_thdteam.setText(data.tihuo_all);
                xiaoquNumTv.setText(data.tihuo_small);
                showList(data.list.data);
            }
        });
        getViewModel().observe(getViewModel().userInfo, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo data) {
                // Null user info hides the row, as does any rank below 40; a rank of exactly 40
                // shows it.
                if(data!=null&&data.getRank()>=40){
                    xiaoquNumView.setVisibility(View.VISIBLE);
                }else{
                    xiaoquNumView.setVisibility(View.GONE);
                }
            }
        });
        refreshView.initRefresh();
        refreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The counter goes up before the request, so after pages 1 and 2 the next
                // load-more asks for page 3.
                page++;
                getViewModel().loadTeam(keyword, page);
            }
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Going back to page 1 makes showList clear the old rows when the response
                // arrives.
                page = 1;
                getViewModel().loadTeam(keyword, page);
            }
        });
        // The adapter is created before the first loadTeam, so a result arriving through the
        // observer finds it set.
        adapter = new JdMyteamAdapter(this, dataList);
        gridView.setAdapter(adapter);
        getViewModel().loadTeam(keyword, page);
        getViewModel().loadUserInfo();
    }

    public void showList(List<Myteambean.ListBean.DataBean> list){
        // Page 1 means a fresh list: old rows are dropped and the refresh header is closed; any
        // other page closes the load-more footer. Both report SUCCEED whatever came back.
        if (page == 1) {
            dataList.clear();
            refreshView.refreshFinish(PullToRefreshLayout.SUCCEED);
        } else {
            refreshView.loadMoreFinish(PullToRefreshLayout.SUCCEED);
        }
        // Nothing new came back: step back so the next load-more asks for this page again
        if(list==null||list.size()<1){
            // Example: load-more raises page to 3, and an empty page 3 sets it back to 2, so the
            // next load-more asks for 3 again. An empty page 1 only clears the list.
            if(page>1){
                page--;
            }
        }
        // A null list adds nothing, but the finish calls above and the notify below still run.
        if (list != null) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
