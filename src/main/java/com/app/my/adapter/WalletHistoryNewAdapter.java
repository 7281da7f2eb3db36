/*
 * Lists wallet history entries, each row showing the signed amount, type, remark, time and
 * remaining balance. getView reuses the ViewHolder kept in a recycled row's tag or inflates a new
 * row, then rebuilds every text from the entry at that position. Amounts above zero get the red
 * color and a leading plus; zero and below get green and are shown as given.
 */
package com.app.my.adapter;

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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WalletHistoryNewAdapter extends BaseAdapter {
    public List<WalletHistory.History> histories;
    public Context context;

    /**
     * One formatter serves every row of this adapter, using the device's default locale and time
     * zone.
     */
    public SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public WalletHistoryNewAdapter(Context context, List<WalletHistory.History> histories) {
        this.histories = histories;
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wallet_history_new_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String inout = histories.get(position).number;
        // Concatenating with "" turns a null typname into the text "null" instead of passing null
        // on.
        String type = histories.get(position).typname + "";
        // w_time is in seconds; multiplying by 1000L in long arithmetic gives milliseconds, so 90
        // becomes 90000.
        Date date = new Date(histories.get(position).w_time *1000L);
        String dateStr = dateFormat.format(date);
        String remark = histories.get(position).remark;
        // number must parse as a float, or this throws. For example, "5.5" is positive, so it
        // shows red as "+5.5"; "+3" already has its sign and stays "+3"; "0" and "-2" show green
        // unchanged.
        if (Float.valueOf(inout) > 0) {
            viewHolder.inout.setTextColor(context.getResources().getColor(R.color.red));
            if (!inout.startsWith("+"))
                inout = "+" + inout;
            viewHolder.inout.setText(inout);
        } else {
            viewHolder.inout.setTextColor(context.getResources().getColor(R.color.green));
            viewHolder.inout.setText(inout);
        }
        viewHolder.type.setText(type);
        viewHolder.remark.setText("" + remark);
        viewHolder.time.setText(dateStr);
        viewHolder.yue.setText(histories.get(position).remain);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.remark)
        public TextView remark;
        @BindView(R.id.inout)
        public TextView inout;
        @BindView(R.id.yue)
        public TextView yue;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.type)
        public TextView type;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
