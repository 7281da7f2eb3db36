/*
 * Shows account bind status rows from the statuses list given to BindAccountAdapter, whose row
 * buttons call onTypeSelected. Status is fetched with true in onResume, so it refreshes whenever
 * the screen comes back, including from BindMobile or BindEmail. The view model reports every
 * result through one TaggedValue LiveData. A code other than 1 shows a toast, a successful
 * getBindStatus refills the list, and any other success, such as a bind or unbind, fetches status
 * again with false.
 */
package com.app.my;

import OooO0o.OooO00o.o00Ooo.login.AuthCallback;

import androidx.lifecycle.Observer;

import app.event.core.TaggedValue;
import app.ui.adapter2.BindAccountAdapter;
import app.wechat.auth.WechatAuth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.app.my.wallet.viewmodel.BindAccountViewModel;
import com.app.pojo.BindStatus;
import com.calberel.app.R;

import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 账号绑定：手机、邮箱、微信、QQ 的绑定状态。手机和邮箱转到各自的绑定页，已绑定的第三方账号
 * 确认后解绑，未绑定的微信经微信授权后绑定。
 */
public class BindAccount extends BaseActivity<BindAccountViewModel> {
    /**
     * Filled in place from getBindStatus results and never reassigned.
     */
    public List<BindStatus> statuses = new ArrayList<>();
    public BindAccountAdapter adapter;

    /**
     * A row's button: the account type and its status (0 unbound, 1 bound, 3 change a bound
     * mobile or email).
     */
    public interface TypeSelectListener {
        void onTypeSelected(String type, int status);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        adapter = new BindAccountAdapter(this, statuses, this::onTypeSelected);
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        getViewModel().getData().observe(this, new Observer<TaggedValue>() {
            @Override
            public void onChanged(TaggedValue event) {
                // Any code other than 1 counts as a failure and shows its message, whatever the
                // tag.
                if (event.code != 1) {
                    showToastMessage(event.message);
                    return;
                }
                if ("getBindStatus".equals(event.tag)) {
                    statuses.clear();
                    // For this tag the value must be a list of BindStatus; the cast only checks
                    // that it is a List.
                    statuses.addAll((List<BindStatus>) event.value);
                    adapter.notifyDataSetChanged();
                } else {
                    // Any other successful tag reloads the statuses with false, where onResume
                    // passes true.
                    getViewModel().getBindStatus(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().getBindStatus(true);
    }

    public final void onTypeSelected(String type, int status) {
        // mobile and email open their own pages whatever their status, so status 1 and 3 for them
        // never reach the branches below.
        if ("mobile".equals(type)) {
            startActivity(new Intent(this, BindMobile.class));
        } else if ("email".equals(type)) {
            startActivity(new Intent(this, BindEmail.class));
        } else if (status == 1) {
            showDialog(getString(R.string.bind_account_unbind_confirm), v -> getViewModel().gOUnBindThirdLogin(type, true), null);
        } else if ("weixin".equals(type)) {
            // Reached only for an unbound weixin row; a cancel does nothing and an error toasts
            // its message.
            WechatAuth.getInstance().login(new AuthCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onComplete(String code) {
                    // The row type and the auth code go to bindUser, and its successful result
                    // comes back through the observer, which reloads the statuses.
                    Map<String, String> params = new TreeMap<>();
                    params.put("type", type);
                    params.put("code", code);
                    getViewModel().bindUser(params, true);
                }

                @Override
                public void onError(String message) {
                    showToastMessage(message);
                }
            });
        } else {
            // For example, an unbound qq row (status 0) ends here.
            showToastMessage(getString(R.string.bind_account_unsupported));
        }
    }
}
