/*
 * Fills the eleven view fields of an EvaluateAdapter.ViewHolder from one inflated row for
 * ButterKnife, and clears them again on unbind. The constructor runs each lookup against the row
 * view given as source. Each field is cast to the type its row widget needs: CircularImage for the
 * avatar, Stars for the rating, NoScrollGridView for the two picture grids, RelativeLayout for the
 * follow-up block, and TextView for the rest. Once unbind has run, the holder's view fields are
 * null.
 */
package com.shop.app.offlineshop.buinessdetail.evaluate;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.my.view.CircularImage;
import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;

public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
    public EvaluateAdapter.ViewHolder target;

    public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent from the row layout or the view has another
        // type. A layout change that drops any of these ids therefore fails when the row is first
        // inflated, not later during binding.
        target.userLogo = Utils.findRequiredViewAsType(source, ViewIds.user_logo, "field 'userLogo'", CircularImage.class);
        target.commandUsername = Utils.findRequiredViewAsType(source, ViewIds.command_username, "field 'commandUsername'", TextView.class);
        target.commandTime = Utils.findRequiredViewAsType(source, ViewIds.command_time, "field 'commandTime'", TextView.class);
        target.stars1 = Utils.findRequiredViewAsType(source, ViewIds.stars1, "field 'stars1'", Stars.class);
        target.commandContent = Utils.findRequiredViewAsType(source, ViewIds.command_content, "field 'commandContent'", TextView.class);
        target.businessRespod = Utils.findRequiredViewAsType(source, ViewIds.business_respond, "field 'businessRespod'", TextView.class);
        target.zhuipin = Utils.findRequiredViewAsType(source, ViewIds.zhuipin, "field 'zhuipin'", TextView.class);
        target.businessRespodRel = Utils.findRequiredViewAsType(source, ViewIds.business_respond_rel, "field 'businessRespodRel'", RelativeLayout.class);
        target.commandZhuiImgs = Utils.findRequiredViewAsType(source, ViewIds.commandzhui_imgs, "field 'commandZhuiImgs'", NoScrollGridView.class);
        target.tv_zhuitime = Utils.findRequiredViewAsType(source, ViewIds.tv_zhuitime, "field 'tv_zhuitime'", TextView.class);
        target.commandImgs = Utils.findRequiredViewAsType(source, ViewIds.command_imgs, "field 'commandImgs'", NoScrollGridView.class);
    }

    @Override
    public void unbind() {
        EvaluateAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of clearing an already empty
        // holder.
        this.target = null;

        target.userLogo = null;
        target.commandUsername = null;
        target.commandTime = null;
        target.stars1 = null;
        target.commandContent = null;
        target.businessRespod = null;
        target.zhuipin = null;
        target.businessRespodRel = null;
        target.commandZhuiImgs = null;
        target.tv_zhuitime = null;
        target.commandImgs = null;
    }
}
