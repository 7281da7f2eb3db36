/*
 * Fills one horizontal row of wholesale cells. The first cell shows the row's name in dark text,
 * and each later cell shows a price range or a single value in blue. Every cell is sized so that
 * columnCount cells share the screen width less a margin. ProductDetailPiFaPriceAdapter makes one
 * instance per row, giving the field count as the column count and then the fields.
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

import com.shop.app.mall.bean.WholesaleConfigBean;

import java.util.Collections;
import java.util.List;

/**
 * 商品批发详情
 *
 */
public class ProductDetailPiFaDetailAdapter extends RecyclerView.Adapter<ProductDetailPiFaDetailAdapter.ViewHolder> {

    private Context context;

    /**
     * Divides the usable width in the holder, so it must be above zero whenever a holder is built.
     */
    private int columnCount = 1;

    private List<WholesaleConfigBean.PriceBean> priceList;

    public ProductDetailPiFaDetailAdapter(Context context ,int count) {
        this.context = context;
        this.columnCount = count;
        priceList = Collections.emptyList();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_detail_pifa_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the list without a change notification, so call it before the adapter is attached
     * or notify afterwards; a null list makes getItemCount throw.
     */
    public void setPriceList(List<WholesaleConfigBean.PriceBean> fields) {
        this.priceList = fields;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        WholesaleConfigBean.PriceBean bean = priceList.get(position);
        viewHolder.position = position;
        if (position == 0) {
            viewHolder.productClassName.setText(bean.getName());
            viewHolder.productClassName.setTextColor(0xff111111);
        } else {
            // The range is shown only when min is positive and not above max. Min 10 and max 20
            // give "10-20"; min 0, or min 30 with max 20, fall back to the value.
            if (bean.getMin_price() <= 0 || bean.getMin_price() > bean.getMax_price()) {
                viewHolder.productClassName.setText("" + bean.getValue());
            } else {
                viewHolder.productClassName.setText(bean.getMin_price() + "-" + bean.getMax_price());
            }
            viewHolder.productClassName.setTextColor(0xff28caf3);
        }
    }

    @Override
    public int getItemCount() {
        return priceList.size();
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
            // context is cast to Activity, so it must be one. If the display is 1080 px wide and
            // dp2px(context, 20) returns 60, four columns give 1020 / 4 = 255 px per cell.
            int width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth() - TimeFormatter.dp2px(context, 20);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(width / columnCount, TimeFormatter.dp2px(context, 30));
            itemBody.setLayoutParams(linearParams);
        }
    }

}
