/*
 * Shows product items with a thumbnail, name, sold count, a price split into whole and fractional
 * parts, and a struck-through market price. getView reuses item views through their tag and
 * rebinds every view from the ProductEntity at that position. It also attaches a click listener
 * that opens either the native detail screen or a web page, depending on the product's active
 * value.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import common.app.base.view.RoundImageView;
import common.app.my.Web;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 產品详情
 *
 */
public class ProductDetailsAdapter extends BaseAdapter {

    /**
     * getCount treats a null list as empty.
     */
    private List<ProductEntity> productList = new ArrayList<>();

    private Context context;
    public ProductDetailsAdapter(Context context) {
        this.context = context;
    }

    public void setProductList(List<ProductEntity> productList) {
        this.productList = productList;
    }

    @Override
    public int getCount() {
        if(productList == null) {
            return 0;
        }
        return productList.size();
    }

    @Override
    public Object getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_productdetails, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ProductEntity product = productList.get(position);

        ImageLoadUtils.loadImageWithSharedOptions(context, product.getImage_thumb(), viewHolder.productImg);
        // The plain name is set first so that a recycled view never keeps a span from an earlier
        // wholesale product. Type 100 then replaces it with the pifa string in front of the name,
        // with its first four characters colored blue.
        viewHolder.productName.setText(product.getProduct_name());
        if (product.getSell_type() == 100) {
            ForegroundColorSpan textColorSpan = new ForegroundColorSpan(0xFF2484CF);
            SpannableStringBuilder spannable = new SpannableStringBuilder(context.getString(ResourceIds.pifa) + product.getProduct_name()); //.setSpan()设置属性，设置前数字代表从第几个字开始设置，我这里从0开始，第二个数字代表哪个字之前结束。
            spannable.setSpan(textColorSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置属性
            viewHolder.productName.setText(spannable);
        }

        // A null sell price shows as 0.00, and a string BigDecimal cannot parse throws
        // NumberFormatException.
        String price = "0.00";
        if(product.getSell_price() != null) {
            price = product.getSell_price();
        }
        BigDecimal bg = new BigDecimal(price);
        // Rounds half up to two places: "12.5" becomes "12.50", which splits into "12" after the
        // currency symbol and ".50" in tv_xiaoshu. Scale 2 ensures indexOf finds a point.
        String priceStr = bg.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        int pointIndex = priceStr.indexOf(".");
        String priceZhengshu = priceStr.substring(0, pointIndex);
        String tv_xiaoshu = priceStr.substring(pointIndex, priceStr.length());
        viewHolder.productPrice.setText(product.getSymbol_price() + priceZhengshu);
        viewHolder.tv_xiaoshu.setText(tv_xiaoshu);

        viewHolder.productCollection.setText(context.getString(ResourceIds.mall_85) + product.getSell_num() + context.getString(ResourceIds.mall_86));
        viewHolder.tv_huaxian.setText("¥"+ product.getMarket_price());

        // A new listener is set on each bind, so a recycled view opens the product now at this
        // position.
        viewHolder.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty active value or "second" opens CommodityDetails with the productId
                // extra. Any other value opens a web page whose path ends with the product id,
                // titled with the product name.
                if (TextUtils.isEmpty(product.getActive()) || "second".equals(product.getActive())) {
                    Intent intent = new Intent(context, CommodityDetails.class);
                    intent.putExtra("productId", product.getProduct_id());
                    context.startActivity(intent);
                } else {
                    String url = "https://shop.example/wap/#/product/detail/" + product.getProduct_id();
                    Web.launch(context, url, product.getProduct_name(), null);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.product_img)
        RoundImageView productImg;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_price)
        TextView productPrice;
        @BindView(R.id.product_collection)
        TextView productCollection;//已售几件
        @BindView(R.id.xiaoshu)
        TextView tv_xiaoshu;
        @BindView(R.id.huaxian)
        TextView tv_huaxian;
        @BindView(R.id.chanpin)
        LinearLayout chanpin;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

            // context must be an Activity. The image is a square of half the width left after
            // subtracting dp2px(context, 35): for 1080 px and a result of 105, each side is 975 /
            // 2 = 487 px.
            int width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth() - TimeFormatter.dp2px(context, 35);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width / 2, width / 2);
            productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            productImg.setLayoutParams(linearParams);
            // Draws a line through the market price shown in tv_huaxian.
            tv_huaxian.getPaint().setAntiAlias(true);
            tv_huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

}
