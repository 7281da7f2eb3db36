/*
 * Shows today's new products as rows with a logo, a name and a price. Products with sell type 2
 * show a score and the rest show a yuan price. setProducts swaps the list that getItemCount and
 * onBindViewHolder read. A tap opens the native detail activity or a web page depending on active.
 * Only the first row shows leftView.
 */
package com.shop.app.base.fragment.mall.adapter;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.CommodityDetails;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.view.RoundImageView;
import common.app.my.Web;

import java.util.ArrayList;
import java.util.List;

public class MallTodayNewGoodsAdapter extends RecyclerView.Adapter<MallTodayNewGoodsAdapter.ViewHolder> {
    public Context context;
    public List<ProductEntity> products = new ArrayList<>();
    /**
     * Holds only the holder made most recently in onCreateViewHolder; each creation overwrites it,
     * so it need not match any given row.
     */
    public ViewHolder viewHolder;

    public MallTodayNewGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setProducts(List<ProductEntity> products) {
        // Keeps the list by reference and does not notify, so the caller must trigger the redraw.
        this.products = products;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mall_new_product_item, viewGroup, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final ProductEntity product = products.get(position);
        viewHolder.product = product;
        ImageLoadUtils.loadImageWithSharedOptions(context, product.getImage(), viewHolder.productLogo);
        viewHolder.productName.setText(product.getProduct_name());
        // Sell type 2 shows the score; score 500 gives "积分价 500", while any other type with price
        // 9.9 gives "¥ 9.9".
        if (product.getSell_type() == 2) {
            viewHolder.productPrice.setText("积分价 " + product.getScore());
        } else {
            viewHolder.productPrice.setText("¥ " + product.getSell_price());
        }
        // Set on every bind so a recycled row opens the product it now shows.
        viewHolder.itemBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Products without an activity type or of type "second" open the native detail page; others open the web page
                if (TextUtils.isEmpty(product.getActive()) || "second".equals(product.getActive())) {
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId", product.getProduct_id());
                    context.startActivity(intent);
                } else {
                    Web.launch(context, "https://store.example/wap/#/product/detail/" + product.getProduct_id(), product.getProduct_name(), null);
                }
            }
        });

        // Reset to GONE first, because a recycled holder may still show the VISIBLE state it had
        // at position 0.
        viewHolder.leftView.setVisibility(View.GONE);
        if (position == 0) {
            viewHolder.leftView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the current list; a null list passed to setProducts would throw here.
        return products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_view)
        public View leftView;
        @BindView(R.id.product_logo)
        public RoundImageView productLogo;
        @BindView(R.id.product_name)
        public TextView productName;
        @BindView(R.id.product_price)
        public TextView productPrice;
        @BindView(R.id.item_body)
        public LinearLayout itemBody;
        public ProductEntity product;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the five annotated fields before any bind uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
