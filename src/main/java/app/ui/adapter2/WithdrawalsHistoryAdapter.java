/*
 * Binds WithdrawalsInfo.History records to rows inflated from withdrawals_history_item and lets
 * the user cancel a pending one. getView fills in the wallet name, the holder name with a
 * shortened card number, the time, amounts prefixed with ¥, the remark, the review remark and the
 * review time. It picks a status icon by indexing statusIcons with the status. The status then
 * sets the layout: 0 shows the cancel area, 3 hides both the cancel area and shenheLayout, and any
 * other value shows shenheLayout, with the review remark visible only for status 2. A tap on
 * cancel opens a MessageDialog, and only its yes answer passes the record to the OnCancelListener
 * set through setListener, if one is set.
 */
package app.ui.adapter2;

import app.dialog.MessageDialog.MessageListener;
import app.dialog.MessageDialog;
import app.common.util.TimeFormatter;
import app.common.util.DateFormatter;
import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.pojo.WithdrawalsInfo;
import com.calberel.app.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class WithdrawalsHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<WithdrawalsInfo.History> histories;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Indexed by status 0..3; statuses 2 and 3 share the same icon.
     */
    private int[] statusIcons = new int[] {R.mipmap.shenhe,R.mipmap.shenhetongguo, R.mipmap.shenheweitongguo,R.mipmap.shenheweitongguo};
    /**
     * May stay null; the dialog's yes handler checks it before calling.
     */
    private OnCancelListener listener;

    public WithdrawalsHistoryAdapter(Context context, List<WithdrawalsInfo.History> histories) {
        this.histories = histories;
        this.context = context;
    }

    public void setListener(OnCancelListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor that returns the listener of the adapter passed in, which is null until
     * setListener has been called on it.
     */
    public static OnCancelListener getListener(WithdrawalsHistoryAdapter adapter) {
        return adapter.listener;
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
        WithdrawalViewHolder vh;
        // Views are found only on first inflation; recycled rows reuse the holder from the tag, so
        // every field is set again on each bind.
        if (convertView == null) {
            vh = new WithdrawalViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.withdrawals_history_item, parent, false);

            vh.wallet = (TextView) convertView.findViewById(R.id.wallet);

            vh.cancelButton = (Button)convertView.findViewById(R.id.cancelBtn);
            vh.cancelLayout = (LinearLayout)convertView.findViewById(R.id.cancelLayout);

            vh.itemLayout = (LinearLayout)convertView.findViewById(R.id.ll_itme);
            vh.bankInfo = (TextView) convertView.findViewById(R.id.bankinfo);
            vh.statusImg = (ImageView) convertView.findViewById(R.id.statusImg);
            vh.wTime = (TextView) convertView.findViewById(R.id.w_time);
            vh.receive = (TextView) convertView.findViewById(R.id.receive);
            vh.number = (TextView) convertView.findViewById(R.id.number);
            vh.poundage = (TextView) convertView.findViewById(R.id.poundage);
            vh.remark = (TextView) convertView.findViewById(R.id.remark);
            vh.cRemark = (TextView) convertView.findViewById(R.id.c_remark);
            vh.shenheLayout = convertView.findViewById(R.id.shenheLayout);
            vh.cTime = (TextView) convertView.findViewById(R.id.c_time);

            convertView.setTag(vh);
        } else {
            vh = (WithdrawalViewHolder) convertView.getTag();
        }
        final WithdrawalsInfo.History history = histories.get(position);
        if(history!=null) {
            String rname = histories.get(position).name;
            String bankcard = histories.get(position).bankcard;
            // only the last four digits of the card are shown
            if (bankcard != null && bankcard.length() > 4) {
                // For example, 1234567890 becomes 7890; a null card or one of four or fewer
                // characters goes into the format unchanged.
                bankcard = bankcard.substring(bankcard.length() - 4, bankcard.length());
            }
            vh.wallet.setText(history.wallet_name);
            vh.bankInfo.setText(String.format(context.getString(R.string.withdraws_bank_info), rname, bankcard));
            String dateStr = DateFormatter.formatMonthDayTime(history.w_time * 1000L);

            vh.wTime.setText(dateStr);

            ImageLoadUtils.loadResourceImage(context, statusIcons[history.status], vh.statusImg);

            // The ¥ sign is simply prepended to each value as the record holds it; no number
            // formatting is applied.
            vh.receive.setText("¥" + history.receive);
            vh.number.setText("¥" + history.number);
            vh.poundage.setText("¥" + history.poundage);

            vh.remark.setText(history.remark);

            String c_remark = history.c_remark;

            // An empty or null c_remark clears the text, so a recycled row does not show the
            // previous record's review remark.
            if (!TextUtils.isEmpty(c_remark)) {
                vh.cRemark.setText(String.format(context.getString(R.string.wallet_withdrawals_remark), c_remark));
            } else {
                vh.cRemark.setText("");
            }

            // c_time is turned into a string for the formatter; a zero c_time counts as no review
            // time even if the formatter returns text, so the label is cleared.
            String c_time_str = TimeFormatter.formatTimestamp("" + history.c_time);

            if (!TextUtils.isEmpty(c_time_str) && history.c_time != 0) {
                vh.cTime.setText(String.format(context.getString(R.string.wallet_withdrawals_time), c_time_str));
            } else {
                vh.cTime.setText("");
            }

            // Hidden for every record first; only the status-2 branch below makes it visible
            // again, so recycled rows cannot carry it over.
            vh.cRemark.setVisibility(View.GONE);


            // The click listener is set again on every bind so that it captures this row's history
            // rather than the record the recycled view showed before.
            if (history.status == 0) {
                vh.cancelLayout.setVisibility(View.VISIBLE);
                vh.shenheLayout.setVisibility(View.GONE);
                vh.cancelButton.setOnClickListener(view ->{
                    // A new dialog is created on each tap; onNo does nothing, so dismissing it
                    // leaves the record untouched.
                    MessageDialog delWallet = new MessageDialog(context,context.getString(R.string.cancel_withdraws_order_alert));

                    delWallet.setListener(new MessageListener() {
                        @Override
                        public void onNo() {

                        }

                        @Override
                        public void onYes() {
                            // listener is read when yes is tapped, not when the row was bound, so
                            // a listener set after binding still receives the call.
                            if(listener!=null){
                                listener.onCancel(history);
                            }
                        }
                    });
                    delWallet.show();
                });
            } else if (history.status == 3) {
                vh.shenheLayout.setVisibility(View.GONE);
                vh.cancelLayout.setVisibility(View.GONE);
            } else {
                vh.cancelLayout.setVisibility(View.GONE);
                vh.shenheLayout.setVisibility(View.VISIBLE);

                if (history.status == 2) {
                    vh.cRemark.setVisibility(View.VISIBLE);
                }
            }
        }
        return convertView;
    }

    private class WithdrawalViewHolder {
        private TextView wallet;
        private TextView bankInfo;
        private TextView remark;
        private ImageView statusImg;
        private TextView wTime;
        private TextView receive;
        private TextView number;
        private TextView poundage;
        private TextView cRemark;
        private TextView cTime;
        private LinearLayout cancelLayout;
        private Button cancelButton;
        private LinearLayout itemLayout;
        private View shenheLayout;
    }

    /**
     * Callback for a confirmed cancel; it receives the same record the row was bound to.
     */
    public interface OnCancelListener {
        void onCancel(WithdrawalsInfo.History history);
    }
}
