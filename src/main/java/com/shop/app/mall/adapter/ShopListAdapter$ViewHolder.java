package com.shop.app.mall.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Holds the views of one shop row. Each field is filled by the matching binding class through its
 * view id.
 */
public class ShopListAdapter$ViewHolder {

    @BindView(2868)
    public ImageView businessLogo;
    @BindView(2871)
    public TextView businessName;
    @BindView(2859)
    public TextView businessCollection;
    @BindView(2850)
    public TextView busineeDistance;
    @BindView(2862)
    public Button businessConversation;
    @BindView(3049)
    public LinearLayout dianpu;

}
