/*
 * Renders a list of category floors, one row per MallBean, each with a header and a nested grid of
 * that category's products. Each getView builds a fresh LoucengAdapters over the bean's
 * sub-products and attaches it to the grid, so the grid is refilled every time the floor row is
 * drawn. The more link starts CommodityList for the floor's category id.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.base.fragment.mall.model.MallBean;
import com.shop.app.mall.CommodityList;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.ui.view.NoScrollGridView;

import java.util.List;

public class MallFragmentAdapter extends BaseAdapter {

    public List<MallBean> mallBeans;

    public MallFragmentAdapter(Context mcontext, List<MallBean> mallBeans1) {
        this.context = mcontext;
        // The list is kept as given; a null list makes getCount throw.
        this.mallBeans = mallBeans1;
    }
    public Context context;

    @Override
    public int getCount() {
        return mallBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mallBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared by all rows and overwritten on each more tap, so it only ever holds the last launched
     * intent.
     */
    public Intent intent;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_louceng,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MallBean mallBean = mallBeans.get(position);
        holder.mallitemTypeName.setText(mallBean.getCategory_name());
        List<ProductEntity> sub_products = mallBean.getSub_products();
        // A new adapter is made on each call because a recycled row may now show another category.
        // It shares this adapter's context, which LoucengAdapters casts to an Activity.
        LoucengAdapters adapters = new LoucengAdapters(context);
        adapters.setProducts(sub_products);
        holder.productLouceng.setAdapter(adapters);
        // Evaluated left to right, so position + 1 is summed before "F" is appended: position 0
        // shows "1F", position 2 shows "3F".
        holder.loucengNum.setText(position+1+"F");
        // The total comes from getSub_products_total, not from the size of the sub-product list,
        // and is placed between the mall_75 and mall_76 strings.
        holder.loucengSum.setText(context.getString(ResourceIds.mall_75)+mallBean.getSub_products_total()+context.getString(ResourceIds.mall_76));
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context,CommodityList.class);
                // The category id is turned into a String by prefixing an empty string before
                // being sent as cid.
                intent.putExtra("fromActivity","class");
                intent.putExtra("cid",""+mallBean.getCategory_id());
                context.startActivity(intent);
            }
        });


        return convertView;

    }

    public class ViewHolder {
        @BindView(R.id.product_louceng)
        public NoScrollGridView productLouceng;
        @BindView(R.id.louceng_num)
        public TextView loucengNum;
        @BindView(R.id.louceng_sum)
        public TextView loucengSum;
        @BindView(R.id.louceng_title)
        public LinearLayout loucengTitle;
        @BindView(R.id.mallitem_type_name)
        public TextView mallitemTypeName;
        @BindView(R.id.more)
        public TextView more;



        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
