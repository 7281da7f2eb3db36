/*
 * Binds each RemitCard.RemitCardBean in the list to one row of the given layout. convert looks up
 * the four row views by id, copies the bank name and holder, shows a masked card number, and hands
 * the image URL to ImageLoadUtils with the adapter's context.
 */
package com.app.remit.adapter;

import app.common.util.ImageLoadUtils;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calberel.app.R;

import common.app.pojo.RemitCard;

import java.util.List;

public class BindRemitAccountAdapter extends BaseQuickAdapter<RemitCard.RemitCardBean, BaseViewHolder> {

    public BindRemitAccountAdapter(int layoutId, List<RemitCard.RemitCardBean> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RemitCard.RemitCardBean item) {
        TextView bankname = helper.getView(R.id.bankname);
        TextView bankuser = helper.getView(R.id.bankuser);
        TextView bankcard = helper.getView(R.id.bankcard);
        ImageView bankimg = helper.getView(R.id.bankimg);
        bankname.setText(item.getBankname());
        bankuser.setText(item.getBankuser());
        // Only the last four characters survive masking, so "123456789" shows as "**** **** ****
        // 6789"; a value of four characters or fewer is appended whole after the mask.
        if (null != item.getBankcard() && item.getBankcard().length() > 4) {
            bankcard.setText("**** **** **** " + item.getBankcard().substring(item.getBankcard().length() - 4, item.getBankcard().length()));
        }else {
            bankcard.setText("**** **** **** " + item.getBankcard());
        }
        String bankurl = item.getImage();
        ImageLoadUtils.loadImageWithSharedOptions(mContext, bankurl, bankimg);
    }
}
