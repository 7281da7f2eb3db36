/*
 * Looks up each view of a confirm-order row by its id and stores it in the matching field of
 * ConfirmOrderNewAdapter.ViewHolder, then clears those fields again in unbind. Each lookup goes
 * through ButterKnife's findRequired helpers, which fail with a message naming the field when the
 * id is absent from the row or the view has another type. The binding must be created with a row
 * that contains every id listed here. unbind may run only once per binding.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.NoScrollListView;

public class ConfirmOrderNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder from construction until unbind; null here marks the binding as already
     * cleared.
     */
    public ConfirmOrderNewAdapter.ViewHolder target;

    /**
     * Lookups run in a fixed order, but none depends on another, so the first missing id stops the
     * constructor with that field's name in the error.
     */
    public ConfirmOrderNewAdapter$ViewHolder_ViewBinding(ConfirmOrderNewAdapter.ViewHolder target, View source) {
        this.target = target;
        target.shangjia = (TextView) Utils.findRequiredViewAsType(source, ViewIds.shangjia, "field 'shangjia'", TextView.class);
        target.chat = (TextView) Utils.findRequiredViewAsType(source, ViewIds.chat, "field 'chat'", TextView.class);
        target.dianpu = (TextView) Utils.findRequiredViewAsType(source, ViewIds.dianpu, "field 'dianpu'", TextView.class);
        target.listview = (NoScrollListView) Utils.findRequiredViewAsType(source, ViewIds.listview, "field 'listview'", NoScrollListView.class);
        target.peisongfangshi = (TextView) Utils.findRequiredViewAsType(source, ViewIds.peisongfangshi, "field 'peisongfangshi'", TextView.class);
        target.yunfei = (TextView) Utils.findRequiredViewAsType(source, ViewIds.yunfei, "field 'yunfei'", TextView.class);
        target.nameTextView = (TextView) Utils.findRequiredViewAsType(source, ViewIds.nameTextView, "field 'nameTextView'", TextView.class);
        target.dizhiTextView = (TextView) Utils.findRequiredViewAsType(source, ViewIds.dizhiTextView, "field 'dizhiTextView'", TextView.class);
        target.huanyizhanTextView = (TextView) Utils.findRequiredViewAsType(source, ViewIds.huanyizhanTextView, "field 'huanyizhanTextView'", TextView.class);
        target.zitiLinearLayout = (LinearLayout) Utils.findRequiredViewAsType(source, ViewIds.zitiLinearLayout, "field 'zitiLinearLayout'", LinearLayout.class);
        // Bound as a plain View with no type check, so any view class under this id is accepted.
        target.xianView = Utils.findRequiredView(source, ViewIds.xianView, "field 'xianView'");
        target.liuyan = (EditText) Utils.findRequiredViewAsType(source, ViewIds.liuyan, "field 'liuyan'", EditText.class);
        // The field totalNum is bound to the id total_num; the string names the field, not the id.
        target.totalNum = (TextView) Utils.findRequiredViewAsType(source, ViewIds.total_num, "field 'totalNum'", TextView.class);
        target.hejijine = (TextView) Utils.findRequiredViewAsType(source, ViewIds.hejijine, "field 'hejijine'", TextView.class);
        target.xiaoshu = (TextView) Utils.findRequiredViewAsType(source, ViewIds.xiaoshu, "field 'xiaoshu'", TextView.class);
        target.biaozhi = (TextView) Utils.findRequiredViewAsType(source, ViewIds.biaozhi, "field 'biaozhi'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the reference and nulls this.target before clearing, so a second unbind call
        // reaches the else branch instead of clearing again.
        ConfirmOrderNewAdapter.ViewHolder target = this.target;
        if(target != null) {
            this.target = null;
            target.shangjia = null;
            target.chat = null;
            target.dianpu = null;
            target.listview = null;
            target.peisongfangshi = null;
            target.yunfei = null;
            target.nameTextView = null;
            target.dizhiTextView = null;
            target.huanyizhanTextView = null;
            target.zitiLinearLayout = null;
            target.xianView = null;
            target.liuyan = null;
            target.totalNum = null;
            target.hejijine = null;
            target.xiaoshu = null;
            target.biaozhi = null;
        } else {
            // Reached on any unbind after the first, because the first call left target null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
