/*
 * Shows a list of ProductEntity items as rows with an image, a name and a price. setProducts
 * replaces the backing list, and getItemCount and onBindViewHolder read from whatever list is
 * current. Each ViewHolder fills its annotated view fields through ButterKnife when it is built,
 * so onBindViewHolder can write to them right away. Tapping a row opens either the native detail
 * activity or a web page, depending on the product's active value.
 */
package com.shop.app.base.fragment.mall;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.CommodityDetails;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;

import java.util.ArrayList;
import java.util.List;

public class NewGoodsAdapter extends RecyclerView.Adapter<NewGoodsAdapter.ViewHolder> {
    public Context context;
    /**
     * Starts empty, so the list shows no rows until setProducts supplies data.
     */
    public List<ProductEntity> products = new ArrayList<>();

    public NewGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setProducts(List<ProductEntity> products) {
        // Stores the caller's list by reference and does not notify the RecyclerView, so the rows
        // redraw only after a notify call. A null list makes getItemCount throw.
        this.products = products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_dataitem, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Declared final so the click listener below can capture the product of this position.
        final ProductEntity product = products.get(position);
        viewHolder.product = product;
        ImageLoadUtils.loadImageWithSharedOptions(context, product.getImage(), viewHolder.productImg);
        viewHolder.productName.setText(product.getProduct_name());
        // The symbol and the price are joined with a space; symbol "$" and price "9.9" give "$
        // 9.9".
        viewHolder.productPrice.setText(product.getSymbol_price() + " " + product.getSell_price());
        // Each bind sets a new listener that replaces the old one, so a recycled row opens its
        // current product and not the previous one.
        viewHolder.itemBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Products without an activity type or of type "second" open the native detail page; others open the web page
                if(TextUtils.isEmpty(product.getActive()) || "second".equals(product.getActive())){
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId", product.getProduct_id());
                    context.startActivity(intent);
                }else{
                    // The product id is appended to the end of the detail URL.
                    Web.launch(context,"https://store.example/wap/#/product/detail/"+product.getProduct_id(),product.getProduct_name(),null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img)
        public ImageView productImg;
        @BindView(R.id.item_body)
        public LinearLayout itemBody;
        @BindView(R.id.product_price)
        public TextView productPrice;
        @BindView(R.id.product_name)
        public TextView productName;
        public ProductEntity product;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView; onBindViewHolder relies on them being
            // non-null.
            ButterKnife.bind(this, itemView);
        }
    }
}
