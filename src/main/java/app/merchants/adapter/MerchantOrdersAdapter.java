/*
 * Binds order beans to the merchant order list: each row shows store, status, item count, the
 * total with freight, the order number and a nested product list. Most clicks do no work here.
 * They pass an action code and the row position to the ResultCallback given to setNoticeListener,
 * so that callback must be set before rows are clicked. Status 0 is handled here instead: after a
 * confirm dialog it posts a close request and drops the row on a response. A refund record
 * replaces the status text with a link to the Auditing screen.
 */
package app.merchants.adapter;

import com.calberel.app.R;
import app.merchants.supply.api.ApiUrls;
import app.ui.callback.ResultCallback;
import app.dialog.MessageDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.app.merchants.merchants.beans.MerchantOrdersallListDataBean;
import com.shop.app.merchants.merchants.ui.Auditing;

import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.ui.view.NoScrollListView;

import java.math.BigDecimal;
import java.util.List;

public class MerchantOrdersAdapter extends BaseAdapter {
    /**
     * The list is held by reference, not copied, so removing a closed order here also shrinks the
     * caller's list.
     */
    private List<MerchantOrdersallListDataBean> orders;
    private Context context;
    /**
     * A new client is created on each confirmed close and replaces the previous one; nothing else
     * reads it.
     */
    private OkHttps http;

