/*
 * Fills a two-column product grid in which each list element supplies one row holding up to two
 * products, a left one and a right one. getView inflates or recycles a row and reads both products
 * from the element. For each product present, it sets the image, title, prices, sales text, coupon
 * block and shop-type styling, then attaches fresh listeners that capture that product. A product
 * click opens the detail screen when AppState holds an account with a user name and the login
 * screen otherwise, while the video area starts a player. The ViewHolder sizes square image areas
 * from the screen width and needs the context to be an Activity.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.core.AppState;
import app.common.util.TimeFormatter;
import app.common.util.ImageLoadUtils;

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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shop.app.taobaoke.commt.MyPlay;
import com.shop.app.taobaoke.malltab.TBKProductDetails;
import com.shop.app.taobaoke.malltab.bean.HomeListBean;
import com.shop.app.taobaoke.malltab.bean.MallDataListBean;

import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;

import java.util.List;

/**
 * Reads straight from the caller's list without copying it, so edits to that list show up only
 * when the grid asks for views again.
 */
public class ShoppingGridViewAdapter extends BaseAdapter {
    /**
     * Must be non-null, because getCount and getView dereference it without a check.
     */
    public List<MallDataListBean> items;
    /**
     * Used for inflation, resources, the clipboard and starting screens; ViewHolder also casts it
     * to Activity to read the display width.
     */
    public Context context;
    /**
     * Read when the adapter is built and read again by each product click handler, so a login made
     * after construction is seen on the next click.
     */
    public Account account = AppState.getInstance().getAccount();
    /**
     * Shared by every click handler of every row; each click overwrites it with a new Intent
     * before starting it, so it only ever holds the most recently launched request.
     */
    public Intent intent;

