/*
 * Shows a list of product beans as rows of the homelist_item_tbk layout, reusing row views through
 * a ViewHolder kept in each view's tag. getView fills title, prices, sales, coupon badge, store
 * styling and estimated earnings from the bean, and sets touch handlers. A long press on the title
 * copies it to the clipboard. Tapping the row opens TBKProductDetails with the bean's fields as
 * extras when the current account has a user name, and the login screen otherwise. Rows of type
 * "10" also show a video area that opens MyPlay.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.core.AppState;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.res.ids.StringResIds;
import app.res.ids.DrawableIds;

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
import com.shop.app.taobaoke.malltab.bean.HomeListBean.HomeListDataBean;

import common.app.ActivityRouter;
import common.app.lg4e.entity.Account;

import java.util.List;

public class HomeListAdapter extends BaseAdapter {
	/**
	 * Kept as the list passed in; getCount and getItem read it directly, so a null list fails on
	 * the first count.
	 */
	public List<HomeListDataBean> dataList;
	public Context context;
	
	/**
	 * Shared by every click listener and replaced on each click before starting the activity.
	 */
	public Intent intent;
	
	// 获取当前用户数据
	public Account account = AppState.getInstance().getAccount();
	
	/**
	 * The account field is filled once when the adapter is built; the row click reads it again at
	 * click time.
	 */
	public HomeListAdapter (Context context,List<HomeListDataBean> dataList ) {
		this.dataList = dataList;
		this.context = context;
	}
	
	
	@Override
	public int getCount() {
		return dataList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The id is the row position, so an id follows the position and not the product when the
		// list changes.
		return position;
	}
	
	
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			// Inflating against parent without attaching gives the row the parent's layout
			// parameters while leaving the adding of the row to the list.
			view = LayoutInflater.from(context).inflate(R.layout.homelist_item_tbk, parent, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			// A recycled row already carries the holder made when it was first inflated, so no
			// lookups are repeated.
			holder = (ViewHolder) view.getTag();
		}
		
		final HomeListDataBean bean = dataList.get(position);
		// Recycled rows keep the state of the product they showed before, so each visibility, text
		// and color below is set on both branches.
		holder.chanpin.setVisibility(View.VISIBLE);
		// The constant goes first so a null type just counts as "not a video" instead of throwing.
		if (!"10".equals(bean.getType())) {
			holder.videoRelativeLayout.setVisibility(View.GONE);
		} else {
			holder.videoRelativeLayout.setVisibility(View.VISIBLE);
			holder.videoRelativeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Both a null and an empty video link end in the toast instead of opening the
					// player.
					if (TextUtils.isEmpty(bean.getVideo())) {
						Toast.makeText(context, context.getString(StringResIds.tbkmal_string_2), Toast.LENGTH_SHORT).show();
					} else {
						intent = new Intent(context, MyPlay.class);
						intent.putExtra("url", bean.getVideo());
						intent.putExtra("img", bean.getItempic());
						intent.putExtra("title", bean.getItemtitle());
						context.startActivity(intent);
					}
				}
			});
		}

		// 下面为产品图片 名字  原价 推广后的价格 销量
		ImageLoadUtils.loadImageWithSharedOptions(context, bean.getItempic(), holder.productImg);
		holder.productName.setText(bean.getItemtitle());
		// The struck-through field (flag set in the holder constructor) shows the original price,
		// e.g. itemprice "59.9" gives "￥59.9".
		holder.huaxian.setText("￥" + bean.getItemprice());
		// Concatenating with an empty string turns any value into text, so a null end price shows
		// as "null".
		holder.productPrice.setText("" + bean.getItemendprice());
		holder.productLook.setText(context.getString(StringResIds.tbkmal_string_3) + bean.getItemsale());

		holder.productName.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				// 将文本内容放到系统剪贴板里。
				cm.setPrimaryClip(ClipData.newPlainText("Label", bean.getItemtitle()));
				Toast.makeText(context, context.getString(StringResIds.tbkmal_string_4), Toast.LENGTH_SHORT).show();
				// Returning false leaves the long press unconsumed, so other long-click handling
				// of the view still runs after the copy.
				return false;
			}
		});

		holder.chanpin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read again on every tap so a login made after the adapter was built is seen.
				account = AppState.getInstance().getAccount();
				// Both a missing account and one whose user name is null or empty send the user to
				// login.
				if(account != null &&  !TextUtils.isEmpty(account.userName)) {
					intent = new Intent(context, TBKProductDetails.class);
					intent.putExtra("num_iid", bean.getItemid());
					intent.putExtra("type", "" + bean.getType());
					intent.putExtra("shoptype", bean.getShoptype());
					intent.putExtra("text1", "" + bean.getItemtitle());
					intent.putExtra("text2", "" + bean.getItemendprice());
					intent.putExtra("text3", "" + bean.getItemprice());
					intent.putExtra("text4", "" + bean.getItemsale());
					intent.putExtra("text5", "" + bean.getCouponmoney());
					intent.putExtra("text6", "" + bean.getTkmoney());
					intent.putExtra("text7", "" + bean.getCouponmoney());
					intent.putExtra("num_iid", bean.getItemid());
					intent.putExtra("coupon_click_url", bean.getCouponurl());
					intent.putExtra("coupon_final_price", bean.getItemendprice());
					intent.putExtra("coupon", bean.getCouponmoney());
					intent.putExtra("profit", bean.getTkmoney());
					intent.putExtra("pict_url", bean.getItempic());
					intent.putExtra("volume", bean.getItemsale());
					context.startActivity(intent);
				} else {
					// The login screen is named by its class name as a string and opened inside a
					// generic container activity.
					ActivityRouter.startEmptyContentActivity(context, "com.app.lg4e.ui.fragment.login.LoginFragment");
				}
			}
		});
		
		// 优惠券部分
		if ("0".equals(bean.getCouponmoney())) {
			holder.quanLinearLayout.setVisibility(View.GONE);
		} else {
			holder.quanLinearLayout.setVisibility(View.VISIBLE);
			holder.productShop.setText(bean.getCouponmoney());
		}
		
		// Only shop type "B" gets the first icon, background and red text; every other value, null
		// included, gets the second set with white text.
		if ("B".equals(bean.getShoptype())) {
			// 天猫
			holder.typeImageView.setImageResource(DrawableIds.ntianmao);
			holder.quanLinearLayout.setBackgroundResource(DrawableIds.nbg1);
			holder.text1TextView.setTextColor(context.getResources().getColor(R.color.color_fe3152));
			holder.text2TextView.setTextColor(context.getResources().getColor(R.color.color_fe3152));
			holder.productShop.setTextColor(context.getResources().getColor(R.color.color_fe3152));
		} else {
			// 淘宝
			holder.typeImageView.setImageResource(DrawableIds.ntaobao);
			holder.quanLinearLayout.setBackgroundResource(DrawableIds.nbg);
			holder.text1TextView.setTextColor(context.getResources().getColor(R.color.white));
			holder.text2TextView.setTextColor(context.getResources().getColor(R.color.white));
			holder.productShop.setTextColor(context.getResources().getColor(R.color.white));
		}
		
		// Any non-zero flag shows the estimated earnings line built from the bean's tkmoney value.
		if (bean.getShow_profit() == 0) {
			holder.fenxiangTextView.setVisibility(View.GONE);
		} else {
			holder.fenxiangTextView.setVisibility(View.VISIBLE);
			holder.fenxiangTextView.setText("推广可得通证预估：" + bean.getTkmoney());
		}
		return view;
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
		@BindView(R.id.product_look)
		public TextView productLook;
		@BindView(R.id.product_shop)
		public TextView productShop;
		@BindView(R.id.chanpin)
		public LinearLayout chanpin;
		@BindView(R.id.quanLinearLayout)
		public LinearLayout quanLinearLayout;
		@BindView(R.id.videoRelativeLayout)
		public RelativeLayout videoRelativeLayout;
		@BindView(R.id.fenxiangTextView)
		public TextView fenxiangTextView;
		
		@BindView(R.id.typeImageView)
		public ImageView typeImageView;
		@BindView(R.id.text1TextView)
		public TextView text1TextView;
		@BindView(R.id.text2TextView)
		public TextView text2TextView;
		
		/**
		 * Binding has to come first because it fills huaxian, which the next two lines use to
		 * strike through the original price.
		 */
		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
			huaxian.getPaint().setAntiAlias(true);
			huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}
	}
}
