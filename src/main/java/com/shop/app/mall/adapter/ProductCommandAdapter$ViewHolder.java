package com.shop.app.mall.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;

/**
 * The fields are filled by the matching ViewBinding class. They stay null until it runs.
 */
public class ProductCommandAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(3886)
    public Stars stars1;
    @BindView(2977)
    public TextView commandUsername;
    @BindView(2969)
    public TextView commandContent;
    @BindView(2972)
    public NoScrollGridView commandImgs;

    /**
     * The super call passes a null item view, so this constructor gives a holder with no row view
     * attached.
     */
    protected ProductCommandAdapter$ViewHolder() {
        super(null);
    }
}
