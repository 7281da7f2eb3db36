/*
 * Shows trade types in a list view, one text row per entry, with each row's text view cached in a
 * holder kept as the view's tag so recycled rows reuse it.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.pojo.WalletHistory;
import com.calberel.app.R;

import java.util.List;

public class TradeTypeAdapter extends BaseAdapter {

    public List<WalletHistory.TradeType> types;
    public Context context;

    public TradeTypeAdapter(Context context, List<WalletHistory.TradeType> tradeTypes) {
        types = tradeTypes;
        this.context = context;
    }

    private class TradeTypeViewHolder {

        private TextView name;

    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int i) {
        return types.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        TradeTypeViewHolder viewHolder;

        // Inflate only when no recycled view is offered; otherwise the holder from the tag already
        // points at the row's text view.
        if (convertView == null) {
            viewHolder = new TradeTypeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.trade_type_item, viewGroup, false);
            viewHolder.name = convertView.findViewById(R.id.name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TradeTypeViewHolder) convertView.getTag();
        }

        // The text is reset on every call, because a recycled row still shows the previous entry's
        // name.
        viewHolder.name.setText(types.get(i).name);

        return convertView;
    }
}
