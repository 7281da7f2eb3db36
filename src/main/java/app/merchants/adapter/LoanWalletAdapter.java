/*
 * Turns a list of wallet change records into list view rows, one row per record. getView inflates
 * the row layout once and caches its five text views in a LoanWalletViewHolder stored as the
 * view's tag. When a row is reused, the holder is read back from the tag instead of looking the
 * views up again. Each bind reads the record's amount, type name, time and remark, labels the row
 * incoming or outgoing from the sign of the amount, and colours that label to match.
 */
package app.merchants.adapter;

import com.calberel.app.R;
import app.res.ResourceIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.LoanWalletListDataBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 钱包变动记录列表适配器
 */
public class LoanWalletAdapter extends BaseAdapter {

    public List<LoanWalletListDataBean>    items;
    public Context                         context;
    /**
     * One formatter is kept per adapter and reused for every row, turning each record's time into
     * year-month-day hours:minutes:seconds text.
     */
    public SimpleDateFormat                dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    public LoanWalletAdapter(Context context, List<LoanWalletListDataBean> items) {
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
        // Row ids are just positions, so an id only holds until the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LoanWalletViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // views are looked up. Otherwise the holder tagged on the recycled row is reused.
        if (convertView == null) {
            holder = new LoanWalletViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.loanwallet_item, parent, false);
            holder.setType((TextView) convertView.findViewById(ResourceIds.type));
            holder.setDesc((TextView) convertView.findViewById(ResourceIds.desc));
            holder.setNumber((TextView) convertView.findViewById(ResourceIds.number));
            holder.setTime((TextView) convertView.findViewById(ResourceIds.time));
            holder.setInout((TextView) convertView.findViewById(ResourceIds.inout));
            convertView.setTag(holder);
        } else {
            holder = (LoanWalletViewHolder) convertView.getTag();
        }
        final LoanWalletListDataBean bean = items.get(position);

        String number = bean.getNumber();
        String type = bean.getType_name()+":";    //类型名称
        // The record time is read as seconds and scaled to milliseconds for Date; the 1000L
        // literal makes the multiplication run in long arithmetic.
        Date date = new Date(bean.getW_time() * 1000L);
        String timestamp = dateFormat.format(date);    //时间
        String remark = bean.getRemark();    //备注
        String inout =  "";    //数值大于0为入账，否则为出账
        // The amount string is parsed as a float. "12.5" gives the incoming label, while "0" or
        // "-3" gives the outgoing one; text that is not a number makes Float.valueOf throw.
        if(Float.valueOf(number)>0){
            inout = context.getString(R.string.wallet_change_in);
        }else{
            inout = context.getString(R.string.wallet_change_out);
        }
        // The same comparison picks green for incoming and red for outgoing, so the colour always
        // agrees with the label set below.
        holder.getInout().setTextColor(context.getResources().getColor(Float.valueOf(number)>0?
                R.color.green:R.color.red_FC4343));

        holder.getType().setText(type);
        // The amount goes into the desc view, and the remark, filled into the record_remark format
        // string, goes into the number view.
        holder.getDesc().setText(number);
        holder.getNumber().setText(String.format(context.getString(R.string.record_remark),remark));
        holder.getTime().setText(timestamp);
        holder.getInout().setText(inout);

        return convertView;
    }

    public class LoanWalletViewHolder {
        public TextView type;
        public TextView desc;
        public TextView number;
        public TextView time;
        public TextView inout;

        public TextView getType() {
            return type;
        }

        public void setType(TextView type) {
            this.type = type;
        }

        public TextView getDesc() {
            return desc;
        }

        public void setDesc(TextView desc) {
            this.desc = desc;
        }

        public TextView getNumber() {
            return number;
        }

        public void setNumber(TextView number) {
            this.number = number;
        }

        public TextView getTime() {
            return time;
        }

        public void setTime(TextView time) {
            this.time = time;
        }

        public TextView getInout() {
            return inout;
        }

        public void setInout(TextView inout) {
            this.inout = inout;
        }
    }
}
