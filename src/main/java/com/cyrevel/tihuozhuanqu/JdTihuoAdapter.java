/*
 * Shows products in a list, one row per ProductEntity with image, name, a selling price split into
 * whole and decimal parts, and a struck-through market price. Rows are reused through a ViewHolder
 * kept in the view tag. Tapping a row opens either the CommodityDetails screen or a web page
 * through Web.launch, chosen by the product's active value.
 */
package com.cyrevel.tihuozhuanqu;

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

public class JdTihuoAdapter extends BaseAdapter{

    public List<ProductEntity> products;
    /**
     * Used for image loading and for starting screens from the row click handler, which runs after
     * getView has returned.
     */
    public Context context;
    public JdTihuoAdapter(Context context, List<ProductEntity> products) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tihuozhuanqu_jd, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Final because the click listener below captures it. A recycled row gets a new listener
        // each time, so it always opens the product it currently shows.
        final ProductEntity product = products.get(position);
        ImageLoadUtils.loadImageWithSharedOptions(context, product.getImage(), holder.productLogo);
        holder.productName.setText(product.getProduct_name());

        // Scaling to two places gives a string with a decimal point. For example, sell price 12.5
        // becomes "12.50", and the point at index 2 splits it into "12" for the large text and
        // ".50", point included, for the smaller text.
        String priceStr = new BigDecimal(product.getSell_price()).setScale(2, 4).toString();
        int dianIndex = priceStr.indexOf(".");
        String oldPrice = priceStr.substring(0, dianIndex);
        String oldXiaoshu = priceStr.substring(dianIndex, priceStr.length());
        holder.productPrice.setText(oldPrice);
        holder.xiaoshu.setText(oldXiaoshu);
        holder.priceUnit.setText(product.getSymbol_price());
        // The market price is prefixed with the same currency symbol as the unit label and drawn
        // with a strike-through line.
        holder.huaxian.setText(product.getSymbol_price()+product.getMarket_price());
        holder.huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        holder.itemBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty active value or "second" opens CommodityDetails with the product id as
                // the "productId" extra. Any other value passes a web address ending in the
                // product id, together with the product name, to Web.launch.
                if (TextUtils.isEmpty(product.getActive()) || "second".equals(product.getActive())){
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId",product.getProduct_id());
                    context.startActivity(intent);
                }else {
                    Web.launch(context, "https://shop.example/wap/#/product/detail/" + product.getProduct_id(), product.getProduct_name(),null);
                }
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
