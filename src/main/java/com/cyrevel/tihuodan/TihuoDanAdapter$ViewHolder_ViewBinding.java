/*
 * Fills a TihuoDanAdapter.ViewHolder's name, time and amount text views from one inflated row, and
 * clears them on unbind. A missing or wrongly typed view makes the constructor throw, and
 * unbinding twice throws as well.
 */
package com.cyrevel.tihuodan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class TihuoDanAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TihuoDanAdapter.ViewHolder target;

    public TihuoDanAdapter$ViewHolder_ViewBinding(TihuoDanAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        TihuoDanAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.tvName = null;
        target.tvTime = null;
        target.tvMoney = null;
    }
}
