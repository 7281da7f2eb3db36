/*
 * Builds rows for a list of HomeListDataBean items in an Android ListView-style adapter. getView
 * inflates a row only when no recycled view is offered and keeps a ViewHolder in the view's tag.
 * The holder binds its fields through Butter Knife and makes the image area square. For each row,
 * getView sets every visible piece from the item and attaches click handlers: the video area opens
 * MyPlay, a long press on the name copies the title, and a tap on the row opens TBKProductDetails
 * or the login screen when no user name is set. The shared fields intent, account and saleType are
 * read or reassigned by these handlers and by every getView call.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.core.AppState;
import app.common.util.TimeFormatter;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.res.ids.StringResIds;
import app.res.ids.DrawableIds;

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

import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;

import java.util.List;

/**
 * 首页商品列表
 */
public class HomeListAdapters extends BaseAdapter {

    /**
     * Stored as passed, not copied, so getCount and getItem read the caller's list directly. A
     * null element is allowed and only hides that row's content.
     */
    private List<HomeListBean.HomeListDataBean> items;
    private Context context;
    /**
     * One Intent slot that each click handler overwrites just before starting an activity.
     */
    private Intent intent;
    /**
     * Captured when the adapter is built and read again on each row tap.
     */
    private Account account = AppState.getInstance().getAccount();
    /**
     * Selects the sales line in getView: 1 shows getItemsale2, 2 shows getTodaysale, and any other
     * value hides the line.
     */
    private int saleType = 0;