    public MerchantOrdersAdapter(Context context, List<MerchantOrdersallListDataBean> list) {
        this.orders = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are inflated only when no recycled view is offered; otherwise the holder stored in
        // the tag skips the findViewById lookups.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.merchantordersfragment_item, viewGroup, false);
            holder.listView = view.findViewById(R.id.listview);
            holder.nameText = view.findViewById(R.id.nameTextView);
            holder.statusText = view.findViewById(R.id.zhuangtaiTextView);
            holder.numText = view.findViewById(R.id.numTextView);
            holder.moneyText = view.findViewById(R.id.moneyTextView);
            holder.yunfeiText = view.findViewById(R.id.yunfeiTextView);
            holder.orderNoText = view.findViewById(R.id.dingdanhaoTextView);
            holder.moreView = view.findViewById(R.id.more);
            holder.button = view.findViewById(R.id.bt1Button);
            holder.itemLayout = view.findViewById(R.id.itemLinearLayout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final MerchantOrdersallListDataBean order = orders.get(i);
        // The refund link and the disabled status are reset on every bind because recycled rows
        // keep the state of the order they showed before. A disabled view does not fire the click
        // listener left over from an earlier refund row.
        holder.moreView.setVisibility(View.GONE);
        holder.statusText.setEnabled(false);
        holder.nameText.setText(order.getStore_name());
        holder.statusText.setText(order.getStatus_str());
        holder.numText.setText(context.getString(R.string.app_string_240) + order.getNumber_total() + context.getString(R.string.jiancount));
        // The displayed total is the sell price total plus freight, added with BigDecimal to avoid
        // float rounding; for example 10 and 5 give "¥15".
        BigDecimal decimal = new BigDecimal(order.getSell_price_total());
        decimal = decimal.add(new BigDecimal(order.getYunfei()));
        holder.moneyText.setText("¥" + decimal.toPlainString());
        // The freight is also shown on its own inside full-width parentheses, e.g. "（<freight
        // label>¥5）".
        holder.yunfeiText.setText("（" + context.getString(R.string.youfei) + "¥" + order.getYunfei() + "）");
        holder.orderNoText.setText(context.getString(R.string.no) + order.getOrder_no());
        // A fresh ProductAdapter is set on every bind, so the nested list always matches this
        // order's products.
        holder.listView.setAdapter(new ProductAdapter(context, order.getProduct_list()));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row body reports action code 1 with this position.
                noticeListener.onResult(1, i, "");
            }
        });
        // The button is hidden and given its default grey look before the switch, because only
        // some statuses show it and status 1 changes its colours.
        holder.button.setVisibility(View.GONE);
        holder.button.setTextColor(context.getResources().getColor(R.color.default_text_three_color));
        holder.button.setBackgroundResource(R.drawable.bg_round_grey_quan);
        // When refund info is present, its return-type label overrides the status string set above
        // and the status text becomes clickable.
        if (order.getRefund_info() != null) {
            holder.moreView.setVisibility(View.VISIBLE);
            holder.statusText.setText(order.getRefund_info().getRefund_retype_cn());
            holder.statusText.setEnabled(true);
            // The context must be an Activity for this cast; the Auditing screen is started for
            // result with request code 1.
            holder.statusText.setOnClickListener(view1 -> {
                Intent auditIntent = new Intent(context, Auditing.class);
                auditIntent.putExtra("refundid", order.getRefund_info().getRefund_no());
                auditIntent.putExtra("type", order.getRefund_info().getRefund_no());
                ((Activity) context).startActivityForResult(auditIntent, 1);
            });
        }
        // Statuses outside 0 to 5 leave the button hidden.
        switch (order.getStatus()) {
            case 0:
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText(context.getString(R.string.app_string_241));
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MessageDialog dialog = new MessageDialog(context, context.getString(R.string.sure_close));
                        dialog.show();
                        dialog.setListener(new MessageDialog.MessageListener() {
                            @Override
                            public void onYes() {
                                dialog.dismiss();
                                // The listener has to be attached before httppost is called, since
                                // the response is delivered through it.
                                http = new OkHttps(context);
                                // On a response the order is dropped from the list
                                http.addResponseListener(new BusinessResponse() {
                                    @Override
                                    public void OnMessageResponse(int url, String jsonS) {
                                        // Any non-null response counts as success; a null response
                                        // leaves the list unchanged with no message.
                                        if (jsonS != null) {
                                            Toast.makeText(context, context.getString(R.string.caozuo_success), Toast.LENGTH_SHORT).show();
                                            // The entry is removed at the position captured when
                                            // the row was bound, and notifyDataSetChanged redraws
                                            // the remaining rows.
                                            orders.remove(i);
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                                // The order id is sent under the key "id".
                                String[] name = {"id"};
                                String[] valuse = {order.getId()};
                                http.httppost(ApiUrls.orderCloseUrl, http.getCanshuPaixu(name, valuse), true, 2);
                            }

                            @Override
                            public void onNo() {

                                dialog.dismiss();
                            }
                        });

                    }
                });
                break;
            case 1:
                // Status 1 is the only case that gives the button the highlighted background and
                // text colour.
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setBackgroundResource(R.drawable.lin_3f8ef7_30_bg);
                holder.button.setText(context.getString(R.string.app_string_242));
                holder.button.setTextColor(context.getResources().getColor(R.color.default_stress_color));
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Status 1 reports action code 2.
                        noticeListener.onResult(2, i, "");
                    }
                });

                break;
            // Statuses 2 through 5 all report action code 3 and differ only in the button label.
            case 2:
            case 3:
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText(context.getString(R.string.app_string_243));
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeListener.onResult(3, i, "");
                    }
                });
                break;
            case 4:
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText(context.getString(R.string.app_string_244));
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeListener.onResult(3, i, "");
                    }
                });
                break;
            case 5:
                holder.button.setVisibility(View.VISIBLE);
                holder.button.setText(context.getString(R.string.app_string_245));
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noticeListener.onResult(3, i, "");
                    }
                });
                break;
        }
        return view;
    }

    /**
     * This is null until setNoticeListener is called; every click that reports a code goes through
     * it.
     */
    private ResultCallback noticeListener;

    public void setNoticeListener(ResultCallback noticeListener) {
        this.noticeListener = noticeListener;
    }

    /**
     * Caches the child views of one inflated row so rebinding a recycled view skips the lookups.
     */
    class ViewHolder {
        NoScrollListView listView;
        TextView nameText, statusText, numText, moneyText, orderNoText, yunfeiText;
        View moreView;
        LinearLayout itemLayout;
        Button button;
    }
}
