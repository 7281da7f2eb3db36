/*
 * Wires the views of a ZenmeLixList screen into that object's fields and later clears them. The
 * constructor resolves each ViewIds id under source with a typed lookup and assigns the result to
 * the matching field. unbind releases both the target reference and every field it set. The
 * binding is single-use: it is built once, and unbind succeeds only on its first call.
 */
package com.shop.app.zenmelix.businesslist;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

/**
 * Binds the same views as ZenmeLixList2 except titleBar, plus seachText, search and
 * businessMap; fields added here must also be nulled in unbind.
 */
public class ZenmeLixList_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind depends on this field.
     */
    public ZenmeLixList target;

    /**
     * Views are resolved in the order written. A missing id or an unexpected view class throws at
     * the first bad entry, naming the field in the message. Fields filled before that entry keep
     * their views.
     */
    public ZenmeLixList_ViewBinding(ZenmeLixList target, View source) {
        this.target = target;
        target.back = Utils.findRequiredViewAsType(source, ViewIds.back, "field 'back'", ImageView.class);
        target.textpop = Utils.findRequiredViewAsType(source, ViewIds.textpop, "field 'textpop'", TextView.class);
        target.textpopMark = Utils.findRequiredViewAsType(source, ViewIds.textpop_mark, "field 'textpopMark'", ImageView.class);
        target.textpopLin = Utils.findRequiredViewAsType(source, ViewIds.textpop_lin, "field 'textpopLin'", LinearLayout.class);
        target.textpop1 = Utils.findRequiredViewAsType(source, ViewIds.textpop1, "field 'textpop1'", TextView.class);
        target.textpop1Mark = Utils.findRequiredViewAsType(source, ViewIds.textpop1_mark, "field 'textpop1Mark'", ImageView.class);
        target.textpop1Lin = Utils.findRequiredViewAsType(source, ViewIds.textpop1_lin, "field 'textpop1Lin'", LinearLayout.class);
        target.textpop2 = Utils.findRequiredViewAsType(source, ViewIds.textpop2, "field 'textpop2'", TextView.class);
        target.textpop2Mark = Utils.findRequiredViewAsType(source, ViewIds.textpop2_mark, "field 'textpop2Mark'", ImageView.class);
        target.textpop2Lin = Utils.findRequiredViewAsType(source, ViewIds.textpop2_lin, "field 'textpop2Lin'", LinearLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, ViewIds.list_view, "field 'mList'", PullableListView.class);
        target.ptrl = Utils.findRequiredViewAsType(source, ViewIds.refresh_view, "field 'ptrl'", PullToRefreshLayout.class);
        target.addressUser = Utils.findRequiredViewAsType(source, ViewIds.address_user, "field 'addressUser'", TextView.class);
        target.changeAddress = Utils.findRequiredViewAsType(source, ViewIds.change_address, "field 'changeAddress'", ImageView.class);
        target.topShaixunMain = Utils.findRequiredViewAsType(source, ViewIds.top_shaixun_main, "field 'topShaixunMain'", LinearLayout.class);
        // These three lookups are the ones ZenmeLixList2_ViewBinding lacks; its titleBar lookup
        // has no counterpart here.
        target.seachText = Utils.findRequiredViewAsType(source, ViewIds.seach_text, "field 'seachText'", TextView.class);
        target.search = Utils.findRequiredViewAsType(source, ViewIds.search, "field 'search'", LinearLayout.class);
        target.businessMap = Utils.findRequiredViewAsType(source, ViewIds.business_map, "field 'businessMap'", ImageView.class);
    }

    @Override
    public void unbind() {
        ZenmeLixList target = this.target;
        // Calling unbind twice throws IllegalStateException, because the first call sets target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field assigned in the constructor is nulled here, so the object no longer holds
        // views after unbind.
        target.back = null;
        target.textpop = null;
        target.textpopMark = null;
        target.textpopLin = null;
        target.textpop1 = null;
        target.textpop1Mark = null;
        target.textpop1Lin = null;
        target.textpop2 = null;
        target.textpop2Mark = null;
        target.textpop2Lin = null;
        target.mList = null;
        target.ptrl = null;
        target.addressUser = null;
        target.changeAddress = null;
        target.topShaixunMain = null;
        target.seachText = null;
        target.search = null;
        target.businessMap = null;
    }
}
