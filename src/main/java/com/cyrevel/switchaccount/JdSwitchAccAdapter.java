/*
 * Binds one account entry to a list row: it loads the logo, shows the nickname (or the username
 * when the nickname is empty) as the name, and shows the username as the ID.
 */
package com.cyrevel.switchaccount;

import app.common.util.ImageLoadUtils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.bean.SwithcAccBean;
import com.calberel.app.R;

public class JdSwitchAccAdapter extends BaseQuickAdapter<SwithcAccBean, BaseViewHolder> {

    public JdSwitchAccAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, SwithcAccBean item) {
        ImageLoadUtils.loadImage(mContext,item.logo, (ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.nickname)?item.username:item.nickname);
        helper.setText(R.id.tv_id, "ID: "+ item.username);
        // With setGone(id, true) the view is visible, so the signed-in entry (is_self 1) shows the
        // status label and hides the unbind button, and every other entry does the reverse.
        if (item.is_self == 1){
            helper.setGone(R.id.tv_status,true);
            helper.setGone(R.id.tv_jiebang,false);
        }else {
            helper.setGone(R.id.tv_status,false);
            helper.setGone(R.id.tv_jiebang,true);
        }
        // Registering these two ids sends their clicks to the activity's child-click listener,
        // where they are told apart by view id.
        helper.addOnClickListener(R.id.tv_jiebang)
                .addOnClickListener(R.id.item_body);
    }
}
