/*
 * Adapts a list of CangDanlistBean rows to a list view, showing each row's type name, formatted
 * time and number. It keeps the list it is given, so the caller edits that list and then calls
 * notifyDataSetChanged. Rows are inflated once and then recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.cyrevel.suocang;

import app.common.util.DateFormatter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrevel.bean.CangDanlistBean;
import com.calberel.app.R;

import java.util.List;

public class CangdanAdapter extends BaseAdapter {
    public List<CangDanlistBean.ListBean.DataBean> dataList;

    public CangdanAdapter(Context context, List<CangDanlistBean.ListBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view carries its holder in the tag set below, so only new rows pay for
        // inflation and view lookups.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cangdan_jd, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        CangDanlistBean.ListBean.DataBean item = dataList.get(position);

        holder.tvName.setText(item.type_name);
        // 1000L forces long arithmetic: 1700000000 × 1000 would exceed the int maximum of
        // 2147483647.
        holder.tvTime.setText(DateFormatter.formatDateTimeSeconds(item.w_time*1000L));
        holder.tvMoney.setText(item.number);

        return convertView;
    }


    /**
     * Holds one row's three text views, bound by ButterKnife when the holder is created.
     */
    public static class ViewHolder {
        @BindView(R.id.tv_name)
        public TextView tvName;//资金说明
        @BindView(R.id.tv_time)
        public TextView tvTime;//时间
        @BindView(R.id.tv_money)
        public TextView tvMoney;//资金
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
