/*
 * Shows a list of product spec values, one text cell each, with the chosen values highlighted. The
 * list starts empty and setSpecValues replaces it whole. getView inflates item_specone once per
 * row, caches its ViewHolder in the tag, and recolors and relabels the cell on every call.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.ProductSpecBean;

import java.util.ArrayList;
import java.util.List;

public class SpeconeAdapter extends BaseAdapter {
    public Context context;
    public List<ProductSpecBean.SpecValueBean> specValues = new ArrayList<>();

    public SpeconeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without notifying observers, so the caller has to call
     * notifyDataSetChanged to redraw; passing null would make getCount throw.
     */
    public void setSpecValues(List<ProductSpecBean.SpecValueBean> specValues) {
        this.specValues = specValues;
    }

    @Override
    public int getCount() {
        return specValues.size();
    }

    @Override
    public Object getItem(int position) {
        return specValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_specone, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ProductSpecBean.SpecValueBean valueBean = specValues.get(position);
        // An Ischoose value of 1 gets the 0xFF4FC1E9 background and any other value gets white.
        // Both branches set a color so a recycled cell never keeps an old highlight.
        if (valueBean.getIschoose() == 1) {
            holder.name.setBackgroundColor(0xFF4FC1E9);
        } else {
            holder.name.setBackgroundColor(0xFFFFFFFF);
        }
        holder.name.setText(valueBean.getSpec_value_name());

        return view;
    }

    public class ViewHolder {
        @BindView(ViewIds.name)
        public TextView name;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
