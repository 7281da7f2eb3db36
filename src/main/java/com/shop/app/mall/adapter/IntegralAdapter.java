/*
 * Shows products as list rows with pricing that depends on the sell type, a category label, and
 * links to the product and its store. setProducts supplies the list, and getView reads it on each
 * call. getView reuses a recycled row through the ViewHolder in its tag, so each branch must reset
 * what an earlier product may have changed. The row click opens an in-app details screen or a web
 * page. The store button builds an intent, saves it in shopIntent and starts it.
 */
package com.shop.app.mall.adapter;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.DrawableRes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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

import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.StoreDetails;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends BaseAdapter {

    public List<ProductEntity> products = new ArrayList<>();
    /**
     * Context used for inflation, strings, image loading and starting activities.
     */
    public Context context;
    /**
     * Holds the intent from the most recent store click; each click overwrites it.
     */
    public Intent shopIntent;

    public IntegralAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static accessors used by the anonymous listeners to read the adapter's context and shop
     * intent.
     */
    public static Context getContext(IntegralAdapter adapter) {
        return adapter.context;
    }

    public static Intent getShopIntent(IntegralAdapter adapter) {
        return adapter.shopIntent;
    }

    /**
     * Stores the intent on the adapter and returns the same intent so the call can be chained.
     */
    public static Intent setShopIntent(IntegralAdapter adapter, Intent intent) {
        adapter.shopIntent = intent;
        return intent;
    }

    /**
     * Keeps the caller's list reference without copying; getCount and getView read it on each
     * call.
     */
    public void setProducts(List<ProductEntity> products) {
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
        // Ids equal positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A null convertView means a fresh row must be inflated and bound; a recycled row already
        // holds its ViewHolder as tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.integral_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductEntity product = products.get(position);
        // The currency symbol is applied first as the default unit; sell type 2 replaces it below
        // with the score label.
        String currency = product.getSymbol_price();
        holder.priceUnit.setText(currency);
        // Category 0 shows the label image and hides the struck-through price; other categories
        // show the price line again so a reused row does not keep it hidden.
        if (product.getCategory_id() == 0) {
            holder.productLable.setVisibility(View.VISIBLE);
            holder.huaxian.setVisibility(View.GONE);
            ImageLoadUtils.loadResourceImage(context, DrawableRes.eve_product_type, holder.productLable);
        } else {
            holder.productLable.setVisibility(View.INVISIBLE);
            holder.huaxian.setVisibility(View.VISIBLE);
            holder.productLook.setText(product.getLook_num() + context.getString(ResourceIds.mall_95like));
        }
        // Sell type 2 shows the score, with the cash part appended when positive; e.g. score
        // "300", currency "¥" and sell price "9.9" give "300 + ¥9.9". Double.parseDouble throws on
        // a null or non-numeric sell price.
        if (product.getSell_type() == 2) {
            holder.productPrice.setText(product.getScore());
            holder.priceUnit.setText(context.getString(ResourceIds.mall_sorce) + ": ");
            if (Double.parseDouble(product.getSell_price()) > 0) {
                holder.productPrice.setText(product.getScore() + " + " + currency + product.getSell_price());
            }
            holder.huaxian.setText("");
        } else if (product.getSell_type() == 3) {
            holder.huaxian.setText("");
            holder.productPrice.setText(product.getSell_price());
        } else {
            // Any other sell type shows the market price as struck-through text only when it
            // parses above zero, e.g. "0" leaves it empty; a non-numeric value throws
            // NumberFormatException.
            if (Double.parseDouble(product.getMarket_price()) > 0) {
                holder.huaxian.setText(currency + product.getMarket_price());
            } else {
                holder.huaxian.setText("");
            }
            holder.productPrice.setText(product.getSell_price());
        }

        ImageLoadUtils.loadImageWithSharedOptions(context, product.getImage_thumb(), holder.productImg);

        // The productType view shows only for sell type 100 and is hidden otherwise, which resets
        // recycled rows.
        if (product.getSell_type() == 100) {
            holder.productType.setVisibility(View.VISIBLE);
        } else {
            holder.productType.setVisibility(View.GONE);
        }
        holder.productName.setText(product.getProduct_name());
        holder.productLook.setText(product.getLook_num() + context.getString(ResourceIds.mall_95like));
        // Example: sell number 12 shows as the mall_91 string, then ":  12".
        holder.productFreight.setText(context.getString(ResourceIds.mall_91) + ":  " + product.getSell_num());
        holder.huaxian.getPaint().setAntiAlias(true);//抗锯齿
        holder.huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);    //添加删除线

        // The row listener is replaced on every bind, so it always opens the product now at this
        // position. An empty or "second" active value opens CommodityDetails; any other value
        // opens the web page built from the product id.
        holder.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(product.getActive()) || "second".equals(product.getActive())) {
                    Intent intent = new Intent(getContext(IntegralAdapter.this), CommodityDetails.class);
                    intent.putExtra("productId", product.getProduct_id());
                    getContext(IntegralAdapter.this).startActivity(intent);
                } else {
                    String url = "https://mall.example/wap/#/product/detail/" + product.getProduct_id();
                    Web.launch(getContext(IntegralAdapter.this), url, product.getProduct_name(), null);
                }
            }
        });
        // The store button starts StoreDetails with the product's user id as "shopId" and leaves
        // that intent in shopIntent.
        holder.productGoShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopIntent = new Intent(getContext(IntegralAdapter.this), StoreDetails.class);
                shopIntent.putExtra("shopId", product.getUser_id());
                getContext(IntegralAdapter.this).startActivity(shopIntent);
            }
        });
        return convertView;
    }

    public class ViewHolder {

        @BindView(R.id.product_img)
        public ImageView productImg;
        @BindView(R.id.product_name)
        public TextView productName;
        @BindView(R.id.product_price)
        public TextView productPrice;
        @BindView(R.id.huaxian)
        public TextView huaxian;
        @BindView(R.id.product_freight)
        public TextView productFreight;
        @BindView(R.id.product_look)
        public TextView productLook;
        @BindView(R.id.product_go_shop)
        public TextView productGoShop;
        @BindView(R.id.product_type)
        public TextView productType;
        @BindView(R.id.chanpin)
        public LinearLayout chanpin;
        @BindView(R.id.product_lable)
        public ImageView productLable;
        @BindView(R.id.price_unit)
        public TextView priceUnit;

        /**
         * Binding must finish here before getView reads the view fields.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
