/*
 * Shows a single horizontal row of wholesale attribute titles, each in a grey cell. Cells are
 * sized the same way as in ProductDetailPiFaDetailAdapter: the screen width less a margin, divided
 * by columnCount, with a fixed height. Both adapters inflate the same cell layout.
 */
package com.shop.app.mall.adapter;

import app.common.util.TimeFormatter;

import com.calberel.app.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.ProductDetailBean;

import java.util.Collections;
import java.util.List;

/**
 * 商品批发属性名
 *
 */
public class ProductDetailPiFaTitleAdapter extends RecyclerView.Adapter<ProductDetailPiFaTitleAdapter.ViewHolder> {

    private Context context;

    /**
     * Must be above zero whenever a holder is built, because it divides the width.
     */
    private int columnCount = 1;

    private List<ProductDetailBean.ShowfieldBean> titleList;

    public ProductDetailPiFaTitleAdapter(Context context ,int count) {
        this.context = context;
        this.columnCount = count;
        titleList = Collections.emptyList();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_detail_pifa_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the titles without a change notification; a null list makes getItemCount throw.
     */
    public void setTitleList(List<ProductDetailBean.ShowfieldBean> titleList) {
        this.titleList = titleList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        ProductDetailBean.ShowfieldBean bean = titleList.get(position);
        viewHolder.position = position;
        // Every title cell gets the same grey background and the bean's title. Unlike the detail
        // adapter, the first cell is not treated differently.
        viewHolder.productClassName.setBackgroundColor(0xfff3f3f3);
        viewHolder.productClassName.setText(bean.getTitle());
    }

    @Override
    public int getItemCount() {
        return titleList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        int position;

        @BindView(R.id.product_class_name)
        TextView productClassName;
        @BindView(R.id.item_body)
        LinearLayout itemBody;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // context must be an Activity for this cast. If the width after the margin is 900 px
            // and columnCount is 3, each cell is 300 px wide; the height is dp2px(context, 30).
            int width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth() - TimeFormatter.dp2px(context, 20);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(width / columnCount, TimeFormatter.dp2px(context, 30));
            itemBody.setLayoutParams(linearParams);
        }
    }

}