    public HomeListAdapters(Context context, List<HomeListBean.HomeListDataBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when there is nothing to recycle. The holder is stored as the
        // tag, so later calls skip the view lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.homelist_items_tbk, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Rows are recycled, so each branch below sets visibility, text and listeners both ways.
        // Otherwise state from the previously shown item would carry over.
        final HomeListBean.HomeListDataBean item = items.get(position);
        if (item != null) {
            holder.chanpin.setVisibility(View.VISIBLE);
            // Only type "10" shows the video area. Calling equals on the literal treats a null
            // type as not video.
            if (!"10".equals(item.getType())) {
                holder.videoRelativeLayout.setVisibility(View.GONE);
            } else {
                holder.videoRelativeLayout.setVisibility(View.VISIBLE);
                holder.videoRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty or null video URL shows a toast instead of starting MyPlay with
                        // empty extras.
                        if (TextUtils.isEmpty(item.getVideo())) {
                            Toast.makeText(context, context.getString(StringResIds.tbkmal_string_5), Toast.LENGTH_SHORT).show();
                        } else {
                            intent = new Intent(context, MyPlay.class);
                            intent.putExtra("url", item.getVideo());
                            intent.putExtra("img", item.getItempic());
                            intent.putExtra("title", item.getItemtitle());
                            context.startActivity(intent);
                        }
                    }
                });
            }
            // Example: with saleType 2 the line is shown with the tbkmal_string_7 label and the
            // item's getTodaysale value.
            if (1 == saleType) {
                holder.chengjiaoLinearLayout.setVisibility(View.VISIBLE);
                holder.textTextView.setText(context.getString(StringResIds.tbkmal_string_6));
                holder.chengjiaoTextView.setText(item.getItemsale2());
            } else if (2 == saleType) {
                holder.chengjiaoLinearLayout.setVisibility(View.VISIBLE);
                holder.textTextView.setText(context.getString(StringResIds.tbkmal_string_7));
                holder.chengjiaoTextView.setText(item.getTodaysale());
            } else {
                holder.chengjiaoLinearLayout.setVisibility(View.GONE);
            }
            holder.chanpin.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageWithSharedOptions(context, item.getItempic(), holder.productImg);
            holder.productName.setText(item.getItemtitle());
            // huaxian gets the ￥-prefixed price and the strike-through set up in ViewHolder. The
            // "" + concatenation turns a null price into the text "null" rather than failing.
            holder.huaxian.setText("￥" + item.getItemprice());
            holder.productPrice.setText("" + item.getItemendprice());
            holder.productCollection.setText(context.getString(StringResIds.tbkmal_string_8) + item.getItemsale());
            // Returning false leaves the long click unconsumed after the title has been copied and
            // the toast shown.
            holder.productName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", item.getItemtitle()));
                    Toast.makeText(context, context.getString(StringResIds.tbkmal_string_9), Toast.LENGTH_SHORT).show();
                    return false;
                }
            });
            holder.chanpin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // account is read again on each tap, so a login that happens after the adapter
                    // was built is seen here.
                    account = AppState.getInstance().getAccount();
                    // With no account or an empty userName, the tap opens the login fragment
                    // through ActivityRouter and returns before any details intent is built.
                    if (account == null || TextUtils.isEmpty(account.userName)) {
                        ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
                        return;
                    }
                    // The details screen receives the item's fields under several keys. The
                    // text-prefixed extras are forced to strings with "" + concatenation, while
                    // the others pass the getters' values as they are.
                    intent = new Intent(context, TBKProductDetails.class);
                    intent.putExtra("num_iid", item.getItemid());
                    intent.putExtra("type", "" + item.getType());
                    intent.putExtra("shoptype", item.getShoptype());
                    intent.putExtra("text1", "" + item.getItemtitle());
                    intent.putExtra("text2", "" + item.getItemendprice());
                    intent.putExtra("text3", "" + item.getItemprice());
                    intent.putExtra("text4", "" + item.getItemsale());
                    intent.putExtra("text5", "" + item.getCouponmoney());
                    intent.putExtra("text6", "" + item.getTkmoney());
                    intent.putExtra("text7", "" + item.getCouponmoney());
                    intent.putExtra("num_iid", item.getItemid());
                    intent.putExtra("coupon_click_url", item.getCouponurl());
                    intent.putExtra("coupon_final_price", item.getItemendprice());
                    intent.putExtra("coupon", item.getCouponmoney());
                    intent.putExtra("profit", item.getTkmoney());
                    intent.putExtra("volume", item.getItemsale());
                    intent.putExtra("pict_url", item.getItempic());
                    context.startActivity(intent);

                }
            });
            // Only the exact string "0" hides the coupon block. Any other value, null included,
            // shows it and puts that value in productShop.
            if ("0".equals(item.getCouponmoney())) {
                holder.quanLinearLayout.setVisibility(View.GONE);
            } else {
                holder.quanLinearLayout.setVisibility(View.VISIBLE);
                holder.productShop.setText(item.getCouponmoney());
            }
            // 判断是天猫进行的判断
            if ("B".equals(item.getShoptype())) {
                // Shop type "B" gets the ntianmao icon, the nbg1 background and color_fe3152 text.
                // Any other value, null included, gets ntaobao, nbg and white.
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
            // 判断是否显示分享赚
            if (item.getShow_profit() == 0) {
                // A show_profit of 0 hides the line. Any other value shows getTkmoney appended to
                // the fixed label.
                holder.fenxiangTextView.setVisibility(View.GONE);
            } else {
                holder.fenxiangTextView.setVisibility(View.VISIBLE);
                holder.fenxiangTextView.setText("推广可得通证预估："
                        + item.getTkmoney());
            }

        } else {
            // INVISIBLE rather than GONE keeps the row's space while it shows no content for a
            // null item.
            holder.chanpin.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Non-static so the constructor can read the adapter's context when sizing the image area.
     */
    class ViewHolder {
        @BindView(R.id.product_img)
        ImageView productImg;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_price)
        TextView productPrice;
        @BindView(R.id.huaxian)
        TextView huaxian;
        @BindView(R.id.product_collection)
        TextView productCollection;
        @BindView(R.id.product_shop)
        TextView productShop;
        @BindView(R.id.chanpin)
        LinearLayout chanpin;
        @BindView(R.id.quanLinearLayout)
        LinearLayout quanLinearLayout;
        @BindView(R.id.imgviewRelativeLayout)
        RelativeLayout imgviewRelativeLayout;
        @BindView(R.id.videoRelativeLayout)
        RelativeLayout videoRelativeLayout;
        @BindView(R.id.chengjiaoLinearLayout)
        LinearLayout chengjiaoLinearLayout;
        @BindView(R.id.chengjiaoTextView)
        TextView chengjiaoTextView;
        @BindView(R.id.textTextView)
        TextView textTextView;
        @BindView(R.id.fenxiangTextView)
        TextView fenxiangTextView;
        @BindView(R.id.typeImageView)
        ImageView typeImageView;
        @BindView(R.id.text1TextView)
        TextView text1TextView;
        @BindView(R.id.text2TextView)
        TextView text2TextView;

        public ViewHolder(View view) {
            // Binding must come first, because the fields used below are null until this call
            // fills them.
            ButterKnife.bind(this, view);
            // 原价加删除线
            huaxian.getPaint().setAntiAlias(true);
            huaxian.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG);
            // 图片区域为正方形，边长取屏宽减去间距后的一半
            int windowWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
            // Example: for a 1080-pixel-wide display where dp2px returns 15 for 5 dp, the width is
            // (1080 - 15) / 2 = 532 after integer division, so the image area is 532 by 532.
            int width = (windowWidth - TimeFormatter.dp2px(context, 5.0F)) / 2;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
            imgviewRelativeLayout.setLayoutParams(params);
        }
    }
}
