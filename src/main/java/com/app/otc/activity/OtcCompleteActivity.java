/*
 * Shows one offline top-up order that has finished, either completed or cancelled, without any
 * actions. beforeInit reads the order id and status from the launching intent, and initView styles
 * the toolbar and picks the completed or cancelled views from that status. afterInit observes the
 * view model's tagged results, then requests the order detail by id, which fills orderInfo and the
 * screen. initView needs binding from createContentView and status from beforeInit to be set
 * before it runs.
 */
package com.app.otc.activity;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.common.util.DensityUtils;
import app.common.util.DateFormatter;
import app.common.util.ImageLoadUtils;

import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import app.core.AppState;
import app.update.util.ToastUtil;

import app.databinding.OtcCompleteBinding;
import app.event.core.TaggedValue;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.otc.bean.OtcListInfoBean;
import com.app.otc.model.OtcOrderModel;
import com.calberel.app.R;

import common.app.mvvm.base.BaseActivity;
import common.app.my.Photo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OtcCompleteActivity extends BaseActivity<OtcOrderModel> {

    /**
     * Replaced in beforeInit by the itemId extra, which is null when that extra is absent; it goes
     * unchanged into the detail request as its id.
     */
    public String orderId = "";
    public String status = "";//1已完成 3已撤销
    /**
     * Null until the detail response arrives, so the click handlers check it before use.
     */
    public OtcListInfoBean orderInfo;
    public OtcCompleteBinding binding;

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.toolbar.backButton.setImageResource(R.mipmap.back1);
        binding.toolbar.titleText.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.toolbar.toolbarRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        //android 5.1.1不适配
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
            //由于沉浸式状态栏会占用状态栏位置，因此加上这个高度
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.toolbar.toolbarRoot.getLayoutParams();
            // The toolbar grows by the status bar height on top of its 50 dp bar, e.g. a 72 px
            // status bar plus 150 px for 50 dp gives 222 px; the cast requires the toolbar's
            // parent to be a RelativeLayout.
            layoutParams.height = StatusBarUtil.getStatusBarHeight(getApplicationContext()) + DensityUtils.dp2px(AppState.getInstance().getApplicationContext(), 50.0F);
            binding.toolbar.toolbarRoot.setLayoutParams(layoutParams);
            // Top padding equal to the status bar height pushes the toolbar content below the
            // translucent status bar.
            binding.toolbar.toolbarRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(getApplicationContext()), 0, 0);
        }
        //返回
        binding.toolbar.backButton.setOnClickListener(v -> finish());
        //查看大图
        binding.transImg.setOnClickListener(v -> {
            // A tap before the detail has loaded does nothing.
            if (orderInfo != null) {
                ArrayList<String> list = new ArrayList<>();
                list.add(orderInfo.getImg());
                Intent intent = new Intent(this, Photo.class);
                intent.putExtra("images", list);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
        //已完成
        if ("1".equals(status)) {
            binding.completeDesc.setVisibility(View.VISIBLE);
            binding.cancelReason.setVisibility(View.GONE);
            binding.toolbar.titleText.setText("已完成");
            binding.statusTitle.setText("已完成");
        } else if ("3".equals(status)) {
            //已撤销
            binding.completeDesc.setVisibility(View.GONE);
            binding.cancelReason.setVisibility(View.VISIBLE);
            binding.toolbar.titleText.setText("已撤销");
            binding.statusTitle.setText("已撤销");
        }
    }

    @Override
    public View createContentView(Bundle savedInstanceState) {
        binding = OtcCompleteBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
        orderId = getIntent().getStringExtra("itemId");
        status = getIntent().getStringExtra("status");
    }

    @Override
    public void afterInit() {
        super.afterInit();

        getViewModel().getData().observe(this, new Observer<TaggedValue>() {
            @Override
            public void onChanged(TaggedValue apiResponse) {
                // Only code 1 counts as success; any other code shows the server message, and
                // success results with a tag other than the detail tag are ignored.
                if (apiResponse.code==1){
                    switch (apiResponse.tag) {
                        case "getUnderLineRechargeDetail"://订单详情
                            orderInfo = (OtcListInfoBean) apiResponse.value;
                            binding.amount.setText("¥" + orderInfo.getMoney());
                            // The long literal makes the seconds-to-milliseconds product a long,
                            // so 2,000,000,000 s becomes 2,000,000,000,000 ms without int
                            // overflow.
                            binding.orderTime.setText("下单时间: " + DateFormatter.formatDateTimeSeconds(orderInfo.getW_time() * 1000L));
                            binding.userNum.setText("编号: " + orderInfo.getUsername());
                            ImageLoadUtils.loadImage(OtcCompleteActivity.this, orderInfo.getImg(), binding.transImg);
                            //已撤销
                            if ("3".equals(status)) {
                                binding.cancelReason.setText("撤销原因: " + orderInfo.getRemark());
                            }
                            break;
                    }
                } else {
                    ToastUtil.showDebounced(apiResponse.message);
                }
            }
        });

        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        // The request is sent after the observer is attached, so its reply reaches the switch
        // above.
        getViewModel().getUnderLineRechargeDetail(map, true);
    }
}
