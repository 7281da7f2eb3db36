/*
 * Shows the account's security questions and lets the user continue to the phone-check screen.
 * onCreate resolves which account to ask about, first from the "username" extra and otherwise from
 * the logged-in account. initData then sends that name to the server and fills the three question
 * labels from the reply. Clicks on back or next are routed through onViewClicked, and onDestroy
 * cancels any request still pending.
 */
package com.app.my.settingsecurity;

import app.core.AppState;
import app.api.user.UserApi;
import app.net.rx.ApiObserver;
import app.update.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.calberel.app.R;


import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CheckSecurityActivity extends BaseActivity {
    @BindView(R.id.mibao)
    public TextView mibao;
    @BindView(R.id.mibao2)
    public TextView mibao2;
    @BindView(R.id.mibao3)
    public TextView mibao3;
    public UserApi accountApi = new UserApi();
    /**
     * Every ApiObserver here registers with this container, so clearing it in onDestroy cancels
     * requests still in flight.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public Gson gson = new Gson();
    /**
     * Stays null until a successful reply is parsed.
     */
    public List<String> questions;
    public String username;

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // initData sends username as the "account" parameter, so onCreate must resolve it first. A
        // null username is still put into the map.
        Map<String, Object> treeMap = new TreeMap<>();
        treeMap.put("account", this.username);
        this.accountApi.getPwdQuestion(treeMap).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(this, this.compositeDisposable) {
            @Override
            public void handleResult(BaseEntity baseEntity) {
                if (baseEntity.getStatus() == 1) {
                    // getData returns an untyped object, so it is written back to JSON and parsed
                    // again as a List<String> to get typed strings.
                    CheckSecurityActivity.this.questions = (List) CheckSecurityActivity.this.gson.fromJson(CheckSecurityActivity.this.gson.toJson(baseEntity.getData()), new TypeToken<List<String>>() {
                    }.getType());
                    // The labels are filled only when there are at least three questions, and only
                    // the first three are used. With two questions, for example, all labels keep
                    // their layout text.
                    if (CheckSecurityActivity.this.questions.size() > 2) {
                        CheckSecurityActivity.this.mibao.setText(CheckSecurityActivity.this.questions.get(0));
                        CheckSecurityActivity.this.mibao2.setText(CheckSecurityActivity.this.questions.get(1));
                        CheckSecurityActivity.this.mibao3.setText(CheckSecurityActivity.this.questions.get(2));
                        return;
                    }
                    return;
                }
                // Any status other than 1 counts as failure and shows the server's info message.
                ToastUtil.showDebounced(baseEntity.getInfo());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.username = getIntent().getStringExtra("username");
        // An empty or missing extra falls back to the current account's user name. If no account
        // is held either, username stays empty or null.
        if (TextUtils.isEmpty(this.username) && AppState.getInstance().getAccount() != null) {
            this.username = AppState.getInstance().getAccount().getUserName();
        }
        initLayout(R.layout.activity_check_security);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.compositeDisposable != null) {
            // clear disposes every pending subscription while leaving the container usable.
            this.compositeDisposable.clear();
        }
    }

    @OnClick({R.id.imgBack, R.id.register_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                return;
            case R.id.register_next:
                // finish right after startActivity removes this screen, so going back from the
                // phone check does not return here.
                startActivity(new Intent(this, CheckPhoneActivity.class));
                finish();
                return;
            default:
                return;
        }
    }
}
