/*
 * Declares the star rating, user name, content and image-grid fields of a review row for
 * ButterKnife. Its only constructor passes a null item view to RecyclerView.ViewHolder.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;

public class ProductCommandViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.stars1)
    public Stars stars1;
    @BindView(R.id.command_username)
    public TextView commandUsername;
    @BindView(R.id.command_content)
    public TextView commandContent;
    @BindView(R.id.command_imgs)
    public NoScrollGridView commandImgs;

    protected ProductCommandViewHolder() {
        super(null);
    }
}
