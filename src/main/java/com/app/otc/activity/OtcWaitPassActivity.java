/*
 * Shows a pending offline top-up order for review and, when allowed, offers approve and reject
 * actions. beforeInit reads the order id and the is_cw flag from the intent; initView styles the
 * toolbar, wires the buttons and shows them only when the flag is 1. afterInit observes the view
 * model's tagged results and requests the order detail. The detail fills the screen and orderInfo,
 * and an approval result of true shows a toast, posts an event on RxBus and closes the screen.
 */
package com.app.otc.activity;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.core.RxBus;
import app.ui.picker.PopupItem;

import app.common.util.DensityUtils;
import app.common.util.DateFormatter;
import app.common.util.ImageLoadUtils;

import app.core.AppState;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;

import app.update.util.ToastUtil;

import app.otc.dialog.CancelReasonDialog;
import app.otc.dialog.ConfirmPassDialog;
import app.otc.wait.OtcWaitPassCallback;

import app.databinding.OtcWaitPassBinding;
import app.event.core.TaggedValue;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

//线下充值审核页面
public class OtcWaitPassActivity extends BaseActivity<OtcOrderModel> {
    //orderId
    public String orderId = "";
    //intent中的is_cw
    public String cwFlag;
    public OtcWaitPassBinding binding;
    /**
     * Null until the detail arrives; the reject dialog and the image viewer both wait for it.
     */
    public OtcListInfoBean orderInfo;

    @Override
    public void initView(View view) {
        super.initView(view);
        binding.toolbarBinding.backButton.setImageResource(R.mipmap.back1);
        binding.toolbarBinding.titleText.setText("请审核");
        binding.toolbarBinding.titleText.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.toolbarBinding.toolbarRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
            //由于沉浸式状态栏会占用状态栏位置，因此加上这个高度
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.toolbarBinding.toolbarRoot.getLayoutParams();
            // Height becomes status bar height plus 50 dp, with matching top padding so content
            // sits below the translucent bar; the whole block is skipped on Android 5.1 (API 22).
            layoutParams.height = StatusBarUtil.getStatusBarHeight(getApplicationContext()) + DensityUtils.dp2px(AppState.getInstance().getApplicationContext(), 50.0F);
            binding.toolbarBinding.toolbarRoot.setLayoutParams(layoutParams);
            binding.toolbarBinding.toolbarRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(getApplicationContext()), 0, 0);
        }
        //返回
        binding.toolbarBinding.backButton.setOnClickListener(v -> finish());
        //同意/拒绝
        binding.goSubmit.setOnClickListener(v -> new ConfirmPassDialog(this, new OtcWaitPassCallback(this)).show());
        // Reject opens a bottom dialog with the loaded order's id rather than orderId, so it needs
        // the detail first; taps before then do nothing.
        binding.goCancel.setOnClickListener(v -> {
            if (orderInfo != null) {
                CancelReasonDialog dialog = CancelReasonDialog.newInstance(orderInfo.getId());
                dialog.show(getSupportFragmentManager(), "CancelBottomDialog");
            }

        });
        //查看大图
        binding.transImg.setOnClickListener(v -> {
            if (orderInfo != null) {
                ArrayList<String> list = new ArrayList<>();
                list.add(orderInfo.getImg());
                Intent intent = new Intent(this, Photo.class);
                intent.putExtra("images", list);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
        //is_cw为"1"时显示操作按钮
        if (!TextUtils.isEmpty(cwFlag) && "1".equals(cwFlag)) {
            binding.goSubmit.setVisibility(View.VISIBLE);
            binding.goCancel.setVisibility(View.VISIBLE);
        } else {
            binding.goSubmit.setVisibility(View.GONE);
            binding.goCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public View createContentView(Bundle savedInstanceState) {
        binding = OtcWaitPassBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @SuppressWarnings("all")
    @Override
    public void beforeInit() {
        super.beforeInit();
        // Each extra is null when absent; a null cwFlag hides the actions in initView.
        orderId = getIntent().getStringExtra("itemId");
        cwFlag = getIntent().getStringExtra("is_cw");
    }

    @Override
    public void afterInit() {
        super.afterInit();

        getViewModel().getData().observe(this, new Observer<TaggedValue>() {
            @Override
            public void onChanged(TaggedValue apiResponse) {
                // The detail and the approval result both arrive on this one LiveData and are told
                // apart by tag; codes other than 1 show the server message.
                if (apiResponse.code == 1) {
                    switch (apiResponse.tag) {
                        case "getUnderLineRechargeDetail"://充值详情
                            orderInfo = (OtcListInfoBean) apiResponse.value;
                            binding.amount.setText("¥" + orderInfo.getMoney());
                            // Seconds times the long literal gives milliseconds as a long, e.g.
                            // 1,500 becomes 1,500,000.
                            binding.orderTime.setText("下单时间: " + DateFormatter.formatDateTimeSeconds(orderInfo.getW_time() * 1000L));
                            binding.userNum.setText("编号: " + orderInfo.getUsername());
                            ImageLoadUtils.loadImage(OtcWaitPassActivity.this, orderInfo.getImg(), binding.transImg);
                            break;
                        case "getUnderLineRechargePass"://审核
                            // The value is unboxed as a Boolean, so this tag's value must be a
                            // non-null Boolean.
                            if ((Boolean) (apiResponse.value)) {
                                ToastUtil.showDebounced("已审核");
                                //发送事件
                                RxBus.getInstance().post(new PopupItem(54));
                                // The screen closes only on a true result; false keeps it open
                                // with a failure toast.
                                finish();
                            } else {
                                ToastUtil.showDebounced("请求失败");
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
        // Only the detail is requested here; the approval result is handled above whenever it
        // arrives.
        getViewModel().getUnderLineRechargeDetail(map, true);
    }
}
