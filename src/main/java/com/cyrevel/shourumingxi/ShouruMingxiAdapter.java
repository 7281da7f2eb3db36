/*
 * Feeds wallet history entries into a plain list view, one row per entry with its type name,
 * timestamp and amount. The adapter keeps the caller's list itself, so the activity appends to or
 * clears that same list and then calls notifyDataSetChanged instead of handing over new data. Row
 * views are recycled through a holder stored as the view's tag.
 */
package com.cyrevel.shourumingxi;

import app.common.util.DateFormatter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pojo.WalletHistory;
import com.calberel.app.R;

import java.util.List;

public class ShouruMingxiAdapter extends BaseAdapter {
    public List<WalletHistory.History> histories;

    public ShouruMingxiAdapter(Context context, List<WalletHistory.History> histories) {
        this.histories = histories;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, since every count and lookup reads
        // it directly.
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so only new rows are inflated and
        // bound.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cangdan_jd, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        WalletHistory.History history = histories.get(position);
        // typname is filled in by the detail activity from the trade-type map before entries reach
        // this list.
        holder.tvName.setText(history.typname);
        // w_time is in seconds and is scaled to milliseconds for formatting.
        holder.tvTime.setText(DateFormatter.formatDateTimeSeconds(history.w_time * 1000L));
        holder.tvMoney.setText(history.number);
        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_money)
        public TextView tvMoney;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
