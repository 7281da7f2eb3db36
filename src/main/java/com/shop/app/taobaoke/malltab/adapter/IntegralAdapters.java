/*
 * Feeds a grid of products into an Android list widget and turns each product into a styled cell.
 * getView inflates a cell once, keeps its ViewHolder in the view tag and refills that holder
 * whenever the cell is reused, so each property it styles is set on both branches of its checks.
 * Tapping the title or the whole cell checks the current account. It then either opens
 * TBKProductDetails with the product's fields as extras or routes to the login screen.
 * Long-pressing the title copies it to the clipboard. The context must be an Activity, because
 * each new ViewHolder reads the screen width from it to size its image.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.common.util.ImageLoadUtils;
import app.common.util.TimeFormatter;
import app.core.AppState;
import com.calberel.app.R;
import app.res.ids.DrawableIds;
import app.res.ids.StringResIds;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.taobaoke.malltab.TBKProductDetails;
import com.shop.app.taobaoke.tbkbasemall.model.ProductEntity;

import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapters extends BaseAdapter{

    /**
     * Used to inflate cells, read resources and start activities, and cast to Activity to size the
     * images.
     */
    private Context context;
    private Account account;
    /**
     * Starts empty so getCount returns 0 before setProducts is called.
     */
    private List<ProductEntity> products = new ArrayList<>();
    /**
     * Shared by both click handlers and rebuilt from scratch on every tap.
     */
    private Intent detailIntent;

    public IntegralAdapters(Context context) {
        this.context = context;
        // The account is read here and read again by the click handlers, so a login that happens
        // after construction is seen on the next click.
        account = AppState.getInstance().getAccount();
    }

    /**
     * Keeps the given list itself, not a copy. It must not be null, since getCount calls size() on
     * it.
     */
    public void setProducts(List<ProductEntity> products) {
        this.products = products;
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
        // Ids are positions, so an id does not stay with its product when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a new cell is inflated and given a holder; attachToRoot is false because the grid
        // adds the view itself.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.integral_grid_item_tbk, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            // A reused cell brings back the holder that the branch above stored in its tag.
            holder = (ViewHolder) convertView.getTag();
        }
        // Null entries are allowed: they leave the cell in place but invisible, as the else branch
        // below shows.
        final ProductEntity product = products.get(position);
        //设置数据
        if (product != null) {
            // Reset because a reused cell may have been made invisible for a null product.
            holder.chanpin.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageWithSharedOptions(context, product.getPict_url(), holder.productImg);
            holder.productName.setText(product.getTitle());
            // The struck-through text shows zk_final_price with a currency sign, while
            // productPrice shows coupon_final_price.
            holder.huaxian.setText("￥" + product.getZk_final_price());
            holder.productPrice.setText(product.getCoupon_final_price() + "");
            holder.productCollection.setText(context.getString(StringResIds.tbkmal_string_12) + product.getVolume());
            // Returning false leaves the long press unconsumed, so Android also delivers the
            // title's click on release.
            holder.productName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", product.getTitle());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(context, context.getString(StringResIds.tbkmal_string_13), Toast.LENGTH_SHORT).show();
                    return false;
                }
            });
            // The title tap and the whole-cell tap run the same steps, so a change to the extras
            // must be made in both handlers.
            holder.productName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The account is fetched again on every tap; only a non-null account with a
                    // non-empty userName counts as logged in.
                    account = AppState.getInstance().getAccount();
                    if (account != null && !TextUtils.isEmpty(account.userName)) {
                        detailIntent = new Intent(context, TBKProductDetails.class);
                        detailIntent.putExtra("num_iid", product.getNum_iid());
                        detailIntent.putExtra("coupon_click_url", product.getCoupon_click_url());
                        detailIntent.putExtra("coupon_final_price", product.getCoupon_final_price());
                        detailIntent.putExtra("coupon", product.getCoupon());
                        detailIntent.putExtra("profit", product.getProfit());
                        detailIntent.putExtra("volume", product.getVolume());
                        detailIntent.putExtra("shoptype", product.getShoptype());
                        // The textN extras repeat product values as strings; text5 and text7 both
                        // carry the coupon.
                        detailIntent.putExtra("text1", "" + product.getTitle());
                        detailIntent.putExtra("text2", "" + product.getCoupon_final_price());
                        detailIntent.putExtra("text3", "" + product.getZk_final_price());
                        detailIntent.putExtra("text4", "" + product.getVolume());
                        detailIntent.putExtra("text5", "" + product.getCoupon());
                        detailIntent.putExtra("text6", "" + product.getProfit());
                        detailIntent.putExtra("text7", "" + product.getCoupon());
                        detailIntent.putExtra("small_images", product.getSmall_images());
                        detailIntent.putExtra("zk_final_price", "" + product.getZk_final_price());

                        detailIntent.putExtra("coupon_share_url", product.getCoupon_share_url());
                        detailIntent.putExtra("category_id", product.getCategory_id());
                        detailIntent.putExtra("item_url", product.getItem_url());
                        detailIntent.putExtra("pict_url", product.getPict_url());
                        context.startActivity(detailIntent);
                    } else {
                        // Without a login, the router opens the login fragment by class name
                        // instead of the details screen.
                        ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                    }
                }
            });

            // Same login check and the same extras as the title handler above.
            holder.chanpin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    account = AppState.getInstance().getAccount();
                    if (account != null && !TextUtils.isEmpty(account.userName)) {

                        detailIntent = new Intent(context, TBKProductDetails.class);
                        detailIntent.putExtra("num_iid", product.getNum_iid());
                        detailIntent.putExtra("coupon_click_url", product.getCoupon_click_url());
                        detailIntent.putExtra("coupon_final_price", product.getCoupon_final_price());
                        detailIntent.putExtra("coupon", product.getCoupon());
                        detailIntent.putExtra("profit", product.getProfit());
                        detailIntent.putExtra("volume", product.getVolume());
                        detailIntent.putExtra("shoptype", product.getShoptype());
                        detailIntent.putExtra("text1", "" + product.getTitle());
                        detailIntent.putExtra("text2", "" + product.getCoupon_final_price());
                        detailIntent.putExtra("text3", "" + product.getZk_final_price());
                        detailIntent.putExtra("text4", "" + product.getVolume());
                        detailIntent.putExtra("text5", "" + product.getCoupon());
                        detailIntent.putExtra("text6", "" + product.getProfit());
                        detailIntent.putExtra("text7", "" + product.getCoupon());
                        detailIntent.putExtra("small_images", product.getSmall_images());
                        detailIntent.putExtra("zk_final_price", "" + product.getZk_final_price());

                        detailIntent.putExtra("coupon_share_url", product.getCoupon_share_url());
                        detailIntent.putExtra("category_id", product.getCategory_id());
                        detailIntent.putExtra("item_url", product.getItem_url());
                        detailIntent.putExtra("pict_url", product.getPict_url());
                        context.startActivity(detailIntent);
                    } else {
                        ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                    }

                }
            });


            // Only the exact string "0" hides the coupon strip. A null coupon does not equal "0",
            // so the strip shows.
            if ("0".equals(product.getCoupon())) {
                holder.quanLinearLayout.setVisibility(View.GONE);
            } else {
                holder.quanLinearLayout.setVisibility(View.VISIBLE);
                holder.productShop.setText(product.getCoupon());
            }

            // Shop type "B" selects the ntianmao icon, the nbg1 background and color_fe3152 text;
            // any other value, null included, selects ntaobao, nbg and white. Both branches set
            // all five properties, so a reused cell keeps none of the previous product's styling.
            if ("B".equals(product.getShoptype())) {
                holder.typeImageView.setImageResource(DrawableIds.ntianmao);
                holder.quanLinearLayout.setBackgroundResource(DrawableIds.nbg1);
                holder.text1TextView.setTextColor(context.getResources().getColor(R.color.color_fe3152));
                holder.text2TextView.setTextColor(context.getResources().getColor(R.color.color_fe3152));
                holder.productShop.setTextColor(context.getResources().getColor(R.color.color_fe3152));
            } else {
                holder.typeImageView.setImageResource(DrawableIds.ntaobao);
                holder.quanLinearLayout.setBackgroundResource(DrawableIds.nbg);
                holder.text1TextView.setTextColor(context.getResources().getColor(R.color.white));
                holder.text2TextView.setTextColor(context.getResources().getColor(R.color.white));
                holder.productShop.setTextColor(context.getResources().getColor(R.color.white));
            }
            // A show_profit of 0 hides the share line; any other value shows the label followed by
            // the profit.
            if (product.getShow_profit() == 0) {
                holder.fenxiangTextView.setVisibility(View.GONE);
            } else {
                holder.fenxiangTextView.setVisibility(View.VISIBLE);
                holder.fenxiangTextView.setText("推广可得通证预估：" + product.getProfit());
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty cell taking up its space; the holder's
            // other views keep whatever they last showed.
            holder.chanpin.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }


    /**
     * Not static, so each holder can reach the adapter's context when sizing its image.
     */
    public class ViewHolder {

        @BindView(R.id.product_img)             public ImageView  productImg;  //商品图片
        @BindView(R.id.product_name)             public TextView   productName; //商品标题
        @BindView(R.id.product_price)             public TextView   productPrice;//现价
        @BindView(R.id.huaxian)             public TextView   huaxian;//原价
        @BindView(R.id.product_collection)             public TextView   productCollection;//月销量
        @BindView(R.id.product_shop)             public TextView   productShop;//优惠券
        @BindView(R.id.fenxiangTextView)             public TextView   fenxiangTextView;//分享得通证
        /**
         * The container that is hidden for null items and that takes the whole-cell click.
         */
        @BindView(R.id.chanpin)             public LinearLayout  chanpin;
        //在产品图片下方终端信息
        @BindView(R.id.quanLinearLayout)             public LinearLayout quanLinearLayout;
        @BindView(R.id.typeImageView)             public ImageView    typeImageView;
        @BindView(R.id.text1TextView)             public TextView     text1TextView;
        @BindView(R.id.text2TextView)             public TextView     text2TextView;

        /**
         * Runs once per inflated cell: binds the fields, styles the old price and makes the image
         * a square sized from the screen width.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The original price is drawn struck through.
            huaxian.getPaint().setAntiAlias(true);
            huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Throws ClassCastException if the adapter was built with a context that is not an
            // Activity.
            WindowManager wm = ((Activity)context).getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            // Screen width minus TimeFormatter.dpToPx(context, 5), halved with integer division.
            // If that call returns 15 on a 1080-pixel-wide screen, each side is (1080 - 15) / 2 =
            // 532 pixels.
            int result = (width - TimeFormatter.dpToPx(context, 5)) / 2;
            // Width and height are equal, and this params type expects productImg to sit in a
            // RelativeLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(result, result);
            // CENTER_CROP fills the square and crops whatever part of the picture does not fit its
            // shape.
            productImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            productImg.setLayoutParams(params);
        }
    }
}
