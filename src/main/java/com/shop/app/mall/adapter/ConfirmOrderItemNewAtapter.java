/*
 * Feeds a list of order products to a list view, one row per product. Each row shows the image,
 * the name, the spec with its stock, the quantity, and a price or score split into whole and
 * fractional parts. getView recycles rows through a ViewHolder kept in the row's tag and fills
 * every view from the product at that position. The plus and minus buttons do not change the shown
 * quantity themselves; they only post a PopupItem(52) on RxBus whose title carries
 * "position,newCount".
 */
package com.shop.app.mall.adapter;

import app.core.RxBus;
import app.ui.picker.PopupItem;
import app.common.util.ImageLoadUtils;
import app.resource.ids.DrawableRes;
import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.ConfirmOrderBean_list_products_product_list;

import common.app.ui.view.RegionNumberEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单item
 */

public class ConfirmOrderItemNewAtapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's own list, so getCount and getItem
     * read the caller's list directly.
     */
    public List<ConfirmOrderBean_list_products_product_list> products = new ArrayList<>();
    public Context context;

    public ConfirmOrderItemNewAtapter(Context context, List<ConfirmOrderBean_list_products_product_list> products) {
        this.products = products;
        this.context = context;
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
        // Row ids are just positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. The holder is stored in the
        // tag, so later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.confirmorder_item_item_new, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ConfirmOrderBean_list_products_product_list bean = products.get(position);
        //加载图片
        ImageLoadUtils.loadImageWithSharedOptions(context, bean.getImage(), holder.img);
        //名字
        holder.title.setText(bean.getProduct_name());
        // Builds the spec line from the spec name, then a tab if the name is non-empty, then the
        // stock label, a full-width colon and the stock if stock is present. For example, spec
        // "Red" with stock "5" gives "Red\t<label>：5".
        StringBuilder stringBuilder = new StringBuilder(bean.getSpec_name());
        if (!TextUtils.isEmpty(stringBuilder)) {
            stringBuilder.append("\t");//分割线
        }
        if (!TextUtils.isEmpty(bean.getStock())) {
            stringBuilder.append(context.getString(ResourceIds.mall_kucun));
            stringBuilder.append("：");
            stringBuilder.append(bean.getStock());
        }
        //规格属性
        holder.shuxing.setText(stringBuilder.toString());
        //单个件数
        holder.sum.setText(bean.getTotal_num());

        // A positive score takes precedence over sell_price and is shown with the score label
        // instead of the price symbol.
        if (!TextUtils.isEmpty(bean.getScore()) && Double.parseDouble(bean.getScore()) > 0) {
            // Rounding to two places always leaves a decimal point, so index is always found. For
            // example, score "12.5" becomes "12.50", giving whole "12" and fraction ".50".
            String num = new BigDecimal(bean.getScore()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            int index = num.indexOf(".");
            String whole = num.substring(0, index);  //整数
            String fraction = num.substring(index, num.length());  //小数点后
            holder.money.setText(whole);
            holder.xiaoshu.setText(fraction);
            holder.biaozhi.setText(context.getString(ResourceIds.mall_sorce));
        } else {
            //价格
            String num = new BigDecimal(bean.getSell_price()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            int index = num.indexOf(".");
            String whole = num.substring(0, index);  //整数
            String fraction = num.substring(index, num.length());  //小数点后
            holder.money.setText(whole);
            holder.xiaoshu.setText(fraction);
            holder.biaozhi.setText(bean.getSymbol_price());
        }
        //加号
        holder.jia.setOnClickListener(view -> {
            int sum = Integer.parseInt(holder.sum.getText().toString());
            // Stock is parsed only when present; an empty stock, which the label code above allows,
            // sets no limit here.
            if (TextUtils.isEmpty(bean.getStock()) || sum < Integer.parseInt(bean.getStock())) {
                int newCount = sum += 1;
                // The payload is "position,newCount"; for example, row 3 showing 2 posts "3,3".
                String s = position + "," + newCount;
                PopupItem item = new PopupItem(52);
                item.setTitle(s);
                RxBus.getInstance().post(item);
            } else {
                // Reached when the count is at or above stock: nothing is posted and only the
                // button image changes.
                holder.jia.setImageResource(DrawableRes.jia_hui);
            }
        });
        //减号
        holder.jian.setOnClickListener(view -> {
            int sum = Integer.parseInt(holder.sum.getText().toString());
            // This button never posts a count below 1; at 1 only the image changes.
            if (sum > 1) {
                int newCount = sum -= 1;
                String s = position + "," + newCount;
                PopupItem item = new PopupItem(52);
                item.setTitle(s);
                RxBus.getInstance().post(item);
            } else {
                holder.jian.setImageResource(DrawableRes.jian_hui);
            }
        });

        return convertView;
    }

    public class ViewHolder {

        @BindView(ViewIds.img)
        public ImageView img;
        @BindView(ViewIds.title)
        public TextView title;
        @BindView(ViewIds.shuxing)
        public TextView shuxing;
        @BindView(ViewIds.biaozhi)
        public TextView biaozhi;
        @BindView(ViewIds.money)
        public TextView money;
        @BindView(ViewIds.xiaoshu)
        public TextView xiaoshu;
        @BindView(ViewIds.pricelin)
        public LinearLayout pricelin;
        @BindView(ViewIds.sum)
        public RegionNumberEditText sum;
        @BindView(ViewIds.jian)
        public ImageView jian;
        @BindView(ViewIds.jia)
        public ImageView jia;


        public ViewHolder(View view) {
            // ButterKnife.bind fills the annotated fields from view by their ids.
            ButterKnife.bind(this, view);
        }
    }
}
