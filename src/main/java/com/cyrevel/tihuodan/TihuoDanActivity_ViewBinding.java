/*
 * Connects TihuoDanActivity's ten view fields to the views with matching ids under a given root
 * view, and clears them on unbind. The constructor does every lookup at once, and each binding can
 * be unbound only once.
 */
package com.cyrevel.tihuodan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;

public class TihuoDanActivity_ViewBinding implements Unbinder {
    public TihuoDanActivity target;

    public TihuoDanActivity_ViewBinding(TihuoDanActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from source or the view has
        // another type. The layout must therefore contain every one of these ids.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", NoScrollListView.class);
        target.loadmoreView = Utils.findRequiredViewAsType(source, R.id.loadmore_view, "field 'loadmoreView'", RelativeLayout.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
        target.tvRu = Utils.findRequiredViewAsType(source, R.id.tv_ru, "field 'tvRu'", TextView.class);
        // The underline views are held as plain View, so they are looked up without a type check.
        target.viewRu = Utils.findRequiredView(source, R.id.view_ru, "field 'viewRu'");
        target.linRu = Utils.findRequiredViewAsType(source, R.id.lin_ru, "field 'linRu'", LinearLayout.class);
        target.tvChu = Utils.findRequiredViewAsType(source, R.id.tv_chu, "field 'tvChu'", TextView.class);
        target.viewChu = Utils.findRequiredView(source, R.id.view_chu, "field 'viewChu'");
        target.linChu = Utils.findRequiredViewAsType(source, R.id.lin_chu, "field 'linChu'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TihuoDanActivity target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views so they are not used
        // after unbinding.
        target.gridView = null;
        target.loadmoreView = null;
        target.refreshView = null;
        target.tvYue = null;
        target.tvRu = null;
        target.viewRu = null;
        target.linRu = null;
        target.tvChu = null;
        target.viewChu = null;
        target.linChu = null;
    }
}
