/*
 * Holds the logo image and the container of one brand row in a RecyclerView. The constructor fills
 * both fields through ButterKnife, so they are usable as soon as the holder exists.
 */
package com.shop.app.base.fragment.mall;

import com.calberel.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BrandMainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.brand_logo)
        public ImageView brandLogo;
 @BindView(R.id.brand_lin)
 public LinearLayout brandLin;
        protected BrandMainViewHolder(View itemView) {
            // The view binding fills the fields from the row's view.
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
