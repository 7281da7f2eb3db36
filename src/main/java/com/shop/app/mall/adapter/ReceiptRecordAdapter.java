/*
 * Displays ReceiptRecordBean entries through a BaseAdapter, with one row of four text lines per
 * record. getView reuses a recycled row and its tagged ViewHolder when given one. Otherwise it
 * inflates item_receipt_record and stores a new holder in the tag, then fills the holder from the
 * record at that position. setRecords replaces the list without notifying the view.
 */
package com.shop.app.mall.adapter;

import app.common.util.TimeFormatter;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.ReceiptRecordBean;

import java.util.ArrayList;
import java.util.List;

public class ReceiptRecordAdapter extends BaseAdapter {

    public List<ReceiptRecordBean> records = new ArrayList<>();
    public Context context;

    public void setRecords(List<ReceiptRecordBean> records) {
        this.records = records;
    }

    public ReceiptRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_receipt_record, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReceiptRecordBean itemBean = records.get(position);
        // Built from the resource string, a colon and then the pay price as text, so a price of
        // 12.5 shows as the label followed by ":12.5".
        holder.shoukuan.setText(context.getString(ResourceIds.mall_1272) + ":" + itemBean.getPrice_pay());
        // The type line is the same resource string for every record and is not taken from the
        // bean.
        holder.type.setText(context.getString(ResourceIds.mall_87));
        holder.remark.setText(context.getString(ResourceIds.mall_88) + itemBean.getRemark());
        // Concatenating with an empty string turns the pay time into text, whatever its type,
        // before TimeFormatter formats it.
        holder.payTime.setText(TimeFormatter.formatTime("" + itemBean.getPay_time()));

        return convertView;
    }


    public class ViewHolder {
        @BindView(ViewIds.shoukuan)
        public TextView shoukuan;
        @BindView(ViewIds.remark)
        public TextView remark;
        @BindView(ViewIds.pay_time)
        public TextView payTime;

        @BindView(ViewIds.type)
        public TextView type;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
