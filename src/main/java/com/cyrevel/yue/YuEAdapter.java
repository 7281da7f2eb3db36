/*
 * Feeds a list of WalletHistory.History rows into a ListView through BaseAdapter, reusing row
 * views through a ViewHolder kept in each view's tag. getView fills the logo, name, time and
 * amount from the item at that position. The adapter keeps the list reference it was given, so the
 * owner changes that list and calls notifyDataSetChanged to redraw.
 */
package com.cyrevel.yue;

import app.common.util.DateFormatter;
import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pojo.WalletHistory;
import com.calberel.app.R;

import common.app.my.view.CircularImage;

import java.util.List;

public class YuEAdapter extends BaseAdapter {
    public Context context;
    public List<WalletHistory.History> histories;


    public YuEAdapter(Context context, List<WalletHistory.History> histories) {
        this.context = context;
        this.histories = histories;
    }

    @Override
    public int getCount() {
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids move whenever rows are inserted or removed ahead
        // of a row.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view already carries its holder in its tag, so view lookups happen only once
        // per inflated row rather than on every bind.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_yue_jd, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        WalletHistory.History item = histories.get(position);
        // Rows with an empty or null logo skip image loading and have their image cleared.
        if (!TextUtils.isEmpty(item.logo)) {
            ImageLoadUtils.loadImage(context, item.logo, holder.icLogo);
        } else {
            holder.icLogo.setImageDrawable(null);
        }
        holder.tvName.setText(item.typname);
        // w_time is treated as seconds and scaled to milliseconds before formatting; for example
        // 90 becomes 90000. A null w_time throws at the unboxing call.
        holder.tvTime.setText(DateFormatter.formatDateTimeSeconds(item.w_time.longValue() * 1000L));
        holder.tvMoney.setText(item.number);
        return view;
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view when the holder is
     * constructed, so a holder is usable as soon as getView creates it.
     */
    public static class ViewHolder {
        @BindView(R.id.ic_logo)
        public CircularImage icLogo;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_money)
        public TextView tvMoney;
        @BindView(R.id.tv_status)
        public TextView tvStatus;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
