/*
 * Lists wholesale price rows, each holding a horizontal RecyclerView whose cells come from that
 * row's fields. getView reuses the row view and its holder through the view tag. On every call it
 * then builds a new horizontal LinearLayoutManager and a ProductDetailPiFaDetailAdapter for that
 * row's fields.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.WholesaleConfigBean;

import java.util.Collections;
import java.util.List;

/**
 * 商品批发价格区间
 *
 */
public class ProductDetailPiFaPriceAdapter extends BaseAdapter {

    private Context context;

    private List<WholesaleConfigBean.PriceBean> priceList;

    public ProductDetailPiFaPriceAdapter(Context context) {
        this.context = context;
        priceList = Collections.emptyList();
    }

    /**
     * No change notification is sent, and a null list makes getCount throw.
     */
    public void setPriceList(List<WholesaleConfigBean.PriceBean> fields){
        this.priceList = fields;
    }

    @Override
    public int getCount() {
        return priceList.size();
    }

    @Override
    public Object getItem(int position) {
        return priceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Tagging a newly inflated view with its holder lets a recycled convertView skip inflation
        // and view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_pifa_price_list_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        WholesaleConfigBean.PriceBean bean = priceList.get(position);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        holder.itemBody.setLayoutManager(manager);
        // The column count equals the field count, so each row splits the width evenly among its
        // cells. With no fields the inner list has no items, no holder is built, and the width
        // division is never reached. Setting a new adapter on a recycled row drops the cells of
        // the row it showed before.
        ProductDetailPiFaDetailAdapter adapter = new ProductDetailPiFaDetailAdapter(context, bean.getFields().size());
        adapter.setPriceList(bean.getFields());
        holder.itemBody.setAdapter(adapter);

        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.item_body)
        RecyclerView itemBody;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
