/*
 * Renders wallet history rows, one row per History with its type name, time and amount. Recycled
 * rows are reused through a ViewHolder stored in each row's tag. The adapter reads from the list
 * passed to its constructor, so whoever owns that list changes it and then calls
 * notifyDataSetChanged.
 */
package com.cyrevel.tihuodan;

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

public class TihuoDanAdapter extends BaseAdapter {

    public List<WalletHistory.History> items;

    public TihuoDanAdapter(Context context, List<WalletHistory.History> history) {
        // The list reference is kept as given, not copied, and the context argument is not stored.
        items = history;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row already carries its holder in its tag, so only new rows are inflated and
        // bound.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tihuandan_jd, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        WalletHistory.History give = items.get(position);

        // typname is whatever the activity's observer set from the trade_type map; otherwise it is
        // the name the record arrived with.
        holder.tvName.setText(give.typname);
        holder.tvTime.setText(DateFormatter.formatDateTimeSeconds(give.w_time*1000));
        holder.tvMoney.setText(give.number);

        return convertView;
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
