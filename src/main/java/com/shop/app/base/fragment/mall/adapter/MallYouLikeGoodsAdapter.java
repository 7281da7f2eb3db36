/*
 * Shows a list of products in a RecyclerView, each as a card with an image, a name, a price split
 * into integer and decimal parts, and a struck-through market price. onCreateViewHolder inflates a
 * row and passes a shared item width to each holder. That width is computed once from the screen
 * width and then reused. onBindViewHolder fills the views from productList and sets a click
 * handler. The handler opens either a web page or the native details screen, depending on the
 * product's campaign field.
 */
package com.shop.app.base.fragment.mall.adapter;

import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;

import com.calberel.app.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.CommodityDetails;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.view.RoundImageView;
import common.app.my.Web;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MallYouLikeGoodsAdapter extends RecyclerView.Adapter<MallYouLikeGoodsAdapter.ViewHolder> {

    public Context context;
    /**
     * The most recently created holder, overwritten on every onCreateViewHolder call.
     */
    public ViewHolder lastViewHolder;
    public List<ProductEntity> productList = new ArrayList<>();

    public MallYouLikeGoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so binds and getItemCount read whatever
     * that list holds at the time.
     */
    public void setProductList(List<ProductEntity> productList) {
        this.productList = productList;
    }

    /**
     * Zero means the width has not been computed yet; onCreateViewHolder fills it on first use.
     */
    public int itemWidth = 0;

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ProductEntity product = productList.get(position);
        holder.product = product;
        ImageLoadUtils.loadImageWithSharedOptions(context, product.getImage(), holder.productLogo);
        holder.productName.setText(product.getProduct_name());
        // The price is rounded half-up to two places, so "12.5" becomes "12.50". The split at the
        // dot then gives "12" for productPrice and ".50", dot included, for xiaoshu.
        String priceStr = new BigDecimal(product.getSell_price()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        int index = priceStr.indexOf(".");
        String priceInteger = priceStr.substring(0, index);
        String priceDecimal = priceStr.substring(index, priceStr.length());
        holder.productPrice.setText(priceInteger);
        holder.xiaoshu.setText(priceDecimal);
        holder.priceUnit.setText(product.getSymbol_price());
        // The currency symbol is prefixed to the market price, and this holder's constructor
        // strikes the text through.
        holder.huaxian.setText(product.getSymbol_price() + product.getMarket_price());
        // The listener captures this position's product, and a rebind replaces it, so a recycled
        // row always opens its current product.
        holder.itemBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Campaign products other than "second" open in the web shop
                if (!TextUtils.isEmpty(product.getActive())
                        && !"second".equals(product.getActive())) {
                    // The product id is appended directly after the trailing slash, so id 42 gives
                    // ".../product/detail/42".
                    String url = "https://shop.example/wap/#/product/detail/";
                    url = url + product.getProduct_id();
                    Web.launch(context, url, product.getProduct_name(), null);
                } else {
                    // Products with no campaign value, or with "second", open the native details
                    // screen, which is keyed by the productId extra.
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId", product.getProduct_id());
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mall_youlike_product_item, parent, false);
        // Two columns share the screen width minus 37 dp. If dp2px returned 111 on a 1080 px
        // screen, each item would be (1080 - 111) / 2 = 484 px, with integer division.
        if (itemWidth == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth() - TimeFormatter.dp2px(context, 37.0F);
            itemWidth = width / 2;
        }
        lastViewHolder = new ViewHolder(view, itemWidth);
        return lastViewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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

        public ProductEntity product;

        public ViewHolder(View view, int itemWidth) {
            super(view);
            // The annotated fields are null until this bind, so it must run before the styling
            // below.
            ButterKnife.bind(this, view);
            // Styling and the logo width are applied only when the strike-through view is found in
            // the layout.
            if(huaxian != null){
                huaxian.getPaint().setAntiAlias(true);//抗锯齿
                huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) productLogo.getLayoutParams();
                // Sets the logo to the column width computed in onCreateViewHolder, so each image
                // fills its half of the row.
                llp.width = itemWidth;
                productLogo.setLayoutParams(llp);
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the current productList, so it matches whatever list setProductList
        // last supplied.
        return productList.size();
    }
}
