/*
 * Lists outgoing wallet transfers, one row per bean with coin symbol, time, sender, receiver,
 * amount and status, plus a button that copies the transfer hash. getView reuses a recycled row's
 * ViewHolder from its tag or inflates and binds a new one, then sets every field from the bean at
 * that position. Status 1 gets one text color and any other status gets the other, while the label
 * text comes from the bean's status name.
 */
package com.app.my.adapter;

import app.common.util.TimeFormatter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.my.beans.WalletOutHistoryBean;
import com.calberel.app.R;

import java.util.List;

public class WalletOutHistoryAdapter extends BaseAdapter {

    public List<WalletOutHistoryBean> beans;
    public Context context;

    public WalletOutHistoryAdapter(Context context, List<WalletOutHistoryBean> beans) {
        this.beans = beans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wallet_out_history_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        WalletOutHistoryBean bean = beans.get(position);
        // The symbol is upper-cased using the default locale; a null symbol throws here.
        viewHolder.walletName.setText(bean.getCoin_symbol().toUpperCase());
        // The timestamp is turned into a string before formatting, so 90 is passed as "90".
        viewHolder.walletTime.setText(TimeFormatter.formatTimestamp(bean.getW_time() + ""));
        viewHolder.walletFrom.setText(bean.getFrom());
        viewHolder.walletTo.setText(bean.getTo());
        // Both branches set a color, so a recycled row never keeps the color of its earlier
        // status.
        if (bean.getStatus() == 1) {
            viewHolder.walletStatus.setTextColor(0xFF3F8EF7);
        } else {
            viewHolder.walletStatus.setTextColor(0xFFFC4343);
        }
        viewHolder.walletStatus.setText(bean.getStatus_name());
        viewHolder.walletNum.setText(bean.getAmount());
        // The listener is set on every bind, so the copied hash belongs to the bean now at this
        // position. The new clip replaces whatever the clipboard held before.
        viewHolder.copyHash.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", bean.getHash());
            cm.setPrimaryClip(mClipData);
        });
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.wallet_name)
        public TextView walletName;
        @BindView(R.id.wallet_time)
        public TextView walletTime;
        @BindView(R.id.wallet_num)
        public TextView walletNum;
        @BindView(R.id.wallet_status)
        public TextView walletStatus;
        @BindView(R.id.wallet_from)
        public TextView walletFrom;
        @BindView(R.id.wallet_to)
        public TextView walletTo;
        @BindView(R.id.copy_hash)
        public TextView copyHash;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
