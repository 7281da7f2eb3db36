package com.shop.app.base.fragment.mall;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class BrandMainAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2823)
        public ImageView brandLogo;
 @BindView(2822)
 public LinearLayout brandLin;
        protected BrandMainAdapter$ViewHolder() {
            // The null item view is replaced by the view binding, which fills the fields.
            super(null);
        }


    }
