/*
 * Holds the views of a shop row: logo, name, collection and distance text, a conversation button
 * and the container. ShopListViewHolder_ViewBinding fills these fields by id.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

public class ShopListViewHolder {

    @BindView(R.id.business_logo)
    public ImageView businessLogo;
    @BindView(R.id.business_name)
    public TextView businessName;
    @BindView(R.id.business_collection)
    public TextView businessCollection;
    @BindView(R.id.businee_distance)
    public TextView busineeDistance;
    @BindView(R.id.business_conversation)
    public Button businessConversation;
    @BindView(R.id.dianpu)
    public LinearLayout dianpu;

}
