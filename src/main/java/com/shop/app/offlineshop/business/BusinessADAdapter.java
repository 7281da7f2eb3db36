/*
 * Shows a list of adverts as rows of a grid. Each row shows the advert's image, name and optional
 * subtitle, and a tap on the row body opens the advert's link in the in-app web page. Rows are
 * recycled through a holder kept in the view's tag.
 */
package com.shop.app.offlineshop.business;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.my.Web;

import java.util.List;

public class BusinessADAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so the owner can change this list in place and then call
     * notifyDataSetChanged.
     */
    private List<AdvertEntity> items;
    private Context context;

    public BusinessADAdapter(Context context, List<AdvertEntity> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated and bound only when no recycled view is offered; otherwise the
        // holder saved in its tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_business_admenu, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        ImageLoadUtils.loadImageWithSharedOptions(context, items.get(position).getImage(), holder.menuLogo);
        holder.menuName.setText(items.get(position).getName());

       // An empty or null subtitle hides its view; visibility is set in both branches because a
       // recycled row may carry another advert's state.
       if (TextUtils.isEmpty(items.get(position).getSubtitle())) {
            holder.menuContent.setVisibility(View.GONE);
        } else holder.menuContent.setVisibility(View.VISIBLE);


        holder.menuContent.setText(items.get(position).getSubtitle());

        final AdvertEntity entity = items.get(position);
        holder.menuBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entity captured for this call ties each listener to its own advert despite
                // recycling; the url gets the base url prepended first.
                Web.launch(context, ImageLoadUtils.prependBaseUrl(entity.getUrl()), entity.getName(), null);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        @BindView(ViewIds.menu_logo)
        public ImageView menuLogo;
        @BindView(ViewIds.menu_name)
        public TextView menuName;
        @BindView(ViewIds.menu_content)
        public TextView menuContent;
        @BindView(ViewIds.menu_body)
        public LinearLayout menuBody;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
