/*
 * Shows wallets as simple rows of name and balance, inflating wallet_item_two. Like the other
 * wallet adapters, it reuses the ViewHolder stored in a recycled row's tag and inflates and binds
 * only when no view is offered. Every call rewrites both texts from the wallet at that position.
 * The list is held by reference, so its current size and order decide the rows.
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

import com.app.pojo.WalletInfo;
import com.calberel.app.R;

import java.util.List;

public class WalletThreeAdapter extends BaseAdapter {
    public List<WalletInfo.Wallet> wallets;
    public Context context;

    public WalletThreeAdapter(Context context, List<WalletInfo.Wallet> wallets) {
        this.context = context;
        this.wallets = wallets;
    }

    @Override
    public int getCount() {
        return wallets.size();
    }

    @Override
    public Object getItem(int position) {
        return wallets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id shifts whenever the part of the list before it
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wallet_item_two, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.key.setText(wallets.get(position).getName());
        viewHolder.value.setText(wallets.get(position).getBalance());
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_shopping_voucher_title)
        public TextView key;
        @BindView(R.id.tv_shopping_voucher)
        public TextView value;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
