/*
 * Turns a list of ProductEntity into product rows for an AdapterView. getView reuses a recycled
 * row's holder from its tag, or inflates item_search_jd and tags it. It then fills the image,
 * name, split price, currency symbol and struck-through market price. It also attaches a click
 * handler that opens either a native detail screen or a web page, depending on the product's
 * active value. The list is kept by reference, so the owner changes it in place and then calls
 * notifyDataSetChanged.
 */
package com.cyrevel.tihuozhuanqusearch;

import app.common.util.ImageLoadUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.calberel.app.R;

import com.shop.app.mall.CommodityDetails;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.view.RoundImageView;
import common.app.my.Web;

import java.math.BigDecimal;
import java.util.List;

public class JdSearchAdapter extends BaseAdapter {

    /**
     * Same instance the caller passed in; getCount and getView read it live on each call.
     */
    public List<ProductEntity> products;
    public Context context;


    public JdSearchAdapter(Context context, List<ProductEntity> products) {
        this.context = context;
        this.products = products;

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
        // The position doubles as the id, so an id follows the slot rather than the product when
        // the list changes.
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in the tag set below, so the view lookups
        // are skipped.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();

        } else {
            // The parent is passed only for layout params; with attachToRoot false the AdapterView
            // adds the row itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_jd, parent, false);
            holder = new ViewHolder(itemView);
            convertView = itemView;
            convertView.setTag(holder);
        }
        ProductEntity productEntity = products.get(position);
        ImageLoadUtils.loadImageWithSharedOptions(context, productEntity.getImage(), holder.productLogo);
        holder.productName.setText(productEntity.getProduct_name());
        // the integer part and the decimal part of the price are shown in separate views
        String price = new BigDecimal(products.get(position).getSell_price()).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
        // setScale(2) always produces a dot. For example, a sell price of 12.5 becomes "12.50",
        // which is split into "12" and ".50"; decimalPart keeps the leading dot.
        int index = price.indexOf(".");
        String integerPart = price.substring(0, index);
        String decimalPart = price.substring(index, price.length());
        holder.productPrice.setText(integerPart);
        holder.xiaoshu.setText(decimalPart);
        holder.priceUnit.setText(productEntity.getSymbol_price());
        holder.huaxian.setText(productEntity.getSymbol_price() + productEntity.getMarket_price());
        holder.huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The listener is replaced on every bind, so a recycled row opens the product now shown,
        // which the lambda captures.
        holder.itemBody.setOnClickListener(v -> {
            // A null or empty active value, or "second", opens the native detail screen with the
            // product id. Any other value opens the product page in the web view, titled with the
            // product name.
            if (TextUtils.isEmpty( productEntity.getActive()) || "second".equals( productEntity.getActive())) {
                Intent intent = new Intent(context, CommodityDetails.class);
                intent.putExtra("productId", productEntity.getProduct_id());
                context.startActivity(intent);
            } else {
                Web.launch(context, "https://shop.example/wap/#/product/detail/" + productEntity.getProduct_id(),
                        productEntity.getProduct_name(),null);
            }
        });

        return convertView;
    }


    public static class ViewHolder {
        @BindView(R.id.product_logo)
        public RoundImageView productLogo;
        @BindView(R.id.product_name)
        public TextView productName;
        @BindView(R.id.price_unit)
        public TextView priceUnit;
        @BindView(R.id.product_price)
        public TextView productPrice;
        @BindView(R.id.xiaoshu)
        public TextView xiaoshu;
        @BindView(R.id.huaxian)
        public TextView huaxian;
        @BindView(R.id.item_body)
        public LinearLayout itemBody;

        /**
         * ButterKnife.bind finds the generated JdSearchAdapter$ViewHolder_ViewBinding, which fills
         * the annotated fields below from view.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
