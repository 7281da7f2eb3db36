/*
 * Shows a list of wallets in a ListView-style widget, one row each with name, balance and logo.
 * When a recycled row is offered, getView reuses the ViewHolder from its tag; otherwise it
 * inflates wallet_item_new and binds a new holder. Each call then overwrites every shown value
 * from the wallet at that position, so a reused row keeps nothing from its earlier item.
 */
package com.app.my.adapter;

import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pojo.WalletInfo;
import com.calberel.app.R;

import java.util.List;

public class WalletAdapterNew extends BaseAdapter {

    public List<WalletInfo.Wallet> wallets;
    public Context context;

    public WalletAdapterNew(Context context, List<WalletInfo.Wallet> wallets) {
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
        // The id is just the position, so it changes when items are inserted or removed ahead of
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wallet_item_new, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // field is only stored on the holder, not shown. It is rewritten on every bind, so after a
        // reuse it matches the current wallet.
        viewHolder.field = wallets.get(position).getField();
        viewHolder.key.setText(wallets.get(position).getName());
        viewHolder.value.setText(wallets.get(position).getBalance());
        ImageLoadUtils.loadImageWithSharedOptions(context,wallets.get(position).getLogo(),viewHolder.ivShop);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.tv_shopping_voucher_title)
        public TextView key;
        @BindView(R.id.tv_shopping_voucher)
        public TextView value;
        @BindView(R.id.iv_shop)
        public ImageView ivShop;
        public String field;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
