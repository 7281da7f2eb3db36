/*
 * Shows a list of brands in an AdapterView, with one row per BrandBean. setBrandList swaps the
 * backing list, and getCount, getItem and getView all read from it by position. getView reuses
 * recycled rows through a ViewHolder kept in the view's tag. The nested ViewHolder binds its views
 * through ButterKnife, which goes to BrandAdapter$ViewHolder_ViewBinding.
 */
package com.shop.app.mall.adapter;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;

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

/**
 * 品牌adapter
 */
public class BrandAdapter extends BaseAdapter {

    public Context context;
    public List<BrandBean> brandList = new ArrayList<>();

    /**
     * Binding
     */
    public class ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.brand_logo)
        public ImageView brandLogo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 构造
     *
     * @param context 上下文
     */
    public BrandAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference it is given, without copying and without refreshing the list. Passing
     * null makes getCount throw a NullPointerException.
     */
    public void setBrandList(List<BrandBean> brandList) {
        this.brandList = brandList;
    }

    @Override
    public int getCount() {
        return brandList.size();
    }

    @Override
    public Object getItem(int position) {
        return brandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // On a new row, the layout is inflated with attachToRoot false so the parent's layout
        // params apply, and the holder is stored as the tag. A recycled row gets its holder back
        // from that tag.
        if (convertView == null) {
            convertView =
                LayoutInflater.from(context).inflate(R.layout.brand_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BrandBean brand = brandList.get(position);
        viewHolder.name.setText(brand.getBrand_name());
        // A recycled row may have shown another brand, so visibility is set in both branches. The
        // logo loads only when the image string is longer than 4 characters. For example, a
        // 4-character value hides the logo, and a 5-character one loads and shows it.
        if (brand.getImage() != null && brand.getImage().length() > 4) {
            ImageLoadUtils.loadImageWithSharedOptions(context, brand.getImage(), viewHolder.brandLogo);
            viewHolder.brandLogo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.brandLogo.setVisibility(View.GONE);
        }
        return convertView;
    }

}
