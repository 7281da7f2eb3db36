/*
 * Supplies a list view with one image cell per URL string, reusing inflated cells through a tag
 * holder and loading each URL into its ImageView with shared image options.
 */
package com.store.mall.ui.detail;

import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductImageAdapter extends BaseAdapter {
    private Context context;
    private List<String> imageUrls = new ArrayList<>();

    /**
     * The passed list replaces the default empty list, so getCount and getView read the caller's
     * list.
     */
    public ProductImageAdapter(Context context, List<String> imageUrls) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        View v = view;
        // A new cell is inflated only when there is no recycled view to reuse. A recycled view
        // already carries its holder in the tag, which skips findViewById.
        if (view == null) {
            holder = new ViewHolder();
            v = LayoutInflater.from(context).inflate(R.layout.item_product_evaluateimg, viewGroup, false);
            holder.imageView = (ImageView) v.findViewById(ViewIds.img);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        ImageLoadUtils.loadImageWithSharedOptions(context, imageUrls.get(position), holder.imageView);
        return v;
    }

    class ViewHolder {
        private ImageView imageView;
    }
}
