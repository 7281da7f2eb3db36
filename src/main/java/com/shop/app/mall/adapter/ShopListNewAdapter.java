/*
 * Lists shops, one row each, showing the logo, name, a sales and product-count line, a button that
 * opens the shop's detail screen, and a nested grid of that shop's products. Data arrives through
 * setDataList, which only swaps the list reference and does not notify the adapter, so the caller
 * must ask it to refresh. getView recycles rows through the tag-held ViewHolder and builds a new
 * ShopListProductAdapter on every bind for the inner grid.
 */
package com.shop.app.mall.adapter;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.bean.BusinessBean;

import common.app.ui.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ShopListNewAdapter extends BaseAdapter {

    public Context context;
    /**
     * Starts empty so getCount works before setDataList is called. setDataList needs a non-null
     * list, because getCount calls size() on it.
     */
    public List<BusinessBean.ListBean.DataBean> dataList = new ArrayList<>();

    public ShopListNewAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<BusinessBean.ListBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.shoplist_item_new,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final BusinessBean.ListBean.DataBean dataBean = dataList.get(position);

        ImageLoadUtils.loadImageWithSharedOptions(context, dataBean.getLogo(),holder.businessLogo);
        holder.businessName.setText(dataBean.getName());

        // Joins three string resources with the two counts. For example, sell_num 12 and
        // product_num 5 give mall_91 + "12 " + mall_92 + "5" + mall_93.
        holder.businessContent.setText(context.getString(ResourceIds.mall_91) + dataBean.getSell_num()  + " "
                + context.getString(ResourceIds.mall_92) + dataBean.getProduct_num() + context.getString(ResourceIds.mall_93));

        // A new listener is set on every bind, so a recycled row opens the shop it shows now
        // rather than the one it was first inflated for.
        holder.goShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StoreDetails.class);
                // The user id is sent under "shopId", and the string concatenation turns it into a
                // String extra.
                intent.putExtra("shopId", "" + dataBean.getUser_id());
                context.startActivity(intent);
            }
        });

        // A shop with no products hides the grid. The else branch also hides a grid that was left
        // visible when the recycled row held another shop, and GONE frees the grid's space in the
        // row.
        if (dataBean.getProducts() != null && dataBean.getProducts().size() >= 1){

            ShopListProductAdapter adapter = new ShopListProductAdapter(context,dataBean.getProducts());
            holder.shopProductList.setAdapter(adapter);
            holder.shopProductList.setVisibility(View.VISIBLE);
        }else {
            holder.shopProductList.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Resolves all six views once for each inflated row. dianpu is bound, but getView never uses
     * it.
     */
    public class ViewHolder{

        @BindView(R.id.business_logo)
        public ImageView businessLogo;
        @BindView(R.id.business_name)
        public TextView businessName;
        @BindView(R.id.business_content)
        public TextView businessContent;
        @BindView(R.id.go_shop)
        public TextView goShop;
        @BindView(R.id.dianpu)
        public LinearLayout dianpu;
        @BindView(R.id.shop_product_list)
        public NoScrollGridView shopProductList;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

}
