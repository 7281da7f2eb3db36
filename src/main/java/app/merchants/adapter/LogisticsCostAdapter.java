/*
 * Turns a list of freight cost beans into editable list rows, one per delivery area, and labels
 * each row's fields with the titles of up to four freight types. Nothing is bound until freight
 * types arrive through setFreightTypes, which also redraws the list. Deleting a row removes it on
 * the spot if it was never saved, or asks for confirmation and posts a delete request first if it
 * was. Tapping a row's area hands its position to the listener, and tapping the logistics field
 * opens LogisticsCompany.
 */
package app.merchants.adapter;

import app.merchants.supply.api.ApiUrls;
import com.calberel.app.R;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.dialog.MessageDialog;
import app.listener.CommodityActionListener;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.app.merchants.merchants.beans.AddLogisticsCostBean;
import com.shop.app.merchants.merchants.beans.FreightTypeClassBean;
import com.shop.app.merchants.merchants.ui.LogisticsCompany;

import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;

import java.util.List;

/**
 * Rows are reused through a ViewHolder kept in each row view's tag, so every bind must set again
 * any text, visibility or enabled state that an earlier row may have changed.
 */
public class LogisticsCostAdapter extends BaseAdapter {

    /**
     * The adapter keeps the caller's list reference and edits it in place on delete, so the caller
     * sees the same removals.
     */
    public List<AddLogisticsCostBean> Costs;
    /**
     * Until this is set to a non-empty list, getView returns rows with nothing bound.
     */
    public List<FreightTypeClassBean> freightTypes;

    /**
     * A new OkHttps is made for each confirmed delete and stored here, replacing the one before.
     */
    public OkHttps okHttps;

    /**
     * Must be set through setListener before any area is tapped, because the area click calls it
     * without a null check.
     */
    public CommodityActionListener listener;

    public Context context;

    public LogisticsCostAdapter(Context context,List<AddLogisticsCostBean> costs) {
        this.Costs = costs;
        this.context = context;
    }
    public void setListener(CommodityActionListener listener) {
        this.listener = listener;
    }
    /**
     * Calling notifyDataSetChanged here is what binds rows that were drawn while freightTypes was
     * still null.
     */
    public void setFreightTypes(List<FreightTypeClassBean> freightTypes) {
        this.freightTypes = freightTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return Costs.size();
    }

    @Override
    public Object getItem(int position) {
        return Costs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes for every later row when a row is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The view lookups run only once, when a row is first inflated; recycled rows take their
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.addlogisticscost_item, parent, false);

