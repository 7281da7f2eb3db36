/*
 * Shows a single category banner image in a list row, and hides the whole row container when no
 * picture URL is given. The static create method inflates the row layout, the constructor looks up
 * the image and container views, and bind decides visibility and loads the image.
 */
package app.home.adapter.holder;

import app.common.util.ImageLoadUtils;
import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import common.app.base.view.RoundImageView;

public class CategoryAdvHolder extends ViewItemHolder<String> {
    public RoundImageView image;
    public RelativeLayout container;
    public static CategoryAdvHolder create(Context context, ViewGroup parent, int viewType){
        View root = LayoutInflater.from(context)
                .inflate(R.layout.mall_category_top_adv,parent,false);
        return new CategoryAdvHolder(root);
    }

    public CategoryAdvHolder(View root){
        super(root);
        image = root.findViewById(ViewIds.category_img);
        container = root.findViewById(ViewIds.category_lin);
    }

    @Override
    public void bind(final Context context, String pic) {
        // GONE takes the container out of layout so no empty frame is left. The else branch must
        // set VISIBLE again because this holder can be bound again after an earlier empty picture
        // hid it.
        if (pic == null || TextUtils.isEmpty(pic)) {
            container.setVisibility(View.GONE);
        }else{
            container.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageWithSharedOptions(context,pic,image);
        }
    }
}
