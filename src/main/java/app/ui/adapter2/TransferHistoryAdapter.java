/*
 * Binds a list of TransferFeeBean.Recode records to list rows inflated from transfer_history_item,
 * one row per record. Each inflated row is reused through a view holder kept as the row's tag.
 * getView fills in both parties' names and banks, the time, the amounts and the remark, and picks
 * a status icon by indexing statusIcons with the record's status. When the record carries no
 * c_remark, getView builds a remark from statusLabels instead, and that remark view is shown only
 * for status 2.
 */
package app.ui.adapter2;

import app.common.util.DateFormatter;
import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.pojo.TransferFeeBean;
import com.calberel.app.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class TransferHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<TransferFeeBean.Recode> histories;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * statusLabels and statusIcons are parallel arrays indexed by the record's status, so status
     * 0, 1 and 2 pick the first, second and third entry; status must lie in 0..2 for the lookups
     * below.
     */
    private int[] statusLabels = new int[] {R.string.wallet_request_none, R.string.wallet_request_pass, R.string.wallet_request_object};
    private int[] statusIcons = new int[] {R.mipmap.shenhe,R.mipmap.shenhetongguo, R.mipmap.shenheweitongguo};

    /**
     * The list is stored by reference, so changes the caller makes to it appear once the adapter
     * is told the data changed.
     */
    public TransferHistoryAdapter(Context context, List<TransferFeeBean.Recode> histories) {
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
        // The row id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransferViewHolder vh;
        // Views are looked up only when a row is first inflated; a recycled row returns the holder
        // cached in its tag, so every value set below must be set again on each call.
        if (convertView == null) {
            vh = new TransferViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.transfer_history_item, parent, false);

            vh.itemLayout = (LinearLayout)convertView.findViewById(R.id.ll_itme);

            vh.toUser = (TextView) convertView.findViewById(R.id.toUser);
            vh.myUser = (TextView) convertView.findViewById(R.id.myuser);
            vh.bank = (TextView) convertView.findViewById(R.id.bank);
            vh.toBank = (TextView) convertView.findViewById(R.id.to_bank);

            vh.statusImg = (ImageView) convertView.findViewById(R.id.statusImg);
            vh.wTime = (TextView) convertView.findViewById(R.id.w_time);
            vh.receive = (TextView) convertView.findViewById(R.id.receive);

            vh.number = (TextView) convertView.findViewById(R.id.number);
            vh.poundage = (TextView) convertView.findViewById(R.id.poundage);
            vh.remark = (TextView) convertView.findViewById(R.id.remark);
            vh.cRemark = (TextView) convertView.findViewById(R.id.c_remark);

            convertView.setTag(vh);
        } else {
            vh = (TransferViewHolder) convertView.getTag();
        }
        final TransferFeeBean.Recode history = histories.get(position);
        // A null entry skips all binding, so the row keeps whatever its views already held.
        if(history!=null) {
            vh.myUser.setText(String.format(context.getString(R.string.username_info), history.username));
            vh.toUser.setText(String.format(context.getString(R.string.username_info), history.to_username));

            vh.bank.setText(history.bank);
            vh.toBank.setText(history.to_bank);

            // w_time is scaled by 1000 in long arithmetic, so a value such as 1700000000 becomes
            // 1700000000000 without int overflow.
            String dateStr = DateFormatter.formatMonthDayTime(history.w_time * 1000L);

            vh.wTime.setText(dateStr);

            ImageLoadUtils.loadResourceImage(context, statusIcons[history.status], vh.statusImg);

            vh.receive.setText( history.to_number);
            vh.number.setText( history.number);
            vh.poundage.setText(history.poundage);

            vh.remark.setText(history.remark);

            String c_remark = histories.get(position).c_remark;

            // With no c_remark, the status label is wrapped in the wallet_withdrawals_remark
            // format; for example, status 2 uses the third label.
            if (TextUtils.isEmpty(c_remark)) {
                vh.cRemark.setText(String.format(context.getString(R.string.wallet_withdrawals_remark), context.getString(statusLabels[histories.get(position).status])));
            } else {
                vh.cRemark.setText(c_remark);
            }

            // The remark is hidden first so that a recycled row from a status-2 record does not
            // keep it visible; only status 2 shows it again.
            vh.cRemark.setVisibility(View.GONE);

            if (history.status == 2) {
                vh.cRemark.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    private class TransferViewHolder {
        private TextView toUser;
        private TextView myUser;
        private TextView bank;
        private TextView toBank;
        private TextView remark;
        private ImageView statusImg;
        private TextView wTime;
        private TextView receive;
        private TextView number;
        private TextView poundage;
        private TextView cRemark;
        private LinearLayout itemLayout;
    }
}
