/*
 * Holds the views of a product row: image, name, shop text, chat button and the clickable
 * container. Butter Knife fills them from a row view.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

public class Category_ListViewHolder {
    @BindView(R.id.product_img)
    public ImageView productImg;
    @BindView(R.id.product_name)
    public TextView productName;
    @BindView(R.id.product_shop)
    public TextView productShop;
    @BindView(R.id.product_goto_chat)
    public Button productGotoChat;
    @BindView(R.id.chanpin)
    public LinearLayout chanpin;
}
