/*
 * Shows one row per group of products on the order-confirm screen, with shop name, freight, item
 * count, total, a message field and a delivery-method picker. getView inflates or reuses a row,
 * fills it from the bean at that position, hands the first delivery entry's products to a nested
 * adapter and builds a bottom sheet of delivery options. DescTextWatcher writes the message back
 * into products using the position tag on the EditText. LogisSelector marks the chosen option in
 * the shared option list and either clears the bean's pickup point or calls shopListener.
 * setShopListener must run before any pickup selection or station-change click, because
 * shopListener is called without a null check.
 */
package com.shop.app.mall.adapter;

import app.listener.CommodityActionListener;
import app.common.util.BugSubmitLauncher;

import module.dialog.sheet.SheetDialog;
import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.resource.ids.ResourceIds;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_delivery_list;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_wuliu;

import common.app.ui.view.NoScrollListView;

import java.math.BigDecimal;
import java.util.List;

public class ConfirmOrderNewAdapter extends BaseAdapter {
    /**
     * Shared with the caller and changed in place: desc, ziti and the options' select flags are
     * written back here.
     */
    public List<ConfirmOrderBean_list_products> products;    //商品信息集合

    public Context context;

    /**
     * Reassigned on every getView, so it ends up holding the sheet builder of the row bound last;
     * click handlers use their own local builder.
     */
    public SheetDialog.SheetDialogBuilder logisDialog;

    public Intent shopIntent;

    public ConfirmOrderNewAdapter(Context context,List<ConfirmOrderBean_list_products> products){
        this.products = products;
        this.context = context;
    }

    /**
     * Receives onScrollStart(position) when a pickup option (id 2) is selected or the
     * station-change text is tapped.
     */
    public CommodityActionListener shopListener;

    public void setShopListener(CommodityActionListener onCommodityActionListener){
        this.shopListener = onCommodityActionListener;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.confirmorder_item_new, parent, false);
            holder = new ViewHolder(convertView);
            holder.chat.setVisibility(View.GONE);
            holder.zitiLinearLayout = (LinearLayout) convertView.findViewById(ViewIds.zitiLinearLayout);
            holder.xianView = convertView.findViewById(ViewIds.xianView);
            holder.nameTextView = (TextView) convertView.findViewById(ViewIds.nameTextView);
            holder.dizhiTextView = (TextView) convertView.findViewById(ViewIds.dizhiTextView);
            holder.huanyizhanTextView = (TextView) convertView.findViewById(ViewIds.huanyizhanTextView);

            // The tag carries the row's position to the single watcher on this EditText; it is set
            // before any text change so the watcher writes to the right product.
            holder.liuyan.setTag(position);
            // Created once per inflated row, not per bind, so reusing a row never stacks extra
            // watchers.
            DescTextWatcher watcher = new DescTextWatcher(holder);    //添加文本变化监听

