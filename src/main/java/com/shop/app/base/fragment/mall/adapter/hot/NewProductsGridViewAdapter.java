/*
 * Feeds a grid of hot products, with each cell showing the image, the price text and the product
 * name. Cells are recycled through convertView, with the ViewHolder kept as the view's tag. Each
 * binding sets a click listener on the image that opens either the native product detail screen or
 * a web detail page, depending on the item's active value.
 */
package com.shop.app.base.fragment.mall.adapter.hot;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;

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

import com.shop.app.base.fragment.mall.adapter.bean.HotActiveVideoBean;
import com.shop.app.mall.CommodityDetails;

import common.app.my.Web;

import java.util.ArrayList;
import java.util.List;

public class NewProductsGridViewAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 before setItems is called.
     */
    private List<HotActiveVideoBean.HotsBean.ListBean> items = new ArrayList<>();
    private Context context;


    public NewProductsGridViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list itself; a null list makes getCount throw on the next layout.
     */
    public void setItems(List<HotActiveVideoBean.HotsBean.ListBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated and tagged with its holder only when no recycled view is offered;
        // otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.new_products_gridview_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HotActiveVideoBean.HotsBean.ListBean item = items.get(position);
        ImageLoadUtils.loadImageWithSharedOptions(context, item.getImage(), viewHolder.mImg);
        viewHolder.mPrice.setText(item.getSell_price());
        viewHolder.mOtherBuyCount.setText(item.getProduct_name());
        // Replaced on every bind, so a recycled cell opens the item now at this position rather
        // than its previous one.
        viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String active = item.getActive();
                // An empty or missing active value, or "second", opens CommodityDetails with the
                // product id; any other value opens the web page titled with the product name.
                if (TextUtils.isEmpty(active) || "second".equals(active)) {
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId",item.getProduct_id());
                    context.startActivity(intent);
                } else {
                    Web.launch(context, "https://shop.example/wap/#/product/detail/"+item.getProduct_id(), item.getProduct_name(), null);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.price)
        TextView mPrice;
        @BindView(R.id.other_buy_count)
        TextView mOtherBuyCount;
        @BindView(R.id.product_layout)
        LinearLayout mProductLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
