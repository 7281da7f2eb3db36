/*
 * ButterKnife binding for FankuiListActivity. The constructor finds five required views in source
 * by id and type and stores them in the activity's fields, and unbind nulls the same five. Both
 * methods must list the same fields. A second unbind throws IllegalStateException, because the
 * first call clears target.
 */
package com.cyrevel.fankuilist;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

public class FankuiListActivity_ViewBinding implements Unbinder {

    public FankuiListActivity target;

    public FankuiListActivity_ViewBinding(FankuiListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBarView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", PullableListView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", PullToRefreshLayout.class);
        target.mDataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'mDataView'", LinearLayout.class);
        target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'mNoDataView'", NoDataView.class);
    }

    @Override
    public void unbind() {
        FankuiListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Resetting target before the fields makes any repeated call fail the check above.
        this.target = null;

        target.mTitleBar = null;
        target.mListView = null;
        target.mRefreshView = null;
        target.mDataView = null;
        target.mNoDataView = null;
    }
}
