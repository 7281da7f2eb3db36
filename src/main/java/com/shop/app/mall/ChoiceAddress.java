/*
 * Lists the user's addresses and returns the tapped one's id to the caller as the "id" extra with
 * RESULT_OK. Loading goes through MallViewModel.loadAddresses; the observer refills the shared
 * addresses list that the adapter wraps and switches between the list and the empty view. The
 * title bar's right button opens an address screen for request code 1, and returning from it
 * reloads the list, as does a PopupItem event with code 2.
 */
package com.shop.app.mall;

import androidx.lifecycle.Observer;

import app.pay.password2.LoadingDialog;
import app.ui.picker.PopupItem;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.resource.ids.ResourceIds;
import app.mall.viewmodel.MallViewModel;
import app.mall.address.adapter.AddressListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import common.app.ActivityRouter;
import common.app.mvvm.base.BaseActivity;
import common.app.pojo.Address;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ChoiceAddress extends BaseActivity<MallViewModel> {

    public TitleBarView titleBar;
    public ListView addressList;
    public View emptyView;
    public AddressListAdapter addressAdapter;

    /**
     * The same list instance is given to the adapter, so the observer updates it in place with
     * clear and addAll rather than replacing it.
     */
    public List<Address> addresses = new ArrayList<>();

    public Intent intent;
    /**
     * Id of the address the caller marked as selected; it is passed on to the adapter.
     */
    public String selectAddressID;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_choiceaddress;
    }

    @Override
    public void initView(View contentView) {
        super.initView(contentView);

        selectAddressID = getIntent().getStringExtra("selectAddressID");
        titleBar = (TitleBarView) findViewById(ViewIds.title_bar);
        addressList = (ListView) findViewById(ViewIds.listview);
        emptyView = findViewById(ViewIds.nodata);

        new LoadingDialog(this, getResources().getString(ResourceIds.hold_on));

        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {

            @Override
            public void onRightClick() {
                // The address screen is resolved by class name through ActivityRouter; request
                // code 1 is matched in onActivityResult.
                intent = ActivityRouter.getIntent(ChoiceAddress.this, "com.app.my.Address");
                startActivityForResult(intent, 1);
            }

            @Override
            public void onBackClick() {
                // With no addresses, going back returns RESULT_OK with an empty id; otherwise no
                // result is set, so the caller gets the default canceled result.
                if (addresses.size() == 0) {
                    intent = new Intent();
                    intent.putExtra("id", "");
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });

        getViewModel().observe(getViewModel().addresses, new Observer<List<Address>>() {
            @Override
            public void onChanged(List<Address> result) {
                hideLoading();
                if (result != null) {
                    addresses.clear();
                    addresses.addAll(result);
                    // The adapter is told to refresh because its backing list was changed in
                    // place.
                    addressAdapter.notifyDataSetChanged();
                    if (addresses.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        addressList.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        addressList.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        loadAddresses();
        addressAdapter = new AddressListAdapter(this, addresses, selectAddressID);
        addressList.setAdapter(addressAdapter);
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent();
                // The tapped row's address id is returned and the screen closes at once.
                intent.putExtra("id", addresses.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onEventReceived(Object message) {
        if (message instanceof PopupItem) {
            int code = ((PopupItem) message).code;
            // Only code 2 triggers a reload; other PopupItem codes and other messages are ignored.
            if (code == 2) {
                loadAddresses();
            }
        }
    }

    public final void loadAddresses() {
        // The loading indicator shown here is hidden in the addresses observer once a result
        // arrives.
        showLoading();
        viewModel.loadAddresses(new TreeMap<>());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 1, cancel included, reloads the list so changes made on the
        // address screen appear.
        if (requestCode == 1) {
            loadAddresses();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
