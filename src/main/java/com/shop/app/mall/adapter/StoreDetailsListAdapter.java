/*
 * Lists a store's product categories, one row each, with a title, a more link and a
 * NoScrollGridView. Each row's grid is filled by a fresh StoreDetailsAdapter over that category's
 * product list. The more link starts CommodityList with the store's userId, given to the
 * constructor, and the category id. The constructor stores the caller's list as given, and a null
 * list yields zero rows.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.CommodityList;

import common.app.mall.bean.SupplyProductBean;
import common.app.ui.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsListAdapter extends BaseAdapter {
    public Context context;
    public String userId;
    public List<SupplyProductBean> supplyProducts = new ArrayList<>();

    public StoreDetailsListAdapter(Context ctx, List<SupplyProductBean> list, String userId) {
        this.supplyProducts = list;
        this.userId = userId;
        this.context = ctx;
    }

    public static Context getContext(StoreDetailsListAdapter adapter) {
        return adapter.context;
    }

    public static String getUserId(StoreDetailsListAdapter adapter) {
        return adapter.userId;
    }

    @Override
    public int getCount() {
        return supplyProducts == null ? 0 : supplyProducts.size();
    }

    @Override
    public Object getItem(int position) {
        return supplyProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_supplyproduct, viewGroup, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // The entry is final so the click listener below can capture it, and it is re-read on each
        // bind so recycled rows link to their current category.
        final SupplyProductBean supplyProduct = supplyProducts.get(position);
        vh.classTitle.setText(supplyProduct.getName());
        vh.newsGoodsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(StoreDetailsListAdapter.this),
                 CommodityList.class);//跳到商品列表页面
                intent.putExtra("fromActivity", "business_class");
                intent.putExtra("uid", getUserId(StoreDetailsListAdapter.this));
                // The category id is sent as a string built by concatenation with an empty string.
                intent.putExtra("scateId", supplyProduct.getId()+"");
                getContext(StoreDetailsListAdapter.this).startActivity(intent);                
            }
        });
        // A new inner adapter is built on every bind, so a recycled row's grid always shows the
        // current category's products rather than those of the row it last held.
        StoreDetailsAdapter storeDetailsAdapter = new StoreDetailsAdapter(context, supplyProduct.getProduct_arr());
        vh.gridview.setAdapter(storeDetailsAdapter);
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.class_title)
        public TextView classTitle;
        @BindView(R.id.news_goods_more)
        public TextView newsGoodsMore;
        @BindView(R.id.gridview)
        public NoScrollGridView gridview;
        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
