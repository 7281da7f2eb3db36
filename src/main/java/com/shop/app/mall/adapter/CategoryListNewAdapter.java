/*
 * Shows one section per top-level category: a title, a grid of subcategories, and a container that
 * opens CommodityList when tapped. setCategoryList provides the backing list. getView reuses rows
 * through the tagged ViewHolder. For each row it creates a CategoryGridNewAdapter filled with that
 * category's subdata and attaches it to the NoScrollGridView. Taps on a grid cell are handled by
 * the grid adapter, and taps on the container are handled here.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;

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

import com.shop.app.mall.CommodityList;
import com.shop.app.mall.bean.NewCategoryBean;

import common.app.ui.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类adapter
 */
public class CategoryListNewAdapter extends BaseAdapter {

    public Context context;
    public List<NewCategoryBean> categoryList = new ArrayList<>();

    /**
     * Binding
     */
    public class ViewHolder {
        @BindView(R.id.class_title)
        public TextView classTitle;
        @BindView(R.id.class_list)
        public NoScrollGridView classList;
        @BindView(R.id.chanpin)
        public LinearLayout chanpin;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 构造
     *
     * @param context 上下文
     */
    public CategoryListNewAdapter(Context context) {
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
     * All rows share this field, and each container click overwrites it.
     */
    public Intent intent;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.category_newlistitem, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final NewCategoryBean category = categoryList.get(position);
        viewHolder.classTitle.setText(category.getCategory_name());
        // A new grid adapter is created on every getView call, even for a recycled row. That way
        // the grid always shows the subcategories of the category now at this position.
        CategoryGridNewAdapter adapter = new CategoryGridNewAdapter(context);
        adapter.setCategoryList(category.getSubdata());
        viewHolder.classList.setAdapter(adapter);
        // The listener is replaced on each bind, so a recycled row opens its current category. It
        // uses the captured final category.
        viewHolder.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context, CommodityList.class);
                intent.putExtra("fromActivity", "class");
                // The id is passed exactly as getCategory_id returns it. CategoryGridNewAdapter
                // instead converts it to a String, so the extra's type here follows the getter's
                // return type.
                intent.putExtra("cid", category.getCategory_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

}
