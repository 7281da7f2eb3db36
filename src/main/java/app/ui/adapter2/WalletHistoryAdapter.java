/*
 * Binds WalletHistory.History records to rows inflated from wallet_history_item, caching the five
 * TextViews in a holder kept as the row's tag. For each record it shows the type name with a
 * trailing colon, the raw amount, the remark and the time formatted as yyyy-MM-dd HH:mm:ss. It
 * labels the row as money in or out from the sign of number, parsed as a float.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WalletHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<WalletHistory.History> histories;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * The list is kept by reference; the adapter reads it directly on every count and bind.
     */
    public WalletHistoryAdapter(Context context, List<WalletHistory.History> histories) {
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
        WalletViewHolder vh;
        // Views are found only on first inflation; recycled rows reuse the cached holder.
        if (convertView == null) {
            vh = new WalletViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.wallet_history_item, parent, false);
            vh.type = (TextView) convertView.findViewById(R.id.type);
            vh.desc = (TextView) convertView.findViewById(R.id.desc);
            vh.number = (TextView) convertView.findViewById(R.id.number);
            vh.time = (TextView) convertView.findViewById(R.id.time);
            vh.inout = (TextView) convertView.findViewById(R.id.inout);
            convertView.setTag(vh);
        } else {
            vh = (WalletViewHolder) convertView.getTag();
        }

        // number must be numeric text: it is parsed with Float.valueOf up to three times below.
        String number = histories.get(position).number;
        String typename = histories.get(position).typname + ":";
        // Date takes milliseconds since the epoch, so w_time is scaled by 1000 before formatting.
        Date date = new Date(histories.get(position).w_time * 1000);
        String dateStr = dateFormat.format(date);
        String remark = histories.get(position).remark;
        String inoutStr = "";

        // An amount above zero picks the "in" label; zero or a negative amount picks "out".
        if(Float.valueOf(number)>0){
            inoutStr = context.getString(R.string.wallet_change_in);
        }else{
            inoutStr = context.getString(R.string.wallet_change_out);
        }


        vh.type.setText(typename);
        // The view held as desc shows the amount, while the one held as number shows the remark
        // through record_remark.
        vh.desc.setText(number);
        vh.number.setText(String.format(context.getString(R.string.record_remark), remark));
        vh.time.setText(dateStr);
        // Positive amounts get a leading plus and the green color, and negative ones the red
        // color; for exactly zero neither branch runs, so text and color stay as the view already
        // had them.
        if(Float.valueOf(number)>0){
            vh.inout.setText("+"+inoutStr);
            vh.inout.setTextColor(context.getResources().getColor(R.color.color_80c11a));
        }else if(Float.valueOf(number)<0){
            vh.inout.setText(inoutStr);
            vh.inout.setTextColor(context.getResources().getColor(R.color.red_FC4343));
        }

        return convertView;
    }

    private class WalletViewHolder {
        private TextView type;
        private TextView desc;
        private TextView number;
        private TextView time;
        private TextView inout;
    }
}
