/*
 * Binds payment-type entries to a list layout and shows each entry's drawable in the item's image
 * view. The layout passed to the constructor must contain the itemPayTypeImg view, or the lookup
 * in convert finds nothing to set.
 */
package com.app.recharge.adapter;

import android.widget.ImageView;

import com.app.recharge.bean.PayTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calberel.app.R;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {

    public PayTypeAdapter(int layoutResId, List<PayTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, PayTypeBean item) {
        ImageView iv = holder.getView(R.id.itemPayTypeImg);
        iv.setImageResource(item.imgId);
    }
}
