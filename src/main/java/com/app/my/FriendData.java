/*
 * Lets the user tick friends in a list and hands their uids back to the caller. onCreate binds a
 * FansAdapter to the shared friends list, starts the friend list request, and wires the title bar.
 * Row taps flip each friend's selected flag. The right title button collects the selected uids
 * into a RESULT_OK intent and finishes, while the back button finishes without setting a result.
 */
package com.app.my;

import app.ui.adapter2.FansAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.calberel.app.R;

import common.app.base.base.BaseActivity;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.my.beans.MyFansBean;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 选择好友：勾选好友后点"完成"，以逗号分隔的好友 uid 作为 "data" 返回。
 */
public class FriendData extends BaseActivity {
    /**
     * The adapter and both click handlers share this list. It starts empty and the reply is
     * appended to it, so a row position indexes straight into it.
     */
    public List<MyFansBean> friends = new ArrayList<>();
    public FansAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_friend_data);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                StringBuilder ids = new StringBuilder();
                for (MyFansBean friend : friends) {
                    if (friend.isSelect()) {
                        // Only the second and later ids get a comma in front, so selected uids 7
                        // and 9 give "7,9". With nothing selected, the extra is an empty string.
                        ids.append(ids.length() > 0 ? "," : "").append(friend.uid);
                    }
                }
                setResult(RESULT_OK, new Intent().putExtra("data", ids.toString()));
                finish();
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        ListView listView = findViewById(R.id.listview);
        adapter = new FansAdapter(this, friends);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Toggles the flag in place by position. The adapter reads the same list, so
            // notifyDataSetChanged redraws the new check state.
            friends.get(position).setSelect(!friends.get(position).isSelect());
            adapter.notifyDataSetChanged();
        });
        new HttpDataRepositoryBase().toRequestApi("app/friend/lists", new TreeMap<>(), new ApiNetResponse<List<MyFansBean>>(this) {
            @Override
            public void onSuccess(List<MyFansBean> data) {
                // A null reply leaves the list as it was, and any data is appended rather than
                // replacing earlier rows.
                if (data != null) {
                    friends.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
