/*
 * Screen listing pickup points for an order and returning the one the user taps. afterInit sets up
 * the adapter over the shared list, then requests the points using ids read from the launching
 * intent. The reply arrives through observeData under the tag ziti_info and is appended to the
 * list. Tapping a row sets an OK result carrying that bean and closes the screen; pressing back
 * first asks for confirmation and then closes with no result set.
 */
package com.shop.app.mall.since;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.resource.ids.ResourceIds;
import app.mall.address.adapter.SinceAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.dialog.MessageDialog;

import com.shop.app.mall.bean.SinceBean;
import com.shop.app.mall.confirmorder.ConfirmOrderNewActivity;
import com.shop.app.mall.since.viewmodel.SinceModel;

import common.app.base.model.EventData;
import common.app.mvvm.base.BaseActivity;
import common.app.my.view.NoDataView;
import common.app.ui.view.TitleBarView;

import androidx.lifecycle.Observer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Since
        extends BaseActivity<SinceModel> {
    public Intent intent;
    public TitleBarView titleBar;
    public ListView listView;
    public NoDataView noDataView;
    public SinceAdapter adapter;
    /**
     * Backing list shared with the adapter; it is only appended to and never cleared here, so
     * repeated replies add up.
     */
    public List<SinceBean> list = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_since;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        listView = findViewById(ViewIds.listview);
        titleBar = findViewById(ViewIds.title_bar);
        noDataView = findViewById(ViewIds.no);
    }

    @Override
    public void afterInit() {
        super.afterInit();

        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                MessageDialog dialog = new MessageDialog(Since.this, getString(ResourceIds.ziti_finish));
                dialog.setListener(new MessageDialog.MessageListener() {
                    @Override
                    public void onYes() {
                        dialog.dismiss();
                        // Finishing without setResult leaves the default cancelled result for the
                        // caller.
                        finish();
                    }

                    @Override
                    public void onNo() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            @Override
            public void onRightClick() {

            }
        });
        adapter = new SinceAdapter(this, list);
        listView.setAdapter(adapter);
        intent = getIntent();
        // The list is shown up front; only an empty reply swaps in the no-data view.
        updateListVisible(true);
        // Extras are passed through as strings and are null if the caller left one out.
        requestZiTi(intent.getStringExtra("addrid"),
                intent.getStringExtra("peids"), intent.getStringExtra("nums"),
                intent.getStringExtra("suid"), intent.getStringExtra("duid"));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The intent field is replaced here, so it no longer holds the launch intent after
                // a tap.
                intent = new Intent(Since.this, ConfirmOrderNewActivity.class);
                // The cast needs the SinceBean to be Serializable at runtime, or a
                // ClassCastException is thrown.
                intent.putExtra("data", (Serializable) list.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    public final void requestZiTi(String address_id, String peids, String nums, String suid, String duid) {
        getViewModel().getZiTi(address_id,peids,nums,suid,duid);
    }

    public void observeData() {
        getViewModel().getData().observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData eventData) {
                if (eventData.status == 1) {
                    // Failures and empty payloads are dropped silently; this screen shows no
                    // message for them.
                    if (eventData.data == null) {
                        return;
                    }
                    if (eventData.tag.equals("ziti_info")) {
                        List<SinceBean> beanList = (List<SinceBean>) eventData.data;

                        list.addAll(beanList);
                        adapter.notifyDataSetChanged();
                        // The check runs after appending, so the no-data view appears only while
                        // the list is still empty, e.g. when a first reply has zero items.
                        if (list.size()==0){
                            updateListVisible(false);
                        }
                    }
                }
            }
        });


    }


    public final void updateListVisible(boolean visible) {
        if (visible) {
            listView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);

        }
    }

}
