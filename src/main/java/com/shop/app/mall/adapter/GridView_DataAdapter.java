/*
 * Shows products as grid cells and opens a product when its cell is tapped. setProducts supplies
 * the list, and getCount, getItem and getView read it on every call. getView inflates a new cell
 * or reuses a recycled one through the ViewHolder kept in the view's tag. It then writes the
 * image, name and price and installs a fresh click listener. That listener opens either an in-app
 * details screen or a web page, depending on the product's active value.
 */
package com.shop.app.mall.adapter;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;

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

public class GridView_DataAdapter extends BaseAdapter {

    public List<ProductEntity> products = new ArrayList<>();
    public Context context;

    public GridView_DataAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static accessor that the anonymous click listener uses to reach this adapter's context.
     */
    public static Context getContext(GridView_DataAdapter adapter) {
        return adapter.context;
    }

    /**
     * Keeps the caller's list as is, without copying, so changes later made to it show up the next
     * time getView runs.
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
        // Ids are plain positions, so a product's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Null means there is no recycled cell to reuse; a non-null cell already carries its
        // holder as tag, set in this branch when it was first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_dataitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductEntity product = products.get(position);

        ImageLoadUtils.loadImageWithSharedOptions(context, product.getImage(), holder.productImg);

        holder.productName.setText(product.getProduct_name());
        // Example: a sell price of "25.00" shows as "¥ 25.00" followed by the mall_64 string.
        holder.productPrice.setText("¥ " + product.getSell_price() + context.getString(ResourceIds.mall_64));
        // Every bind installs a new listener, which replaces the one left by the cell's previous
        // product, so a recycled cell opens the product now at this position.
        holder.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null, empty or "second" active value opens CommodityDetails with the product
                // id; any other value opens the web detail page, e.g. id 57 gives a URL ending in
                // /detail/57.
                if (TextUtils.isEmpty(product.getActive()) || "second".equals(product.getActive())) {
                    Intent intent = new Intent(getContext(GridView_DataAdapter.this), CommodityDetails.class);
                    intent.putExtra("productId", product.getProduct_id());
                    getContext(GridView_DataAdapter.this).startActivity(intent);
                } else {
                    String url = "https://mall.example/wap/#/product/detail/" + product.getProduct_id();
                    Web.launch(getContext(GridView_DataAdapter.this), url, product.getProduct_name(), null);
                }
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
        @BindView(R.id.chanpin)
        public LinearLayout chanpin;

        /**
         * Binding happens here so every field is set before getView first reads the holder.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
