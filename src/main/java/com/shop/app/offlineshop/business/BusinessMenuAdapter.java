/*
 * Shows top-level industries as rows of image and name. Each row comes from the inherited data
 * list, cast to AllIndustryBean, and rows are reused through a ViewHolder kept in the view's tag.
 * Tapping a row opens ZenmeLixList with the industry's id and name passed as strings.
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

import com.shop.app.offlineshop.bean.AllIndustryBean;
import com.shop.app.zenmelix.businesslist.ZenmeLixList;

public class BusinessMenuAdapter extends ListAdapter {

    /**
     * Shared by every row's click handler. Each click overwrites it with a fresh Intent before
     * starting the activity.
     */
    public Intent intent;

    public Context context;

    public BusinessMenuAdapter(Context context) {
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

        // Any element of data that is not an AllIndustryBean fails here with a ClassCastException.
        final AllIndustryBean industry = (AllIndustryBean) data.get(position);

        ImageLoadUtils.loadImageWithSharedOptions(
                context,
                industry.getImage(),
                holder.menuLogo
        );

        holder.menuName.setText(industry.getName());

        // Set again on every call, so a recycled row launches with the id and name of its current
        // item. The final local industry is what the listener captures.
        holder.menuBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context, ZenmeLixList.class);
                intent.putExtra("mIndustryId", industry.getId()+"");
                // String concatenation turns a null name into the text "null" rather than leaving
                // the extra null.
                intent.putExtra("mIndustryName", industry.getName()+"");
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
