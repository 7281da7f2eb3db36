/*
 * Binds each ShaixuanPopBean.Prop to a collapsible row in a multitype list. Each row has a header
 * with the prop name and an arrow, and a grid of the prop's ext_prop_values shown through a
 * ShaixuanPopLvGvAdapter. Tapping the header toggles the grid between visible and gone, swaps the
 * arrow image and records the state in prop.isOpen. A rebound or recycled row therefore restores
 * the same open or closed grid from the bean.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;
import app.resource.ids.DrawableRes;
import app.resource.ids.ViewIds;
import me.drakeet.multitype.ItemViewBinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.bean.ShaixuanPopBean;

import common.app.ui.view.NoScrollGridView;

public class ShaiXuanPopListViewViewBinder extends ItemViewBinder<ShaixuanPopBean.Prop, ShaiXuanPopListViewViewBinder.ViewHolder> {
    public Context context;

    public ShaiXuanPopListViewViewBinder(Context context) {
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(R.layout.item_listview_shaixuan_pop, root, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final ShaixuanPopBean.Prop prop) {
        // The toggle reads the grid's current visibility rather than prop.isOpen. The two agree
        // because binding sets the visibility from isOpen just below.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.contentGv.getVisibility() == View.VISIBLE) {
                    holder.contentGv.setVisibility(View.GONE);
                    prop.isOpen = false;
                    holder.arrow.setImageResource(DrawableRes.arrow_down_grey);
                } else {
                    holder.contentGv.setVisibility(View.VISIBLE);
                    prop.isOpen = true;
                    holder.arrow.setImageResource(DrawableRes.arrow_up_grey);
                }
            }
        });

        holder.contentGv.setVisibility(prop.isOpen ? View.VISIBLE : View.GONE);
        // A new grid adapter is built on every bind, so the grid always shows the values of the
        // bound prop rather than those of a prop this view showed before.
        ShaixuanPopLvGvAdapter shaixuanPopLvGvAdapter = new ShaixuanPopLvGvAdapter(context, prop.ext_prop_values);
        holder.contentGv.setAdapter(shaixuanPopLvGvAdapter);
        holder.titleText.setText(prop.name);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(ViewIds.title_ll)
        public LinearLayout title;
        @BindView(ViewIds.title_text)
        public TextView titleText;
        @BindView(ViewIds.title_arrow)
        public ImageView arrow;
        @BindView(ViewIds.gv_content)
        public NoScrollGridView contentGv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
