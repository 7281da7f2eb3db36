/*
 * Fills a product grid from a list of MallDataListBean items, where each item supplies two
 * products (getYouLikeList and getYouLikeList1) that share one row. getView inflates a row only
 * once and keeps its ViewHolder in the view's tag. On every call it rewrites both halves from the
 * current item, so a recycled row shows no leftover data. Each half gets its image, name, prices,
 * view count and label. Its click handlers open a web page or CommodityDetails for the product,
 * and StoreDetails for its seller. The ViewHolder reads the adapter's context to size both product
 * images from the screen width, so that context has to be an Activity.
 */
package com.shop.app.mall.adapter;

import app.common.util.TimeFormatter;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.DrawableRes;
import app.resource.ids.ViewIds;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.mall.CommodityDetails;
import com.shop.app.mall.StoreDetails;
import com.shop.app.mall.bean.MallDataListBean;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.my.Web;

import java.util.List;

public class ShoppingGridViewAdapter extends BaseAdapter {
    /**
     * Used for inflation, strings, image loading and starting activities; ViewHolder casts it to
     * Activity.
     */
    public Context context;
    public List<MallDataListBean> items;
    /**
     * Shared by every store click handler in every row; each click overwrites it before starting
     * StoreDetails.
     */
    public Intent intent;
    public ShoppingGridViewAdapter(Context context, List<MallDataListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Each item fills both halves of one row, so the number of rows equals items.size().
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a fresh row is inflated and bound; a recycled row reuses the holder that the first
        // call stored in its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.shoppinggridviewitem, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
      // A null product makes this half INVISIBLE below, which hides it but keeps its space so the
      // other half stays in place.
      ProductEntity product = items.get(position).getYouLikeList();
        if (product!=null){
            holder.chanpin.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageWithSharedOptions(context, product.getImage_thumb(), holder.productImg);
            // The plain name is set first so that a recycled row that earlier showed a sell_type
            // 100 product loses its colored prefix; for sell_type 100 the text is replaced right
            // after.
            holder.productName.setText(product.getProduct_name());
            if (product.getSell_type() == 100) {
                ForegroundColorSpan blue = new ForegroundColorSpan(0xFF2484CF);
                SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(ResourceIds.pifa) + product.getProduct_name());
                // Colors characters 0 to 3 of the combined text with the opaque ARGB color
                // 0xFF2484CF. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end of the
                // span from taking the color.
                builder.setSpan(blue, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.productName.setText(builder);
            }
            holder.huaxian.setText(product.getMarket_price());
            // Concatenating with an empty string turns the price into a String, so setText
            // receives text.
            holder.productPrice.setText(product.getSell_price() + "");
            holder.productCollection.setText(product.getLook_num()+context.getString(ResourceIds.mall_95like));
            // setOnClickListener replaces any listener left on a recycled row, so each click acts
            // on the product bound here; the handler captures the local product.
            holder.chanpin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty active value other than "second" opens the web product page for
                    // this product id. A null or empty value, or "second", opens CommodityDetails
                    // with the id under "productId".
                    if (!TextUtils.isEmpty(product.getActive())&&!"second".equals(product.getActive())){
                        Web.launch(context, "https://mall.example/wap/#/product/detail/"+product.getProduct_id(), product.getProduct_name(),null);
                    }else {
                        Intent it = new Intent(context, CommodityDetails.class);
                        it.putExtra("productId", product.getProduct_id());
                        context.startActivity(it);
                    }
                }
            });
            holder.productShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(context, StoreDetails.class);
                    // The seller's user id is passed as a String under "shopId".
                    intent.putExtra("shopId", product.getUser_id()+"");
                    context.startActivity(intent);
                }
            });
            holder.priceUnit.setText(product.getSymbol_price());
            // Both branches set visibility because the row may be recycled from a product in
            // another category. Category 0 shows the eve_product_type drawable; any other value
            // hides the label but keeps its space.
            if (product.getCategory_id() == 0) {
                holder.productLable.setVisibility(View.VISIBLE);
                ImageLoadUtils.loadResourceImage(context, DrawableRes.eve_product_type, holder.productLable);
            } else {
                holder.productLable.setVisibility(View.INVISIBLE);
            }
            // sell_type 3 hides the struck-through market price; every other value shows it.
            if (product.getSell_type() == 3) {
                holder.huaxian.setVisibility(View.INVISIBLE);
            } else {
                holder.huaxian.setVisibility(View.VISIBLE);
            }
        }else {
            // Only the container is hidden; its child views keep the previous product's values and
            // listeners until a non-null product rebinds them.
            holder.chanpin.setVisibility(View.INVISIBLE);
        }


        // The second product repeats the same steps on the fields ending in 1, so the two blocks
        // have to be changed together.
        ProductEntity product1 = items.get(position).getYouLikeList1();
         if (product1!=null){
             holder.chanpin1.setVisibility(View.VISIBLE);
             ImageLoadUtils.loadImageWithSharedOptions(context, product1.getImage_thumb(), holder.productImg1);
             holder.productName1.setText(product1.getProduct_name());
             if (product1.getSell_type() == 100) {
                 ForegroundColorSpan blue = new ForegroundColorSpan(0xFF2484CF);
                 SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(ResourceIds.pifa) + product1.getProduct_name());
                 builder.setSpan(blue, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                 holder.productName1.setText(builder);
             }

             holder.huaxian1.setText(product1.getMarket_price());
             holder.productPrice1.setText(product1.getSell_price() + "");
             holder.productCollection1.setText(product1.getLook_num()+context.getString(ResourceIds.mall_95like));
             holder.chanpin1.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (!TextUtils.isEmpty(product1.getActive())&&!"second".equals(product1.getActive())){
                         Web.launch(context, "https://mall.example/wap/#/product/detail/"+product1.getProduct_id(), product1.getProduct_name(),null);
                     }else {
                         Intent it = new Intent(context, CommodityDetails.class);
                         it.putExtra("productId", product1.getProduct_id());
                         context.startActivity(it);
                     }
                 }
             });
             holder.productShop1.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     intent = new Intent(context, StoreDetails.class);
                     intent.putExtra("shopId", product1.getUser_id() + "");
                     context.startActivity(intent);
                 }
             });
             holder.priceUnit1.setText(product1.getSymbol_price());
             if (product1.getCategory_id() == 0) {
                 holder.productLable1.setVisibility(View.VISIBLE);
                 ImageLoadUtils.loadResourceImage(context, DrawableRes.eve_product_type, holder.productLable1);
             } else {
                 holder.productLable1.setVisibility(View.INVISIBLE);
             }
             if (product1.getSell_type() == 3) {
                 holder.huaxian1.setVisibility(View.INVISIBLE);
             } else {
                 holder.huaxian1.setVisibility(View.VISIBLE);
             }
        }else {
             holder.chanpin1.setVisibility(View.INVISIBLE);
         }

        return view;
    }

    /**
     * Non-static inner class, so it can read the adapter's context when sizing the images.
     */
    public class ViewHolder {

        @BindView(ViewIds.product_img)
        public ImageView productImg;
        @BindView(ViewIds.product_name)
        public TextView productName;
        @BindView(ViewIds.product_price)
        public TextView productPrice;
        @BindView(ViewIds.huaxian)
        public TextView huaxian;
        @BindView(ViewIds.product_collection)
        public TextView productCollection;
        @BindView(ViewIds.product_shop)
        public TextView productShop;
        @BindView(ViewIds.chanpin)
        public LinearLayout chanpin;
        @BindView(ViewIds.product_lable)
        public ImageView productLable;
        @BindView(ViewIds.price_unit)
        public TextView priceUnit;


        @BindView(ViewIds.product_img1)
        public ImageView productImg1;
        @BindView(ViewIds.product_name1)
        public TextView productName1;
        @BindView(ViewIds.product_price1)
        public TextView productPrice1;
        @BindView(ViewIds.huaxian1)
        public TextView huaxian1;
        @BindView(ViewIds.product_collection1)
        public TextView productCollection1;
        @BindView(ViewIds.product_shop1)
        public TextView productShop1;
        @BindView(ViewIds.chanpin1)
        public LinearLayout chanpin1;
        @BindView(ViewIds.product_lable1)
        public ImageView productLable1;
        @BindView(ViewIds.price_unit1)
        public TextView priceUnit1;

        public ViewHolder(View view) {
            // Must run first: it fills every @BindView field through the generated
            // ViewHolder_ViewBinding, and the lines below read those fields.
            ButterKnife.bind(this, view);
            huaxian.getPaint().setAntiAlias(true);//抗锯齿
            // Sets the strike-through flag on huaxian's paint, so the market price is drawn
            // crossed out.
            huaxian.getPaint().setFlags (Paint. STRIKE_THRU_TEXT_FLAG );

            huaxian1.getPaint().setAntiAlias(true);//抗锯齿
            huaxian1.getPaint().setFlags (Paint. STRIKE_THRU_TEXT_FLAG );

            // Throws ClassCastException unless the adapter was built with an Activity context.
            int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
            // Image height is the screen width minus what TimeFormatter.dpToPx returns for 5.0,
            // halved with integer division. For example, a width of 1080 and a result of 15 give
            // (1080 - 15) / 2 = 532.
            int mw=(int)(width-TimeFormatter.dpToPx(context,5.0F))/2;
            // A single LayoutParams object, full parent width and mw tall, is given to both images
            // below, so they always get the same height.
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,mw);
            // CENTER_CROP fills the fixed-height box and crops the overflow instead of stretching
            // the picture.
            productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            productImg.setLayoutParams(layoutParams);

            productImg1.setScaleType(ImageView.ScaleType.CENTER_CROP);
            productImg1.setLayoutParams(layoutParams);
        }
    }
}
