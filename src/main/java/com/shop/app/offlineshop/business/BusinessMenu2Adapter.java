/*
 * Shows industry categories as rows of logo and name. Each row comes from the inherited data list,
 * cast to IndustryBean, and rows are reused through a ViewHolder kept in the view's tag. Tapping a
 * row opens ZenmeLixList2 with the row's industry and category ids passed as strings.
 */
package com.shop.app.offlineshop.business;

import app.ui.adapter.ListAdapter;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.offlineshop.bean.IndustryBean;
import com.shop.app.zenmelix.businesslist.ZenmeLixList2;

public class BusinessMenu2Adapter extends ListAdapter {

    /**
     * Shared by every row's click handler. Each click overwrites it with a fresh Intent before
     * starting the activity.
     */
    public Intent intent;

    public Context context;

    public BusinessMenu2Adapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mall_menu_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any element of data that is not an IndustryBean fails here with a ClassCastException.
        final IndustryBean industry = (IndustryBean) data.get(position);

        ImageLoadUtils.loadImageWithSharedOptions(
                context,
                industry.getLogo(),
                holder.menuLogo
        );

        holder.menuName.setText(industry.getCategory_name());

        // Set again on every call, so a recycled row launches with the ids of its current item.
        // The final local industry is what the listener captures.
        holder.menuBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context, ZenmeLixList2.class);
                // Both extras are strings, so an id of 12 is sent as "12".
                intent.putExtra("mIndustryId", industry.getIndustry_id()+"");
                intent.putExtra("mCategoryId", industry.getCategory_id()+"");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public static class ViewHolder{
        @BindView(R.id.menu_logo)
        public ImageView menuLogo;
        @BindView(R.id.menu_name)
        public TextView menuName;

        @BindView(R.id.menu_body)
        public LinearLayout menuBody;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