            holder.liuyan.addTextChangedListener(watcher);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
            // The tag must be updated before setText: when a row moves from position 0 to 5,
            // setText fires afterTextChanged, which then stores product 5's own desc back into
            // product 5 rather than into product 0.
            holder.liuyan.setTag(position);
            holder.liuyan.setText(products.get(position).getDesc());
        }

        final ConfirmOrderBean_list_products bean = products.get(position);
        holder.shangjia.setText(bean.getSup_name());        //店铺名称

        // Freight comes from the first delivery entry and is compared numerically, so "0" and
        // "0.00" both show the free-freight string while "8" shows "¥ 8". An empty delivery list
        // or a non-numeric value throws.
        if(new BigDecimal((bean.getDelivery_list().get(0)).getYunfei_total()).doubleValue()==0){
            holder.yunfei.setText(context.getString(ResourceIds.mianyou));
        }else{
            holder.yunfei.setText("¥ " + (bean.getDelivery_list().get(0)).getYunfei_total());
        }

        holder.totalNum.setText(bean.getTotal_num());    //商品件数

        // Score pricing applies only when total_score is non-empty and above zero; a non-numeric
        // score throws here.
        if(!TextUtils.isEmpty(bean.getTotal_score()) && Double.parseDouble(bean.getTotal_score())>0){
            //积分结算：显示积分合计，运费附在小数部分之后
            String hejijine = new BigDecimal(bean.getTotal_score()).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
            //定位小数点位置
            int point = hejijine.indexOf(".");
            //取小数点以前
            String int_t = hejijine.substring(0, point);
            // setScale(2) always leaves a two-digit fraction, so the dot is always found: "150.5"
            // becomes "150.50", split into "150" and ".50", and the freight from the bean itself
            // (not from the delivery entry) is appended after the fraction.
            String float_t = hejijine.substring(point, hejijine.length());
            holder.hejijine.setText(int_t);
            holder.xiaoshu.setText(float_t + "  ¥" + bean.getYunfei_total());
            holder.biaozhi.setText(context.getString(ResourceIds.mall_sorce));
        }else{
            //商品金额加运费
            String totalWithFreight = new BigDecimal(bean.getTotal_sell_price()).add(new BigDecimal(bean.getYunfei_total())).toString();
            // Example: sell price "99.9" plus freight "10" gives "109.9", rounded half-up to
            // "109.90", shown as "109" and ".90" with "¥" as the marker.
            String hejijine = new BigDecimal(totalWithFreight).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
            //定位小数点位置
            int point = hejijine.indexOf(".");
            //取小数点以前
            String int_t = hejijine.substring(0, point);
            String float_t = hejijine.substring(point, hejijine.length());
            holder.hejijine.setText(int_t);
            holder.xiaoshu.setText(float_t);
            holder.biaozhi.setText("¥");
        }

        // Only the first delivery entry's products are listed in the nested view.
        holder.listview.setAdapter(new ConfirmOrderItemNewAtapter(context,(bean.getDelivery_list().get(0)).getProduct_list()));
        final List<ConfirmOrderBean_list_products_wuliu> data = bean.getDelivery_list().get(0).getLogis_type();
        // A fresh selector per bind captures this holder, option list and position; the sheet's
        // item clicks go through it.
        final LogisSelector logisSelector = new LogisSelector(holder,data,position);
        SheetDialog.SheetDialogBuilder builder = new SheetDialog.SheetDialogBuilder(context,R.style.BottomSheet_Dialog);
        // The loop below adds each option with its list index i, and select uses that value to
        // index data.
        builder.setOnItemClickListener((dialog, which) -> logisSelector.select(which));
        logisDialog = builder;

        boolean hasSelected = false;
        // Every option is added to the sheet. A selected option other than id 2 is re-applied
        // through select, which clears the other flags and the pickup point; a selected id 2 only
        // shows its name, so an existing pickup point is kept.
        if (data != null && data.size() > 0){
            for (int i = 0,length = data.size();i<length;i++){
                logisDialog.addItem(i,data.get(i).getLogis_name());
                if(data.get(i).isselect()){
                    holder.peisongfangshi.setText(data.get(i).getLogis_name());
                    // logis_id is parsed as an integer; a non-numeric id throws
                    // NumberFormatException.
                    int logisType = Integer.parseInt(data.get(i).getLogis_id());
                    if(logisType != 2){
                        hasSelected = true;
                        logisSelector.select(i);
                    }
                }
            }
        }

        // Runs after the loop, so without a pickup point and with no option other than id 2
        // selected, the first option is applied unless it is id 2. For id 2, a prompt string is
        // shown instead of a name.
        if(bean.getZiti() == null){
            holder.zitiLinearLayout.setVisibility(View.GONE);
            if (data != null && data.size() > 0 && !hasSelected){
                int logis_type = Integer.parseInt(data.get(0).getLogis_id());
                if(logis_type == 2){
                    holder.peisongfangshi.setText(context.getString(ResourceIds.withdraw_bank_select));
                }else{
                    holder.peisongfangshi.setText(data.get(0).getLogis_name());
                    logisSelector.select(0);
                }
            }
        } else {
            holder.zitiLinearLayout.setVisibility(View.VISIBLE);
            holder.nameTextView.setText(bean.getZiti().getName());
            // With province "A", city "B", county "C", town "D" and address "E", the text is the
            // address label followed by "A-B-C-D-E".
            holder.dizhiTextView.setText(context.getString(ResourceIds.address)+bean.getZiti().getProvince()+"-"+bean.getZiti().getCity()+"-"+bean.getZiti().getCounty()+"-"+bean.getZiti().getTown()+"-"+bean.getZiti().getAddress());
            holder.huanyizhanTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the station-change text reports this row's position to the listener.
                    shopListener.onScrollStart(position);
                }
            });
        }

        // The sheet opens when there are two or more options, or exactly one with id 2; a null or
        // empty list, or one option of another id, does nothing.
        holder.peisongfangshi.setOnClickListener(v -> {
            if (data == null) {
                return;
            }
            if (data.size() > 1) {
                // Uses the builder captured for this row, not the logisDialog field, which may
                // already belong to another row.
                builder.show();
            } else if (data.size() > 0){
                if (Integer.parseInt(data.get(0).getLogis_id()) == 2){
                    builder.show();
                }
            }
        });

        holder.shangjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopIntent = new Intent(context, StoreDetails.class);
                // The shop's sup_uid is passed under the extra key "shopId".
                shopIntent.putExtra("shopId",bean.getSup_uid());
                context.startActivity(shopIntent);
            }
        });
        // The chat view is hidden when each row is inflated, so this listener only fires if that
        // view is shown again.
        holder.chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BugSubmitLauncher.startBugSubmit(context,"",null);
            }
        });
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind through ConfirmOrderNewAdapter$ViewHolder_ViewBinding;
     * each listed id must exist in the row layout.
     */
    public static class ViewHolder {
        @BindView(ViewIds.shangjia)
        public TextView shangjia;
        @BindView(ViewIds.chat)
        public TextView chat;
        @BindView(ViewIds.dianpu)
        public TextView dianpu;
        @BindView(ViewIds.listview)
        public NoScrollListView listview;
        @BindView(ViewIds.peisongfangshi)
        public TextView peisongfangshi;
        @BindView(ViewIds.yunfei)
        public TextView yunfei;
        @BindView(ViewIds.nameTextView)
        public TextView nameTextView;
        @BindView(ViewIds.dizhiTextView)
        public TextView dizhiTextView;
        @BindView(ViewIds.huanyizhanTextView)
        public TextView huanyizhanTextView;
        @BindView(ViewIds.zitiLinearLayout)
        public LinearLayout zitiLinearLayout;
        @BindView(ViewIds.xianView)
        public View xianView;
        @BindView(ViewIds.liuyan)
        public EditText liuyan;
        @BindView(ViewIds.total_num)
        public TextView totalNum;
        @BindView(ViewIds.hejijine)
        public TextView hejijine;
        @BindView(ViewIds.xiaoshu)
        public TextView xiaoshu;
        @BindView(ViewIds.biaozhi)
        public TextView biaozhi;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 处理留言的文本变化
     */
    public class DescTextWatcher implements TextWatcher{
        public ViewHolder holder;

        public DescTextWatcher(ViewHolder holder){
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the position from the tag rather than a stored field, because one watcher
            // stays attached while its row is reused for other positions.
            Integer position = (Integer) holder.liuyan.getTag();
            products.get(position).setDesc(s.toString());
        }
    }

    /**
     * 处理物流方式选择
     */
    public class LogisSelector {
        /**
         * Keeps the holder, option list and position of the bind that created it.
         */
        public ViewHolder holder;
        public List<ConfirmOrderBean_list_products_wuliu> logisList;
        public int position;

        public LogisSelector(ViewHolder holder, List<ConfirmOrderBean_list_products_wuliu> logisList ,int position){
            this.holder = holder;
            this.logisList = logisList;
            this.position = position;
        }

        /**
         * Always hides the pickup block and shows the option name. Ids 1 and 4 make the chosen
         * option the only selected one and clear the bean's pickup point; id 2 does the same
         * marking and asks the listener for a station; any other id changes only the text.
         * Example: options with ids [1, 2] and select(1) leave flags [false, true] and call
         * onScrollStart with the row position.
         */
        public void select(int index){
            holder.zitiLinearLayout.setVisibility(View.GONE);
            int logisType = Integer.parseInt(logisList.get(index).getLogis_id());
            holder.peisongfangshi.setText(logisList.get(index).getLogis_name());
            switch (logisType){
                case 1:
                    for (int i = 0,length = logisList.size();i < length;i++){
                        logisList.get(i).setIsselect(false);
                    }
                    logisList.get(index).setIsselect(true);

                    // With ziti cleared, the next bind of this row takes the no-pickup branch and
                    // hides the pickup block.
                    products.get(position).setZiti(null);
                    break;
                case 2:
                    for (int i = 0,length = logisList.size();i < length;i++){
                        logisList.get(i).setIsselect(false);
                    }
                    logisList.get(index).setIsselect(true);

                    shopListener.onScrollStart(position);
                    break;
                case 4:
                    for (int i = 0,length = logisList.size();i < length;i++){
                        logisList.get(i).setIsselect(false);
                    }
                    logisList.get(index).setIsselect(true);

                    products.get(position).setZiti(null);
                    break;
            }
        }
    }

}
