/*
 * Fills a grid of categories, where each cell shows a logo and a name and opens CommodityList for
 * that category when tapped. setCategoryList provides the backing list. getView inflates or reuses
 * a cell, keeping the ViewHolder in the view's tag. It then loads the logo, sets the name and
 * attaches a new click listener. CategoryListNewAdapter creates one of these adapters for each
 * parent category, to show that category's subcategories.
 */
package com.shop.app.mall.adapter;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;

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

import com.shop.app.mall.CommodityList;
import com.shop.app.mall.bean.NewCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类adapter
 */
public class CategoryGridNewAdapter extends BaseAdapter {

    public Context context;
    public List<NewCategoryBean> categoryList = new ArrayList<>();

    /**
     * Binding
     */
    public class ViewHolder {
        @BindView(R.id.categore_logo)
        public ImageView categoreLogo;
        @BindView(R.id.categore_name)
        public TextView categoreName;
        @BindView(R.id.sousuo)
        public LinearLayout sousuo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 构造
     *
     * @param context 上下文
     */
    public CategoryGridNewAdapter(Context context) {
        this.context = context;
    }

    public void setCategoryList(List<NewCategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return categoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * All cells of this adapter share this one field. Each click replaces it with a new Intent
     * before starting the activity.
     */
    public Intent intent;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated only when no recycled view is passed in. Otherwise the holder
        // saved in the tag is used again.
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.category_griditem, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final NewCategoryBean category = categoryList.get(position);
        // Unlike the brand adapter, this loads the logo without checking its value, so every cell
        // asks for an image.
        ImageLoadUtils.loadImageWithSharedOptions(context, category.getLogo(), viewHolder.categoreLogo);
        viewHolder.categoreName.setText(category.getCategory_name());
        // The listener is set again on every call. A recycled cell must open the category it now
        // shows, not the category it showed before. It reads the final category captured for this
        // position.
        viewHolder.sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context, CommodityList.class);
                intent.putExtra("fromActivity", "class");
                // The category id is turned into a String by appending it to an empty string. For
                // example, an id of 12 is sent as "12".
                intent.putExtra("cid", "" + category.getCategory_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

}
