/*
 * Shows products as two-column grid cells with sell-type dependent pricing, a category label, a
 * coloured prefix for one sell type, and links to the product and its store. setProducts supplies
 * the list, and getView reads it on each call. Each recycled cell keeps its ViewHolder in the view
 * tag and must have every field reset. The ViewHolder sizes the product image to a square of half
 * the screen width, which requires the adapter's context to be an Activity. Clicks open an in-app
 * details screen or a web page, and the store button starts the store screen, keeping its intent
 * in shopIntent.
 */
package com.shop.app.mall.adapter;

import app.common.util.TimeFormatter;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.DrawableRes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.StoreDetails;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapters extends BaseAdapter {

    public List<ProductEntity> products = new ArrayList<>();
    public Context context;
    /**
     * Intent from the latest store click, overwritten on each click.
     */
    public Intent shopIntent;

    public IntegralAdapters(Context context) {
        this.context = context;
    }

    /**
     * Static accessors the inner holder and anonymous listeners use to reach this adapter's state.
     */
    public static Context getContext(IntegralAdapters adapters) {
        return adapters.context;
    }

    public static Intent getShopIntent(IntegralAdapters adapters) {
        return adapters.shopIntent;
    }

    public static Intent setShopIntent(IntegralAdapters adapters, Intent intent) {
        adapters.shopIntent = intent;
        return intent;
    }

    /**
     * Keeps the caller's list as given; getCount, getItem and getView read it on each call.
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
        // Positions double as ids, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a null convertView leads to inflation and binding; a reused cell returns the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.integral_grid_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductEntity product = this.products.get(position);

        // The currency symbol is the default unit text; sell type 2 overrides it with the score
        // label.
        holder.priceUnit.setText(product.getSymbol_price());
        // Sell type 2 shows the score, plus cash when the sell price parses above zero; e.g. score
        // "200" and price "5" give "200 + ¥ 5". A null or non-numeric sell price throws.
        if (product.getSell_type() == 2) {
            holder.productPrice.setText(product.getScore());
            holder.priceUnit.setText(context.getString(ResourceIds.mall_sorce) + ": ");
            if (Double.parseDouble(product.getSell_price()) > 0) {
                holder.productPrice.setText(product.getScore() + " + " + "¥ " + product.getSell_price());
            }
            holder.huaxian.setText("");
        } else if (product.getSell_type() == 3) {
            holder.productPrice.setText(product.getSell_price());
            holder.huaxian.setText("");
        } else {
            // Other sell types show the market price struck through only when it is above zero;
            // e.g. "0" leaves the text empty.
            if (Double.parseDouble(product.getMarket_price()) > 0) {
                holder.huaxian.setText(product.getSymbol_price() + product.getMarket_price());
            } else {
                holder.huaxian.setText("");
            }
            holder.productPrice.setText(product.getSell_price());
        }

        // Category 0 shows the label and hides the struck-through price; other categories show
        // that price again when the row is reused.
        if (product.getCategory_id() == 0) {
            holder.productLable.setVisibility(View.VISIBLE);
            holder.huaxian.setVisibility(View.GONE);
            ImageLoadUtils.loadResourceImage(context, DrawableRes.eve_product_type, holder.productLable);
        } else {
            holder.productLable.setVisibility(View.INVISIBLE);
            holder.huaxian.setVisibility(View.VISIBLE);
        }
        ImageLoadUtils.loadImageWithSharedOptions(context, product.getImage_thumb(), holder.productImg);

        holder.productName.setText(product.getProduct_name());

        holder.productName.setText(product.getProduct_name());
        holder.productFreight.setText(context.getString(ResourceIds.mall_91) + ":  " + product.getSell_num());

        // For sell type 100, the name is prefixed with the pifa string and characters 0 to 3 of
        // the result are coloured; setSpan throws if the combined text is shorter than four
        // characters.
        if (product.getSell_type() == 100) {
            //改变特定字体颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xff2484CF);
            SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(ResourceIds.pifa)+product.getProduct_name());
            builder.setSpan(colorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.productName.setText(builder);
        }

        // Example: a look number of 8 shows as "8" followed by the mall_95like string.
        holder.productCollection.setText(product.getLook_num() + context.getString(ResourceIds.mall_95like));

        // Both listeners are replaced on every bind, so a recycled cell acts on the product now at
        // this position; the row click uses the same active-value rule as the other adapters.
        holder.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(product.getActive()) || "second".equals(product.getActive())) {
                    Intent intent = new Intent(getContext(IntegralAdapters.this), CommodityDetails.class);
                    intent.putExtra("productId", product.getProduct_id());
                    getContext(IntegralAdapters.this).startActivity(intent);
                } else {
                    String url = "https://mall.example/wap/#/product/detail/" + product.getProduct_id();
                    Web.launch(getContext(IntegralAdapters.this), url, product.getProduct_name(), null);
                }
            }
        });
        // Starts StoreDetails with the product's user id as "shopId", keeping that intent in
        // shopIntent.
        holder.productShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopIntent = new Intent(getContext(IntegralAdapters.this), StoreDetails.class);
                shopIntent.putExtra("shopId", product.getUser_id());
                getContext(IntegralAdapters.this).startActivity(shopIntent);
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
        @BindView(R.id.product_collection)
        public TextView productCollection;
        @BindView(R.id.product_shop)
        public TextView productShop;
        @BindView(R.id.chanpin)
        public LinearLayout chanpin;
        @BindView(R.id.product_freight)
        public TextView productFreight;
        @BindView(R.id.product_lable)
        public ImageView productLable;
        @BindView(R.id.price_unit)
        public TextView priceUnit;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The side length is half of the screen width less the value dip2px returns for 5f;
            // e.g. a width of 1080 and a return value of 15 give (1080 - 15) / 2 = 532 with
            // integer division. The cast throws ClassCastException unless the context is an
            // Activity.
            int screenWidth = (((Activity) getContext(IntegralAdapters.this)).getWindowManager()
                    .getDefaultDisplay().getWidth() - TimeFormatter.dip2px(getContext(IntegralAdapters.this),5f))/2;
            // These are RelativeLayout params, so they assume the image's parent is a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
            //imageView设置ScaleType
            productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            //设置imageView宽和高
            productImg.setLayoutParams(layoutParams);
            huaxian.getPaint().setAntiAlias(true);//抗锯齿
            huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);    //添加删除线
        }
    }
}
