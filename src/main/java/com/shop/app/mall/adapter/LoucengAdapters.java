/*
 * Shows products one row each, with image, name and a price line chosen by the product's sell
 * type. Rows are recycled through a tag-stored holder whose constructor also sizes the image from
 * the screen width. A tap on a row's container opens either a web page or the CommodityDetails
 * activity, depending on the product's active field. The caller supplies products with
 * setProducts, and the Context must be an Activity because the holder casts it.
 */
package com.shop.app.mall.adapter;

import app.common.util.TimeFormatter;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.CommodityDetails;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;

import java.util.ArrayList;
import java.util.List;

public class LoucengAdapters extends BaseAdapter {
    public Context context;
    public List<ProductEntity> products= new ArrayList<>();

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }

    public LoucengAdapters(Context mcontext) {
        this.context = mcontext;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_louceng_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Sell type 2 shows the mall_sorce prefix and the score, and adds " + ¥ " and the sell
        // price when that price parses above zero. For example, score 100 and price "5.00" give
        // prefix + "100 + ¥ 5.00". A null or non-numeric sell price makes Double.parseDouble
        // throw.
        if (products.get(position).getSell_type() == 2) {
            holder.productPrice.setText(context.getString(ResourceIds.mall_sorce) + products.get(position).getScore());
            if (Double.parseDouble(products.get(position).getSell_price()) > 0) {
                holder.productPrice.setText(context.getString(ResourceIds.mall_sorce) + products.get(position).getScore() + ""
                        + " + \u00a5 " + products.get(position).getSell_price());
            }
            // Clearing huaxian keeps a recycled row from still showing another product's market
            // price.
            holder.huaxian.setText("");
        } else if (products.get(position).getSell_type() == 3) {
            holder.huaxian.setText("");
            holder.productPrice.setText(products.get(position).getSymbol_price() + products.get(position).getSell_price());
        } else {
            holder.huaxian.setText(products.get(position).getSymbol_price() + products.get(position).getMarket_price());
            holder.productPrice.setText(products.get(position).getSymbol_price() + products.get(position).getSell_price());
        }

        ImageLoadUtils.loadImageWithSharedOptions(context, products.get(position).getImage_thumb(), holder.productImg);




        holder.productName.setText(products.get(position).getProduct_name());

        holder.productName.setText(products.get(position).getProduct_name());
        // Type 100 puts the pifa string before the name and colours characters 0 to 4 blue.
        // setSpan throws if the combined text is shorter than four characters.
        if (products.get(position).getSell_type() == 100) {
            ForegroundColorSpan span = new ForegroundColorSpan(0xff2484CF);
            SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(ResourceIds.pifa) + products.get(position).getProduct_name());
            builder.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.productName.setText(builder);
        }
        // Captured as final for the listener; because the listener is replaced on every getView, a
        // recycled row opens the product it currently shows.
        final ProductEntity product = products.get(position);
        holder.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty active value other than "second" opens the product's web page. An
                // empty or null value, or "second", starts CommodityDetails with the productId
                // extra.
                if (!TextUtils.isEmpty(product.getActive()) && !"second".equals(product.getActive())) {
                    Web.launch(context, "https://mall.example/wap/#/product/detail/" + product.getProduct_id(), product.getProduct_name(), null);
                } else {
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId", product.getProduct_id());
                    context.startActivity(intent);
                }


            }
        });

        return convertView;
    }


    public class ViewHolder {
        @BindView(R.id.product_img)
        public ImageView productImg;
        @BindView(R.id.product_name)
        public TextView productName;
        @BindView(R.id.product_price)
        public TextView productPrice;
        @BindView(R.id.huaxian)
        public TextView huaxian;
        @BindView(R.id.chanpin)
        public LinearLayout chanpin;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The strike-through paint is set once per holder, since every row drawn with it shows
            // huaxian the same way.
            huaxian.getPaint().setAntiAlias(true);
            huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The image side is (screen width minus TimeFormatter.dpToPx(context, 5.0F)) / 2 with
            // integer division. For example, a width of 1080 and a result of 15 give 1065 / 2 =
            // 532 px square. The cast fails if context is not an Activity.
            int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
            int height = width - TimeFormatter.dpToPx(context, 5.0F);
            int wid = height / 2;

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wid, wid);

            productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

            productImg.setLayoutParams(params);



        }

    }
}
