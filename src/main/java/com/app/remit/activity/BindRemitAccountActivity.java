/*
 * Lists the user's saved remittance accounts and opens the add/edit screen. The add button opens
 * it with no extra, and a tapped card opens it with that card under the dataBean extra. afterInit
 * subscribes to the view model, then requests the list. Each getMyRemitList success refills
 * cardList in place and shows the add button only when the list is empty. A PopupItem with code 1,
 * which the add/edit screen posts on success, triggers the same reload.
 */
package com.app.remit.activity;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.core.AppState;
import app.ui.picker.PopupItem;
import app.common.util.DensityUtils;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;

import app.databinding.BindRemitAccountBinding;
import app.event.core.TaggedValue;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.remit.adapter.BindRemitAccountAdapter;
import com.app.remit.model.BindRemitModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calberel.app.R;

import common.app.mvvm.base.BaseActivity;
import common.app.pojo.RemitCard;

import java.util.ArrayList;
import java.util.List;

public class BindRemitAccountActivity extends BaseActivity<BindRemitModel> {
    public BindRemitAccountBinding binding;
    /**
     * Shared with cardAdapter, so reloads clear and refill this instance rather than replacing it.
     */
    public List<RemitCard.RemitCardBean> cardList = new ArrayList<>();
    public BindRemitAccountAdapter cardAdapter;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        binding.toolbar.title.setText("汇款账户列表");
        binding.toolbar.toolbarRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Same status-bar handling as the add screen: skipped only on API 22, otherwise the
        // toolbar is heightened and padded by the status-bar height.
        if (android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(this);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.toolbar.toolbarRoot.getLayoutParams();
            params.height = StatusBarUtil.getStatusBarHeight(this.getApplicationContext()) + DensityUtils.dp2px(AppState.getInstance().getApplicationContext(), 50.0F);
            binding.toolbar.toolbarRoot.setLayoutParams(params);
            binding.toolbar.toolbarRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(this.getApplicationContext()), 0, 0);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new BindRemitAccountAdapter(R.layout.item_bind_remit, cardList);
        binding.recyclerView.setAdapter(cardAdapter);
        binding.toolbar.back.setOnClickListener(v -> finish());
        binding.goAddRemit.setOnClickListener(v -> {
            // No extra is attached, so AddRemitActivity opens in add mode.
            Intent intent = new Intent(this, AddRemitActivity.class);
            startActivity(intent);
        });
        binding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is a RemitCardBean. Its serializable form
                // under dataBean is what puts AddRemitActivity into edit mode.
                RemitCard.RemitCardBean bean = (RemitCard.RemitCardBean) adapter.getItem(position);
                Intent intent = new Intent(BindRemitAccountActivity.this, AddRemitActivity.class);
                intent.putExtra("dataBean", bean);
                startActivity(intent);
            }
        });
    }

    @Override
    public void afterInit() {
        super.afterInit();
        getViewModel().getData().observe(this, new Observer<TaggedValue>() {
            @Override
            public void onChanged(TaggedValue event) {
                // Any code other than 1 only shows the event's message.
                if (event.code == 1) {
                    switch (event.tag) {
                        case "getMyRemitList":
                            // The payload for this tag must be a non-null RemitCard, because
                            // getList() is called on it directly.
                            RemitCard dataInfo = (RemitCard) event.value;
                            // If the list or its data is null, the previous rows stay and the
                            // adapter is not notified.
                            if (dataInfo.getList() != null && dataInfo.getList().getData() != null) {
                                if (cardList != null && cardList.size() > 0) {
                                    cardList.clear();
                                }
                                cardList.addAll(dataInfo.getList().getData());
                                cardAdapter.notifyDataSetChanged();
                            }

                            // With one or more accounts the add button is hidden, so the only way
                            // into the add/edit screen is tapping an existing card.
                            if (cardList != null && cardList.size() > 0) {
                                binding.goAddRemit.setVisibility(View.GONE);
                            } else {
                                binding.goAddRemit.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                } else ToastUtil.showDebounced(event.message);
            }
        });
        getViewModel().getMyRemitList(true);
    }

    @Override
    public View createContentView(Bundle savedInstanceState) {
        binding = BindRemitAccountBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    public void beforeInit() {
        super.beforeInit();
    }


    @Override
    public void onEventReceived(Object event) {
        // Only PopupItem codes 1 and 4 act; other codes and other event types are ignored.
        if (event instanceof PopupItem) {
            PopupItem ev = (PopupItem) event;
            if (ev.code == 1) {//刷新汇款账户列表
                getViewModel().getMyRemitList(true);
            }
            if (ev.code == 4) {//刷新个人信息
                getViewModel().getUserInfo(true);
            }
        }
    }
}
