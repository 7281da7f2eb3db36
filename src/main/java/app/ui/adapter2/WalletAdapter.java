/*
 * Shows wallet entries as key-value rows in a list view, inflating each row once and caching its
 * two text views in a holder stored as the view's tag.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.my.Wallet;
import com.calberel.app.R;

import java.util.List;

public class WalletAdapter extends BaseAdapter {

    public List<Wallet.WalletItem> items;
    public Context context;

    public WalletAdapter(Context context, List<Wallet.WalletItem> walletItems) {
        this.context = context;
        items = walletItems;
    }

    private class WalletViewHolder {
        private TextView key;
        private TextView value;
        /**
         * Nothing in this adapter reads this field; getView stores each item's key here.
         */
        private String label;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        WalletViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wallet_item, viewGroup, false);
            viewHolder = new WalletViewHolder();
            viewHolder.key = convertView.findViewById(R.id.key);
            viewHolder.value = convertView.findViewById(R.id.value);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WalletViewHolder) convertView.getTag();
        }

        // Each call rebinds the holder from the item at this position: the holder's label field
        // takes the item's key, the key view shows the item's label, and the value view shows the
        // amount.
        viewHolder.label = items.get(i).key;
        viewHolder.key.setText(items.get(i).label);
        viewHolder.value.setText(items.get(i).amount);
        return convertView;
    }
}
