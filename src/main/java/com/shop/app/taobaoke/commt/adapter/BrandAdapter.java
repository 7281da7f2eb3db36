/*
 * List adapter that shows one row per BrandBean, with the brand name and, when an image string is
 * present, the brand logo. Rows are recycled: a row is inflated only when the ListView passes no
 * convertView, and its ButterKnife-bound ViewHolder is kept in the view's tag for reuse. The list
 * starts empty and is replaced by setBrands, after which the caller must call
 * notifyDataSetChanged.
 */
package com.shop.app.taobaoke.commt.adapter;

import app.common.util.ImageLoadUtils;
import com.calberel.app.R;
import app.res.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.BrandBean;

import java.util.ArrayList;
import java.util.List;

public class BrandAdapter extends BaseAdapter {
    public List<BrandBean> brands = new ArrayList<>();
    public Context context;


    public BrandAdapter(Context context) {
        this.context = context;
    }

    public void setBrands(List<BrandBean> brands) {
        // Keeps the given list itself, so the caller's later changes show up in the next getView;
        // the list must not be null, since getCount calls size on it.
        this.brands =  brands;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place, not the brand.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.brand_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            // With the holder in the tag, a recycled row skips both inflating and the view
            // lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BrandBean bean = brands.get(position);
        viewHolder.name.setText(bean.getBrand_name());
        // An image string of four characters or fewer, including an empty one, counts as missing,
        // and GONE hides the logo without leaving space for it.
        if(bean.getImage() != null && bean.getImage().length() > 4) {
            ImageLoadUtils.loadImageWithSharedOptions(context, bean.getImage(), viewHolder.brandLogo);
            viewHolder.brandLogo.setVisibility(View.VISIBLE);
        }else{
            viewHolder.brandLogo.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {
        @BindView(ViewIds.name)
        public TextView name;
        @BindView(ViewIds.brand_logo)
        public ImageView brandLogo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
