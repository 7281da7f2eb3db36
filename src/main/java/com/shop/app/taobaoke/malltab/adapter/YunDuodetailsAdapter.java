/*
 * Fills product rows in a list. Each row shows the picture, title, coupon price, struck-through
 * original price, sales volume and coupon text of one ProductEntity. Rows are recycled through a
 * holder kept in the view tag. Tapping a row's body first checks the current account, then either
 * opens the login screen or starts TBKProductDetails with the product's fields packed into intent
 * extras.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.core.AppState;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.res.ids.StringResIds;
import app.res.ids.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.taobaoke.malltab.TBKProductDetails;
import com.shop.app.taobaoke.tbkbasemall.model.ProductEntity;

import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;

import java.util.List;

/**
 * Product rows with image, title, prices, sales volume and coupon. The account is read again on
 * each product tap, so a login made after the adapter was built is seen on the next tap.
 */
public class YunDuodetailsAdapter extends BaseAdapter {

    public List<ProductEntity> products;
    public Context context;
    /**
     * Read once when the adapter is built, then overwritten on every tap with the account current
     * at that moment.
     */
    public Account account = AppState.getInstance().getAccount();

    public YunDuodetailsAdapter(Context context, List<ProductEntity> products) {
        this.products = products;
        this.context = context;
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
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // New rows are inflated and bound once; reused rows take their holder from the tag. Every
        // field below is set again, so no value from an earlier product stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.yunduodetails_item_tbk, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ProductEntity productEntity = products.get(position);
        ImageLoadUtils.loadImageWithSharedOptions(context, productEntity.getPict_url(), viewHolder.productImg);
        viewHolder.productName.setText(productEntity.getTitle());

        // The share hint stays hidden in both cases
        if (productEntity.getShow_profit() == 0) {
            viewHolder.fenxiangTextView.setVisibility(View.GONE);
        } else {
            viewHolder.fenxiangTextView.setVisibility(View.GONE);
            viewHolder.fenxiangTextView.setText("推广可得通证预估：" + productEntity.getProfit());
        }

        // A new listener replaces the old one on each bind, so the closure always holds the
        // product now shown in this row.
        viewHolder.chanpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                account = AppState.getInstance().getAccount();
                // A missing account, or one with an empty user name, sends the user to the login
                // fragment, named by class string, and no detail screen opens.
                if (account == null || TextUtils.isEmpty(account.userName)) {
                    ActivityRouter.startEmptyContentActivity(context,"com.app.lg4e.ui.fragment.login.LoginFragment");
                    return;
                }

                Intent intent = new Intent(context, TBKProductDetails.class);
                intent.putExtra("num_iid", productEntity.getNum_iid());
                intent.putExtra("coupon_click_url", productEntity.getCoupon_click_url());
                intent.putExtra("coupon_final_price", productEntity.getCoupon_final_price());
                intent.putExtra("coupon", productEntity.getCoupon());
                intent.putExtra("profit", productEntity.getProfit());
                intent.putExtra("volume", productEntity.getVolume());
                intent.putExtra("shoptype", productEntity.getShoptype());
                // The text extras are strings made by concatenating with an empty string, so a
                // null value arrives as the text "null". text5 and text7 both carry the coupon.
                intent.putExtra("text1", "" + productEntity.getTitle());
                intent.putExtra("text2", "" + productEntity.getCoupon_final_price());
                intent.putExtra("text3", "" + productEntity.getZk_final_price());
                intent.putExtra("text4", "" + productEntity.getVolume());
                intent.putExtra("text5", "" + productEntity.getCoupon());
                intent.putExtra("text6", "" + productEntity.getProfit());
                intent.putExtra("text7", "" + productEntity.getCoupon());
                intent.putExtra("small_images", productEntity.getSmall_images());
                // zk_final_price is sent only as text, here and in text3.
                intent.putExtra("zk_final_price", "" + productEntity.getZk_final_price());
                intent.putExtra("coupon_share_url", productEntity.getCoupon_share_url());
                intent.putExtra("category_id",productEntity.getCategory_id());
                intent.putExtra("item_url",productEntity.getItem_url());
                intent.putExtra("pict_url",productEntity.getPict_url());
                context.startActivity(intent);
            }
        });
        // Concatenation makes the value text, so setText gets a CharSequence and never reads a
        // number as a resource id.
        viewHolder.productPrice.setText("" + productEntity.getCoupon_final_price());
        // The original price is prefixed with the yen sign (a value of 99 shows as ￥99), and the
        // holder draws it struck through.
        viewHolder.huaxian.setText("￥" + productEntity.getZk_final_price());
        // The sales label is a localized prefix from a string resource followed by the volume.
        viewHolder.productLook.setText(context.getString(StringResIds.tbkmal_string_25) + productEntity.getVolume());
        viewHolder.productShop.setText(productEntity.getCoupon());

        return convertView;
    }

    /**
     * ViewHolder 设计模式减少findViewById方法查找方法提升listview的效率
     */
    public class ViewHolder {
        @BindView(ViewIds.fenxiangTextView)
        public TextView fenxiangTextView;

        @BindView(ViewIds.product_img)
        public ImageView productImg;
        @BindView(ViewIds.product_name)
        public TextView productName;
        @BindView(ViewIds.product_price)
        public TextView productPrice;
        @BindView(ViewIds.huaxian)
        public TextView huaxian;
        @BindView(ViewIds.product_look)
        public TextView productLook;
        @BindView(ViewIds.product_shop)
        public TextView productShop;

        @BindView(ViewIds.chanpin)
        public LinearLayout chanpin;

        /**
         * The strike-through paint is set once per holder. Because holders follow their views
         * through reuse, every row showing this holder keeps it.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            huaxian.getPaint().setAntiAlias(true);
            huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

}
