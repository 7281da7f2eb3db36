package com.shop.app.base.fragment.mall;

import com.calberel.app.R;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class BrandMainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.brand_logo)
        public ImageView brandLogo;
 @BindView(R.id.brand_lin)
 public LinearLayout brandLin;
        protected BrandMainViewHolder() {
            // The null item view is replaced by the view binding, which fills the fields.
            super(null);
        }


    }
