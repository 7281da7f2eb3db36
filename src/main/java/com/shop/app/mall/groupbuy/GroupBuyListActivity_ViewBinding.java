/*
 * Connects the four view fields of GroupBuyListActivity to views found by id in a source view, and
 * clears them on unbind. Construction throws if any id is missing or its view has a different
 * class. unbind nulls the fields and can run only once.
 */
package com.shop.app.mall.groupbuy;

import app.resource.ids.ViewIds;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

public class GroupBuyListActivity_ViewBinding implements Unbinder {
    public GroupBuyListActivity target;

    /**
     * When bound through ButterKnife.bind(activity), source is the window's decor view, so ids are
     * searched in the whole content.
     */
    public GroupBuyListActivity_ViewBinding(GroupBuyListActivity target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mListView = Utils.findRequiredViewAsType(source, ViewIds.list_view, "field 'mListView'", PullableListView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, ViewIds.refresh_view, "field 'mRefreshView'", PullToRefreshLayout.class);
        target.mNoDataView = Utils.findRequiredViewAsType(source, ViewIds.no_data_view, "field 'mNoDataView'", NoDataView.class);
    }

    @Override
    public void unbind() {
        GroupBuyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this the activity's view fields are null; the null checks on mRefreshView in
        // onDataLoaded and showError cover that state.
        this.target = null;
        
        target.mTitleBar = null;
        target.mListView = null;
        target.mRefreshView = null;
        target.mNoDataView = null;
    }
}
