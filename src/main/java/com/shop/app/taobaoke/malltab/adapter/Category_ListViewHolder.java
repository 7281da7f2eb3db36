/*
 * Holds the views of one product row in a category list: the image, name text, shop text, a chat
 * button and a linear layout, each bound by ButterKnife by id.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.calberel.app.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

public class Category_ListViewHolder {

    @BindView(R.id.chanpin)
    public LinearLayout chanpin;
    @BindView(R.id.product_goto_chat)
    public Button productGotoChat;
    @BindView(R.id.product_img)
    public ImageView productImg;
    @BindView(R.id.product_name)
    public TextView productName;
    @BindView(R.id.product_shop)
    public TextView productShop;
}