            holder.check = (TextView) convertView.findViewById(ResourceIds.checkTextView);
            holder.checkSecond = (TextView) convertView.findViewById(ResourceIds.checkTextViews);
            holder.redCheck = (TextView) convertView.findViewById(ResourceIds.redcheckTextView);
            holder.logistics = (TextView) convertView.findViewById(ResourceIds.wuliuTextView);
            holder.region = (TextView) convertView.findViewById(ResourceIds.diquTextView);
            holder.firstInput = (EditText) convertView.findViewById(ResourceIds.firstEditText);
            holder.lastInput = (EditText) convertView.findViewById(ResourceIds.lastEditText);
            holder.delete = (TextView) convertView.findViewById(ResourceIds.deleteTextView);
            holder.weightInput=(EditText) convertView.findViewById(ResourceIds.shouzhongEditText);
            holder.secondWeightInput=(EditText) convertView.findViewById(ResourceIds.cizhongEditText);
            holder.checkUnit = (TextView) convertView.findViewById(ResourceIds.check_danweiTextView);
            holder.checkUnits = (TextView) convertView.findViewById(ResourceIds.check_danweisTextView);
            holder.weightUnit = (TextView) convertView.findViewById(ResourceIds.shouzhong_danweiTextView);
            holder.charge=(TextView) convertView.findViewById(ResourceIds.shoufei);
            holder.renewFee=(TextView) convertView.findViewById(ResourceIds.xufei);
            holder.weightLayout=(LinearLayout) convertView.findViewById(ResourceIds.shouzhongLinearLayout);
            holder.secondWeightRow=(LinearLayout) convertView.findViewById(ResourceIds.cizhongLinearLayout);
            holder.secondWeightLayout=(LinearLayout) convertView.findViewById(ResourceIds.cizhonglin);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Without freight types a recycled row comes back unchanged and can still show the data it
        // held for another position.
        if (freightTypes != null && freightTypes.size() >= 1) {
            final AddLogisticsCostBean cost = Costs.get(position);
            holder.region.setText(cost.getArea_name());
            // The first row is the default area: it cannot be deleted or re-picked.
            if (position == 0) {
                holder.delete.setVisibility(View.GONE);
                holder.region.setText(context.getString(ResourceIds2.app_string_330));
                holder.region.setEnabled(false);

            } else {
                // Both values are set again here because a recycled view may last have been row 0,
                // which disabled the area and hid delete.
                holder.region.setEnabled(true);
                holder.delete.setVisibility(View.VISIBLE);
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A row that isEdit reports as saved must be deleted on the server first;
                        // any other row only exists in memory.
                        if (cost.isEdit()) {
                            final MessageDialog dialog = new MessageDialog(context, context.getString(ResourceIds2.sure_delete));
                            dialog.show();
                            // The dialog is shown before its listener is set; the listener only
                            // matters once the user taps Yes or No.
                            dialog.setListener(new MessageDialog.MessageListener() {
                                @Override
                                public void onYes() {
                                    dialog.dismiss();
                                    // The listener is added before httppost, so the response is
                                    // always delivered to it.
                                    okHttps = new OkHttps(context);
                                    okHttps.addResponseListener(new BusinessResponse() {
                                        @Override
                                        public void OnMessageResponse(int responseCode, String s) {
                                            // Any non-null body counts as success, whatever
                                            // responseCode is, and only then is the row removed.
                                            if (s != null) {
                                                Toast.makeText(context, context.getResources().getString(ResourceIds2.caozuo_success), Toast.LENGTH_SHORT).show();
                                                // The bean itself is removed, so rows removed
                                                // before the response arrives do not shift which
                                                // row goes.
                                                Costs.remove(cost);
                                                LogisticsCostAdapter.this.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    // The server gets one parameter, the bean's id under the key
                                    // freightExtId, passed through getCanshuPaixu.
                                    String[] keys = {"freightExtId"};
                                    String[] values = {cost.getId()};
                                    okHttps.httppost(ApiUrls.freightDeleteUrl, okHttps.getCanshuPaixu(keys, values), true, 1);
                                }
                                @Override
                                public void onNo() {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // This uses the position captured when the row was bound, so it
                            // expects no other row to have moved since the last redraw.
                            Costs.remove(position);
                            LogisticsCostAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
            }
            // Both optional sections start hidden on every bind so a recycled row does not keep
            // them visible when there are fewer types.
            holder.secondWeightLayout.setVisibility(View.GONE);
            holder.secondWeightRow.setVisibility(View.GONE);
            if (freightTypes.size() > 0) {
                holder.check.setText(freightTypes.get(0).getTitle());
            }
            if (freightTypes.size() > 1) {
                holder.charge.setText(freightTypes.get(1).getTitle());
            }
            // With exactly three freight types, titles go to check, charge and checkSecond;
            // secondWeightLayout becomes visible and secondWeightRow stays hidden, since size 3 is
            // not greater than 3.
            if (freightTypes.size() > 2) {
                holder.checkSecond.setText(freightTypes.get(2).getTitle());
                holder.secondWeightLayout.setVisibility(View.VISIBLE);
            }
            if (freightTypes.size() > 3) {
                holder.renewFee.setText(freightTypes.get(3).getTitle());
                holder.secondWeightRow.setVisibility(View.VISIBLE);
            }
            // The EditTexts are filled from the bean on every bind, so the values shown always
            // match the bean for this position.
            holder.firstInput.setText(cost.getFirst());
            holder.lastInput.setText(cost.getLast());
            // weightInput shows the first price and secondWeightInput the next price, as
            // AddLogisticsCost reads them back.
            holder.weightInput.setText(cost.getFirst_price());
            holder.secondWeightInput.setText(cost.getLast_price());

            holder.logistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, LogisticsCompany.class);
                    context.startActivity(intent);
                }
            });
            holder.region.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets this row's position, so it can tell which cost's area was
                    // tapped.
                    listener.onScrollStart(position);
                }
            });

        }
        // The same view goes back to the list, whether it was bound or left as it was.
        return convertView;
    }

    /**
     * It holds the views found at inflation so rebinding a recycled row needs no findViewById
     * calls.
     */
    public class ViewHolder {
        public TextView check;
        public TextView checkUnits;
        public TextView checkSecond;
        public TextView logistics;
        public TextView checkUnit;
        public TextView weightUnit;
        public TextView region;
        public EditText firstInput;
        public EditText lastInput;
        public EditText secondWeightInput;
        public EditText weightInput;
        public TextView delete;
        public TextView redCheck;
        public TextView charge;
        public TextView renewFee;
        public LinearLayout weightLayout;
        public LinearLayout secondWeightRow;
        public LinearLayout secondWeightLayout;
    }

}
