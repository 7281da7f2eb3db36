/*
 * Lists the user's delivery addresses in a ListView whose adapter is given the addresses field. A
 * load goes through MallViewModel.loadAddresses, and its addresses LiveData refills the list and
 * switches between the list and the empty view. The title bar's right button opens NewAddress, and
 * a PopupItem event with code 2 reloads the list.
 */
package com.app.my;

import androidx.lifecycle.Observer;

import app.mall.viewmodel.MallViewModel;
import app.ui.adapter2.AddressAdapter;
import app.ui.picker.PopupItem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.calberel.app.R;

import common.app.mvvm.base.BaseActivity;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 收货地址管理：列出地址，可编辑、删除、设为默认；标题栏右侧新增地址。NewAddress 保存后发出
 * PopupItem(2)，列表随之重新加载。
 */
public class Address extends BaseActivity<MallViewModel> {
    public ListView listView;
    public View emptyView;
    public AddressAdapter adapter;
    /**
     * Handed to the adapter at creation and afterwards only cleared and refilled, never
     * reassigned.
     */
    public List<common.app.pojo.Address> addresses = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_address;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        listView = findViewById(R.id.listview);
        emptyView = findViewById(R.id.nodata);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                startActivity(new Intent(Address.this, NewAddress.class));
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        adapter = new AddressAdapter(this, addresses);
        // The adapter's delete callback only re-runs showList to fix visibility; it does not
        // reload from the view model.
        adapter.setDeleteListener(this::showList);
        listView.setAdapter(adapter);
        getViewModel().observe(getViewModel().addresses, new Observer<List<common.app.pojo.Address>>() {
            @Override
            public void onChanged(List<common.app.pojo.Address> result) {
                // Loading is hidden on every emission, while a null result leaves the current list
                // and its visibility unchanged.
                hideLoading();
                if (result != null) {
                    addresses.clear();
                    addresses.addAll(result);
                    adapter.notifyDataSetChanged();
                    showList();
                }
            }
        });
        // The initial load starts once the observer is attached, so its emission is handled.
        loadAddresses();
    }

    public final void showList() {
        // Both views are driven by the same isEmpty check, so exactly one of them is visible; for
        // example, zero addresses show only the empty view.
        emptyView.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(addresses.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final void loadAddresses() {
        showLoading();
        // An empty TreeMap, so no filter or paging parameters are sent.
        getViewModel().loadAddresses(new TreeMap<>());
    }

    @Override
    public void onEventReceived(Object message) {
        // Other event types, and PopupItems with any code other than 2, are ignored.
        if (message instanceof PopupItem && ((PopupItem) message).code == 2) {
            loadAddresses();
        }
    }
}
