/*
 * Shows one feedback entry and its reply. initView stores the "id" intent extra, and afterInit
 * registers an observer on the view model's feedbackDetail and then calls loadDetail with that id,
 * so initView must run before afterInit. The observer fills the author side from the logged-in
 * account rather than from the record. It shows the reply block only when reply_status is 1. The
 * views it writes to are filled by ButterKnife in onCreate.
 */
package com.cyrevel.fankuilist;

import androidx.lifecycle.Observer;

import app.common.util.DateFormatter;
import app.common.util.ImageLoadUtils;

import app.feedback.FeedbackViewModel;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.AppState;
import com.cyrevel.bean.Fankuildetaile;
import com.calberel.app.R;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import common.app.lg4e.entity.Account;
import common.app.mvvm.base.BaseActivity;
import common.app.my.view.CircularImage;

public class FankuiDetailActivity extends BaseActivity<FeedbackViewModel> {


    @BindView(R.id.iv_logo)
    public CircularImage ivLogo;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.iv_fankui)
    public ImageView ivFankui;
    public int feedbackId = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_jd_fankui_detail;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // The translucent status bar is applied on every API level except 22 (LOLLIPOP_MR1).
        if(Build.VERSION.SDK_INT!= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
        }

        // When the extra is absent the id defaults to 0, and loadDetail is then called with 0.
        feedbackId = getIntent().getIntExtra("id", 0);

    }


    @Override
    public void afterInit() {
        super.afterInit();
        getViewModel().observe(getViewModel().feedbackDetail, new Observer<Fankuildetaile>() {
            @Override
            public void onChanged(Fankuildetaile fankuiBaen) {
                tvContent.setText(fankuiBaen.content);
                // The seconds value is multiplied by 1000L, so the product is computed as a long;
                // for example, 3,000,000 * 1000 exceeds the int range but stays exact here.
                tvTime.setText(DateFormatter.formatDateMinutes(fankuiBaen.create_time * 1000L));

                // Name and avatar come from the current account, not from the feedback. The
                // nickname is used unless TextUtils finds it null or empty, in which case the user
                // name is used.
                Account account = AppState.getInstance().getAccount();
                String userName = TextUtils.isEmpty(account.nickName) ? account.userName : account.nickName;
                tvName.setText(userName);
                ImageLoadUtils.loadImage(FankuiDetailActivity.this,account.getIco(),ivLogo);
                // The image is loaded only when the record has one; otherwise ivFankui is left
                // untouched.
                if(!TextUtils.isEmpty(fankuiBaen.image))
                    ImageLoadUtils.loadImage(FankuiDetailActivity.this,fankuiBaen.image,ivFankui);
                // Any reply_status other than 1, such as 0, hides the whole reply block.
                if (fankuiBaen.reply_status==1){
                    liner_huifu.setVisibility(View.VISIBLE);
                    tvContentHui.setText(fankuiBaen.reply);
                    tvTimeHui.setText(DateFormatter.formatDateMinutes(fankuiBaen.reply_time * 1000L));
                }else {
                    liner_huifu.setVisibility(View.GONE);
                }
            }
        });
        // The load is requested after the observer is registered, and its result arrives through
        // feedbackDetail.
        getViewModel().loadDetail(feedbackId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that the detail observer writes to.
        ButterKnife.bind(this);
    }

    @BindView(R.id.lin_top)
    public LinearLayout linTop;

    @BindView(R.id.iv_logo_hui)
    public CircularImage ivLogoHui;
    @BindView(R.id.tv_name_hui)
    public TextView tvNameHui;
    @BindView(R.id.tv_time_hui)
    public TextView tvTimeHui;
    @BindView(R.id.tv_content_hui)
    public TextView tvContentHui;
    /**
     * Container for the reply views, shown or hidden according to reply_status.
     */
    @BindView(R.id.liner_huifu)
    public LinearLayout liner_huifu;
}