    /**
     * Stores references only; no views are created until the grid calls getView.
     */
    public ShoppingGridViewAdapter(Context context, List<MallDataListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Counts rows, not products: a list of 5 elements shows up to 10 products.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole row element holding both products, not a single product.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an element's id changes if items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        final ViewHolder holder;
        // First use of a row inflates without attaching, because the grid adds the view itself,
        // and stores the holder in the tag so later recycles skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shoppinggridviewitem_tbk, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            view = convertView;
        } else {
            // A recycled row still shows the previous position's content and listeners; the steps
            // below reset each of them for the new position.
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // 获取第0和第1的产品
         final HomeListBean.HomeListDataBean youLikeList;
         // Null means this row has no left product, which is handled at the end of this block by
         // hiding the left cell.
         youLikeList = items.get(position).getYouLikeList();
        if (youLikeList != null) {
            holder.chanpin.setVisibility(View.VISIBLE);
            // Type is compared as a string, and only "10" shows the video overlay and installs its
            // listener. Any other value, null included, hides the overlay, so a listener left from
            // an earlier bind cannot be tapped.
            if ("10".equals(youLikeList.getType())) {
                holder.videoRelativeLayout.setVisibility(View.VISIBLE);
                // A new listener on every bind makes the handler use this position's product
                // instead of one captured by an earlier bind of the same recycled row.
                holder.videoRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(context, MyPlay.class);
                        intent.putExtra("url", youLikeList.getVideo());
                        intent.putExtra("img", youLikeList.getItempic());
                        intent.putExtra("title", youLikeList.getItemtitle());
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.videoRelativeLayout.setVisibility(View.GONE);
            }

            ImageLoadUtils.loadImageWithSharedOptions(context, youLikeList.getItempic(), holder.productImg);
            holder.productName.setText(youLikeList.getItemtitle());
            // huaxian shows the original price with the ￥ sign, struck through by ViewHolder,
            // while productPrice shows the final price. Concatenating with "" turns either value
            // into text whatever its type, a null reference becoming "null".
            holder.huaxian.setText("￥" + youLikeList.getItemprice());
            holder.productPrice.setText(youLikeList.getItemendprice() + "");
            // The sales line is a localized prefix followed directly by the raw sale count.
            holder.productCollection.setText(context.getString(StringResIds.tbkmal_string_20) + youLikeList.getItemsale());


            // Long-pressing the title copies it to the system clipboard under the label "Label"
            // and shows a short toast. Returning false reports the long press as not consumed.
            holder.productName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip;
                    String text = youLikeList.getItemtitle();
                    myClip = ClipData.newPlainText("Label", text);
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(context, context.getString(StringResIds.tbkmal_string_21), Toast.LENGTH_SHORT).show();
                    return false;
                }
            });
            // The whole product cell is the click target; like the other listeners, it is replaced
            // on every bind.
            holder.chanpin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    account = AppState.getInstance().getAccount();
                    // A user counts as logged in only when an account exists and its user name is
                    // non-empty, so an account object with an empty name still goes to login.
                    if (account != null && !TextUtils.isEmpty(account.userName)) {//用户已经登录
                        // TBKProductDetails reads these extras by key. The textN keys carry
                        // stringified copies of values also sent under named keys; the final
                        // price, for instance, travels both as text2 and as coupon_final_price.
                        intent = new Intent(context, TBKProductDetails.class);
                        intent.putExtra("num_iid", youLikeList.getItemid());
                        intent.putExtra("type", youLikeList.getType() + "");
                        intent.putExtra("shoptype", youLikeList.getShoptype());
                        intent.putExtra("text1", youLikeList.getItemtitle() + "");
                        intent.putExtra("text2", youLikeList.getItemendprice() + "");
                        intent.putExtra("text3", youLikeList.getItemprice() + "");
                        intent.putExtra("text4", youLikeList.getItemsale() + "");
                        intent.putExtra("text5", youLikeList.getCouponmoney() + "");
                        intent.putExtra("text6", youLikeList.getTkmoney() + "");
                        intent.putExtra("text7", youLikeList.getCouponmoney() + "");
                        intent.putExtra("coupon_click_url", youLikeList.getCouponurl());
                        intent.putExtra("coupon_final_price", youLikeList.getItemendprice());
                        intent.putExtra("zk_final_price", youLikeList.getDiscount());
                        intent.putExtra("coupon", youLikeList.getCouponmoney());
                        intent.putExtra("profit", youLikeList.getTkmoney());
                        intent.putExtra("volume", youLikeList.getItemsale());
                        intent.putExtra("small_images", youLikeList.getSmall_images());
                        intent.putExtra("coupon_share_url", youLikeList.getCoupon_share_url());
                        intent.putExtra("video", youLikeList.getVideo());
                        intent.putExtra("category_id", youLikeList.getCategory_id());
                        intent.putExtra("item_url", youLikeList.getItem_url());
                        intent.putExtra("pict_url", youLikeList.getItempic());
                        context.startActivity(intent);
                    } else {
                        // The login screen is opened by naming the fragment class as a string, so
                        // renaming that class is not caught at compile time.
                        ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                    }
                }
            });
            // Only the exact string "0" hides the coupon block. Any other value, including null or
            // "0.00", shows the block with that value as its text.
            if ("0".equals(youLikeList.getCouponmoney())) {
                holder.quanLinearLayout.setVisibility(View.GONE);
            } else {
                holder.quanLinearLayout.setVisibility(View.VISIBLE);
                holder.productShop.setText(youLikeList.getCouponmoney());
            }
            // Shop type "B" picks one badge, coupon background and the color_fe3152 text color,
            // and every other value, null included, picks the other set. Both branches set all
            // five properties, so a recycled cell never keeps the previous product's style.
            if ("B".equals(youLikeList.getShoptype())) {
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
            if (youLikeList.getShow_profit() == 0) {
                holder.fenxiangTextView.setVisibility(View.GONE);
            } else {
                holder.fenxiangTextView.setVisibility(View.GONE);
                holder.fenxiangTextView.setText("推广可得通证预估：" + youLikeList.getTkmoney());
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty cell's space, so the right product stays
            // in its own column instead of shifting over.
            holder.chanpin.setVisibility(View.INVISIBLE);
        }


        final HomeListBean.HomeListDataBean youLikeList1;
        // The right product goes through the same steps using the views ending in 1, so a change
        // to one side has to be mirrored on the other.
        youLikeList1 = items.get(position).getYouLikeList1();
        if (youLikeList1 != null) {
            holder.chanpin1.setVisibility(View.VISIBLE);
            if ("10".equals(youLikeList1.getType())) {
                holder.videoRelativeLayout1.setVisibility(View.VISIBLE);
                holder.videoRelativeLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intent = new Intent(context, MyPlay.class);
                        intent.putExtra("url", youLikeList1.getVideo());
                        intent.putExtra("img", youLikeList1.getItempic());
                        intent.putExtra("title", youLikeList1.getItemtitle());
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.videoRelativeLayout1.setVisibility(View.GONE);
            }
            ImageLoadUtils.loadImageWithSharedOptions(context, youLikeList1.getItempic(), holder.productImg1);
            holder.productName1.setText(youLikeList1.getItemtitle());
            holder.productName1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData myClip;
                    String text = youLikeList1.getItemtitle();
                    myClip = ClipData.newPlainText("Label", text);
                    myClipboard.setPrimaryClip(myClip);
                    Toast.makeText(context, context.getString(StringResIds.tbkmal_string_22), Toast.LENGTH_SHORT).show();
                    return false;
                }
            });
            holder.huaxian1.setText("￥" + youLikeList1.getItemprice());
            holder.productPrice1.setText(youLikeList1.getItemendprice() + "");
            holder.productCollection1.setText(context.getString(StringResIds.tbkmal_string_23) + youLikeList1.getItemsale());
            holder.chanpin1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    account = AppState.getInstance().getAccount();
                    if (account != null && !TextUtils.isEmpty(account.userName)) {//用户已经登录
                        intent = new Intent(context, TBKProductDetails.class);
                        intent.putExtra("num_iid", youLikeList1.getItemid());
                        intent.putExtra("type", youLikeList1.getType() + "");
                        intent.putExtra("shoptype", youLikeList1.getShoptype());
                        intent.putExtra("text1", youLikeList1.getItemtitle() + "");
                        intent.putExtra("text2", youLikeList1.getItemendprice() + "");
                        intent.putExtra("text3", youLikeList1.getItemprice() + "");
                        intent.putExtra("text4", youLikeList1.getItemsale() + "");
                        intent.putExtra("text5", youLikeList1.getCouponmoney() + "");
                        intent.putExtra("text6", youLikeList1.getTkmoney() + "");
                        intent.putExtra("text7", youLikeList1.getCouponmoney() + "");
                        intent.putExtra("coupon_click_url", youLikeList1.getCouponurl());
                        intent.putExtra("coupon_final_price", youLikeList1.getItemendprice());
                        intent.putExtra("zk_final_price", youLikeList1.getDiscount());
                        intent.putExtra("coupon", youLikeList1.getCouponmoney());
                        intent.putExtra("profit", youLikeList1.getTkmoney());
                        intent.putExtra("volume", youLikeList1.getItemsale());
                        intent.putExtra("small_images", youLikeList1.getSmall_images());
                        intent.putExtra("coupon_share_url", youLikeList1.getCoupon_share_url());
                        intent.putExtra("video", youLikeList1.getVideo());
                        intent.putExtra("category_id", youLikeList1.getCategory_id());
                        intent.putExtra("item_url", youLikeList1.getItem_url());
                        intent.putExtra("pict_url", youLikeList1.getItempic());
                        context.startActivity(intent);
                    } else {
                        ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                    }
                }
            });
            if ("0".equals(youLikeList1.getCouponmoney())) {
                holder.quanLinearLayout1.setVisibility(View.GONE);
            } else {
                holder.quanLinearLayout1.setVisibility(View.VISIBLE);
                holder.productShop1.setText(youLikeList1.getCouponmoney());
            }
            if ("B".equals(youLikeList1.getShoptype())) {
                holder.typeImageView1.setImageResource(DrawableIds.ntianmao);
                holder.quanLinearLayout1.setBackgroundResource(DrawableIds.nbg1);
                holder.text1TextView1.setTextColor(context.getResources().getColor(R.color.color_fe3152));
                holder.text2TextView1.setTextColor(context.getResources().getColor(R.color.color_fe3152));
                holder.productShop1.setTextColor(context.getResources().getColor(R.color.color_fe3152));
            } else {
                holder.typeImageView1.setImageResource(DrawableIds.ntaobao);
                holder.quanLinearLayout1.setBackgroundResource(DrawableIds.nbg);
                holder.text1TextView1.setTextColor(context.getResources().getColor(R.color.white));
                holder.text2TextView1.setTextColor(context.getResources().getColor(R.color.white));
                holder.productShop1.setTextColor(context.getResources().getColor(R.color.white));
            }
            if (youLikeList1.getShow_profit() == 0) {
                holder.fenxiangTextView1.setVisibility(View.GONE);
            } else {
                holder.fenxiangTextView1.setVisibility(View.GONE);
                holder.fenxiangTextView1.setText("推广可得通证预估：" + youLikeList1.getTkmoney());
            }
        } else {
            // As for the left cell, the empty right cell keeps its space so the row layout does
            // not change.
            holder.chanpin1.setVisibility(View.INVISIBLE);
        }
        // The same view is returned whether new or recycled, and its holder stays in the tag for
        // the next reuse.
        return view;
    }

    /**
     * Binds by id through ButterKnife and sizes both image areas once, when the holder is
     * created. A rotation or width change does not resize recycled rows.
     */
    public class ViewHolder {
        /**
         * Each annotated field names the id it is bound to. ButterKnife.bind fills them through
         * the generated binding, which is why the fields are public.
         */
        @BindView(R.id.product_img)
        public ImageView productImg;
        @BindView(R.id.product_name)
        public TextView productName;
        @BindView(R.id.product_price)
        public TextView productPrice;
        @BindView(R.id.huaxian)
        public TextView huaxian;
        @BindView(R.id.product_collection)
        public TextView productCollection;
        @BindView(R.id.product_shop)
        public TextView productShop;
        @BindView(R.id.chanpin)
        public LinearLayout chanpin;
        @BindView(R.id.product_img1)
        public ImageView productImg1;
        @BindView(R.id.product_name1)
        public TextView productName1;
        @BindView(R.id.product_price1)
        public TextView productPrice1;
        @BindView(R.id.huaxian1)
        public TextView huaxian1;
        @BindView(R.id.product_collection1)
        public TextView productCollection1;
        @BindView(R.id.product_shop1)
        public TextView productShop1;
        @BindView(R.id.chanpin1)
        public LinearLayout chanpin1;
        @BindView(R.id.fenxiangTextView)
        public TextView fenxiangTextView;
        @BindView(R.id.fenxiangTextView1)
        public TextView fenxiangTextView1;
        @BindView(R.id.quanLinearLayout)
        public LinearLayout quanLinearLayout;
        @BindView(R.id.quanLinearLayout1)
        public LinearLayout quanLinearLayout1;
        @BindView(R.id.imgviewRelativeLayout)
        public RelativeLayout imgviewRelativeLayout;
        @BindView(R.id.videoRelativeLayout)
        public RelativeLayout videoRelativeLayout;
        @BindView(R.id.imgviewRelativeLayout1)
        public RelativeLayout imgviewRelativeLayout1;
        @BindView(R.id.videoRelativeLayout1)
        public RelativeLayout videoRelativeLayout1;
        @BindView(R.id.typeImageView)
        public ImageView typeImageView;
        @BindView(R.id.text1TextView)
        public TextView text1TextView;
        @BindView(R.id.text2TextView)
        public TextView text2TextView;
        @BindView(R.id.typeImageView1)
        public ImageView typeImageView1;
        @BindView(R.id.text1TextView1)
        public TextView text1TextView1;
        @BindView(R.id.text2TextView1)
        public TextView text2TextView1;

        public ViewHolder(View view) {
            // Binding must come first, since every line below dereferences bound fields.
            ButterKnife.bind(this, view);
            huaxian.getPaint().setAntiAlias(true);//抗锯齿
            // The strike-through marks these two views as showing the original, pre-discount
            // price.
            huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            huaxian1.getPaint().setAntiAlias(true);//抗锯齿
            huaxian1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            //切换每栏item的布局
            int width = (((Activity) context).getWindowManager().getDefaultDisplay().getWidth()-  TimeFormatter.dpToPx(context,5.0F) )/2;
            // Each image area is a square half of the screen width less a gap of 5.0F passed
            // through TimeFormatter.dpToPx. If that returns 15 on a 1080-pixel screen, width =
            // (1080 - 15) / 2 = 532, with integer division dropping the half pixel. The cast to
            // Activity throws if the adapter was built with another kind of Context.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);

            // One params object is given to both sides, so the left and right image areas always
            // get the same size.
            imgviewRelativeLayout.setLayoutParams(lp);
            imgviewRelativeLayout1.setLayoutParams(lp);
        }
    }

}
