/*
 * Binds a list of address strings to rows of a list view, one row per string. It uses the
 * view-holder pattern, so recycled rows skip the view lookup; ListDialog creates it over the same
 * list that ListDialog holds.
 */
package app.ui.dialog;

import com.calberel.app.R;
import app.core.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
    public List<String> items;
    public Context context;

    public AddressAdapter(Context context, List<String> items) {
        this.items = items;
        this.context = context;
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
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressHolder holder = null;
        // A new row is inflated from dialog_addr, and its TextView is cached in a holder stored as
        // the view's tag. A recycled row gets that holder back from the tag, so both paths end by
        // setting the text from items at position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_addr, null);
            holder = new AddressHolder();
            holder.addressView = (TextView) convertView.findViewById(ViewIds.tvAddr);
            convertView.setTag(holder);
        } else {
            holder = (AddressHolder) convertView.getTag();
        }
        holder.addressView.setText(items.get(position));
        return convertView;
    }

    public class AddressHolder {
        public TextView addressView;
    }
}
