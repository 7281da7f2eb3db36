/*
 * Loads a list of customer service entries from UserApi and shows them in a ListView through
 * MyServiceAdapter. ButterKnife binds the title bar and list in initViews, and initData then uses
 * them, so the bind must happen first. The response is handled on the main thread. A status of 1
 * yields a typed list, and any other status shows the server's info text as a toast. onDestroy
 * releases both the view bindings and any pending request.
 */
package com.app.my;

import app.net.rx.ApiObserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.my.adapter.MyServiceAdapter;
import com.app.my.beans.CoustomerServiceBean;
import com.calberel.app.R;

import app.api.user.UserApi;
import app.update.util.ToastUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.List;
import java.util.TreeMap;

public class CustomerService extends BaseActivity {


    @BindView(R.id.title_bar)
    public TitleBarView titleBar;
    /**
     * Kept from ButterKnife.bind so onDestroy can clear the bound fields.
     */
    public Unbinder unbinder;
    @BindView(R.id.server_list)
    public ListView server_list;
    public MyServiceAdapter adapter;
    public UserApi apiService = new UserApi();
    public Gson jsonConverter = new Gson();
    public List<CoustomerServiceBean> services;
    public CompositeDisposable callDisposables = new CompositeDisposable();

    @Override
    public void initViews() {
        super.initViews();
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // The parameter map is left empty, so the request sends no extra parameters.
        TreeMap<String, Object> map = new TreeMap<>();
        // The subscription is added to callDisposables so onDestroy can cancel a response that arrives
        // after the screen closes.
        apiService.getMyService(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(this, callDisposables) {
            @Override
            public void handleResult(BaseEntity entity) {
                // Status 1 is the success case, and every other value goes to the toast branch.
                if (entity.getStatus() == 1) {
                    // getData returns an untyped object, so it is written back to JSON and parsed
                    // with a TypeToken to get a List of CoustomerServiceBean.
                    String json = jsonConverter.toJson(entity.getData());
                    services = jsonConverter.fromJson(json, new TypeToken<List<CoustomerServiceBean>>() {
                    }.getType());

                    // A null or empty result leaves the list without an adapter, so no rows and no
                    // message appear.
                    if (services != null && services.size() > 0) {
                        adapter = new MyServiceAdapter(CustomerService.this, services);
                        server_list.setAdapter(adapter);

                    }

                } else {
                    ToastUtil.showString(entity.getInfo());
                }
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_customer_service);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        if (callDisposables != null) {
            callDisposables.dispose();
        }
    }
}
