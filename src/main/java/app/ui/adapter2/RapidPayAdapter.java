/*
 * Feeds a list view with quick-pay records, inflating each row once and caching its child views in
 * a holder kept as the row's tag. updateData swaps the backing list and redraws. Tapping a row
 * whose status is 0 finishes the hosting activity and opens the payment-options screen for that
 * record, so the context passed in must be an Activity.
 */
package app.ui.adapter2;

import app.common.util.DateFormatter;
import app.common.util.ImageLoadUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.my.beans.RapidPayBean;
import com.calberel.app.R;

import common.app.mall.PaymentOptions;

import java.util.List;

import androidx.core.content.ContextCompat;

public class RapidPayAdapter extends BaseAdapter {

    /**
     * Read directly by getCount, getItem and getView, so it must not be null while the adapter is
     * attached, since getCount calls size() on it.
     */
    public List<RapidPayBean.ListBean.DataBean> items;
    public Context context;

    public RapidPayAdapter(Context context, List<RapidPayBean.ListBean.DataBean> rapidPayList) {
        items = rapidPayList;
        this.context = context;
    }

    /**
     * Replaces the list reference rather than copying into the old list, then notifyDataSetChanged
     * makes the list view re-query the count and the rows.
     */
    public void updateData(List<RapidPayBean.ListBean.DataBean> rapidPayList) {
        items = rapidPayList;
        notifyDataSetChanged();
    }

    private class RapidPayViewHolder {
        public ImageView shopLogo;
        public TextView shopName;
        public TextView time;
        public TextView payNum;
        public TextView greenPayNumber;
        public TextView payNumber;
        public TextView payOrderNo;
        public View body;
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
        // The position doubles as the id, so ids are not stable when updateData changes the order
        // of the list.
        return position;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RapidPayViewHolder viewHolder;
        // A null convertView means no recycled row is offered: inflate and look up each child
        // once, then keep the holder in the tag so later calls skip findViewById.
        if (convertView == null) {
            viewHolder = new RapidPayViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.rapidpay_item, parent, false);
            viewHolder.shopLogo = convertView.findViewById(R.id.shop_logo);
            viewHolder.shopName = convertView.findViewById(R.id.rapid_shopname);
            viewHolder.time = convertView.findViewById(R.id.rapid_time);
            viewHolder.payNum = convertView.findViewById(R.id.rapid_paynum);
            viewHolder.payNumber = convertView.findViewById(R.id.rapid_paynumber);
            viewHolder.greenPayNumber = convertView.findViewById(R.id.rapid_greenpaynumber);
            viewHolder.payOrderNo = convertView.findViewById(R.id.rapid_payorderno);
            viewHolder.body = convertView.findViewById(R.id.content_body);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RapidPayViewHolder) convertView.getTag();
        }

        final RapidPayBean.ListBean.DataBean item = items.get(position);

        viewHolder.greenPayNumber.setText(String.format(context.getString(R.string.app_string_995),item.getPrice_discount()));
        viewHolder.payNum.setText(item.getPrice_total());
        viewHolder.shopName.setText(item.getName());
        ImageLoadUtils.loadImageWithSharedOptions(context, item.getLogo(), viewHolder.shopLogo);
        // Status 0 keeps the body enabled and shows a fixed label in the selected color; any other
        // status disables the body, so taps on it do not reach the click listener below, and shows
        // the pay time in the secondary color.
        if (item.getStatus() == 0) {
            viewHolder.body.setEnabled(true);
            viewHolder.time.setTextColor(ContextCompat.getColor(context, R.color.default_tab_text_selected_color));
            viewHolder.time.setText(R.string.quik_pay_unpay);
        } else {
            viewHolder.body.setEnabled(false);
            viewHolder.time.setTextColor(ContextCompat.getColor(context, R.color.default_text_two_color));
            // The pay time is formatted as Unix seconds only when positive; otherwise the text is
            // cleared so a recycled row does not keep another record's time.
            if (item.getPay_time() > 0) {
                viewHolder.time.setText(DateFormatter.formatUnixSeconds(item.getPay_time() + ""));
            } else {
                viewHolder.time.setText("");
            }
        }

        viewHolder.body.setOnClickListener(v -> {
            Intent intent = new Intent(context, PaymentOptions.class);
            intent.putExtra("id", item.getId() + "");
            intent.putExtra("orderType", item.getTname());
            intent.putExtra("money", "");
            intent.putExtra("fromPage", "quickPage");
            ((Activity) context).finish();
            context.startActivity(intent);
        });

        viewHolder.payNumber.setText(item.getPrice_pay());
        viewHolder.payOrderNo.setText(item.getPay_no());

        return convertView;
    }
}
