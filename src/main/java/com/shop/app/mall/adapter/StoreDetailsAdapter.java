/*
 * Fills a grid with product cards showing a thumbnail, the name, the currency symbol joined to the
 * sell price, and a look count with a label. Each card opens either the CommodityDetails activity
 * or a web page, chosen from the product's active field. Every new ViewHolder sizes its image as a
 * square from the screen width. For that it casts the adapter's context to Activity, so the
 * adapter must be built with an Activity context.
 */
package com.shop.app.mall.adapter;

import app.common.util.TimeFormatter;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsAdapter extends BaseAdapter {
    public Context context;
    public List<ProductEntity> products = new ArrayList<>();

    public StoreDetailsAdapter(Context ctx, List<ProductEntity> list) {
        this.products = list;
        this.context = ctx;
    }

    public static Context getContext(StoreDetailsAdapter adapter) {
        return adapter.context;
    }
    @Override
    public int getCount() {
        // A null list yields zero rows, so getItem and getView, which index the list directly, are
        // only reached when it is non-null.
        return products == null ? 0 : products.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.storedetailsitem, viewGroup, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        vh.productName.setText(products.get(position).getProduct_name());
        // The symbol and price are joined with no space between them, for example a symbol
        // followed directly by 99.00.
        vh.productPrice.setText(products.get(position).getSymbol_price()+""+products.get(position).getSell_price());
        ProductEntity product = products.get(position);
        // A new listener is set on every bind and captures this position's product, so a recycled
        // card opens the item it now shows.
        vh.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null as empty, so a missing or empty active value or
                // "second" opens CommodityDetails with the productId extra. Any other value opens
                // a web page at the fixed product path plus the product id, titled with the
                // product name.
                if(TextUtils.isEmpty(product.getActive())||"second".equals(product.getActive())){
                    Intent intent = new Intent(getContext(StoreDetailsAdapter.this), CommodityDetails.class);//跳到商品详情
                    intent.putExtra("productId", product.getProduct_id());
                    getContext(StoreDetailsAdapter.this).startActivity(intent);
                }else{
                    Web.launch(getContext(StoreDetailsAdapter.this), "https://shop.example/wap/#/product/detail/" + product.getProduct_id(), product.getProduct_name(), null);
                }
            }
        });
        ImageLoadUtils.loadImageWithSharedOptions(context, products.get(position).getImage_thumb(), vh.productImg);
        // The look count is followed directly by the localized label text.
        vh.productCollection.setText(products.get(position).getLook_num()+context.getString(ResourceIds.mall_95like));
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.product_img)
        public ImageView productImg;
        @BindView(R.id.product_name)
        public TextView productName;
        @BindView(R.id.product_price)
        public TextView productPrice;
        @BindView(R.id.product_collection)
        public TextView productCollection;
        @BindView(R.id.chanpin)
        public LinearLayout chanpin;
        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
            // Example: on a 1080-pixel-wide screen where dpToPx returns 108 for 36, each image is
            // (1080 - 108) / 2 = 486 pixels square. That lets two cards sit side by side.
            int screenWidth = ((Activity)(getContext(StoreDetailsAdapter.this))).getWindowManager().getDefaultDisplay().getWidth();
            int width = (screenWidth - TimeFormatter.dpToPx(getContext(StoreDetailsAdapter.this), 36)) / 2;
            // These are LinearLayout parameters, so they fit only when the image's parent is a
            // LinearLayout.
            LinearLayout.LayoutParams pa = new LinearLayout.LayoutParams(width, width);
            productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            productImg.setLayoutParams(pa);
        }
    }
}
