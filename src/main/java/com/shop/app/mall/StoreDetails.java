/*
 * Shows one shop's storefront, identified by the "shopId" intent extra, as a product list whose
 * header holds the banner, logo, favourite toggle, shop adverts, voucher summary and recent-order
 * ticker. The activity hands itself to a StoreDetailsPresenter as the StoreDetailsView, and the
 * presenter's results arrive through showStoreDetails, showShopInfo, showOrders and
 * showStoreError, which fill the header views found in initViews. Header clicks come through
 * onClick and bound toolbar buttons through onViewClicked. Both read state set by those callbacks:
 * storeDetails, elevInfo and shopId.
 */
package com.shop.app.mall;

import app.pay.password2.LoadingDialog;
import app.common.util.BugSubmitLauncher;
import app.common.util.DateFormatter;
import app.common.util.ImageLoadUtils;

import app.mall.callbacks.StoreDetailsPresenter;
import app.mall.callbacks.StoreDetailsView;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.resource.ids.ResourceIds;
import app.resource.ids.DrawableRes;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shop.app.mall.adapter.StoreDetailsListAdapter;
import com.shop.app.mall.allcategory.AllCategoriesActivity;
import com.shop.app.mall.bean.ShopElevInfo;
import com.shop.app.mall.bean.ShopElevOrder;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.view.bannervew.ImageCycleView;
import common.app.mall.BaseActivity;
import common.app.mall.bean.StoreDetailsBean;
import common.app.mall.bean.SupplyAdvertBean;
import common.app.my.Web;

import java.util.ArrayList;
import java.util.List;

public class StoreDetails extends BaseActivity implements StoreDetailsView, View.OnClickListener {

	@BindView(R.id.shop_product_list)
	ListView gridview;
	@BindView(R.id.chat_shop)
	View chatShop;
	/**
	 * List header inflated once in initViews; every header widget below is looked up inside it
	 * rather than in the activity layout.
	 */
	private View headView;
	private String shopId;
	private LoadingDialog holdOnDialog;

	private ImageView businessAdImage;

	private ImageView businessLogo;

	private TextView businessName;

	private TextView businessContent;

	private ImageView collectionImage;

	/**
	 * Stays null until showStoreDetails runs; onViewClicked ignores clicks while it is null, and
	 * showStoreError writes the current favourite state back into it.
	 */
	private StoreDetailsBean storeDetails;

	private ImageCycleView bannerView;
	/**
	 * Reused across loads; showStoreDetails clears it before refilling, so repeated loads do not
	 * pile up banner entries.
	 */
	private List<AdvertEntity> adverts = new ArrayList<>();

	private ImageView mustLookLeft;

	private ImageView mustLookRight;
	private ImageView mustLookRight2;


	/**
	 * Shared by every navigation branch; each branch builds a fresh Intent before starting it.
	 */
	private Intent intent;

	private LinearLayout shopAdLayout;

	private ImageView mustLookBottom;

	private StoreDetailsListAdapter productAdapter;

	StoreDetailsPresenter presenter;

	private TextView rulesText;
	private TextView dzthNumText;
	private TextView giveNumText;
	private TextView balanceText;
	private TextView yesterdayNumText;
	private TextView allNumText;
	private TextView moreText;

	private LinearLayout dzthLayout;
	private LinearLayout recordsLayout;
	private ViewFlipper orderFlipper;

	/**
	 * Kept so the rules popup can read its rules text later; set even when the presenter passes
	 * null.
	 */
	private ShopElevInfo elevInfo;

	/**
	 * Held in a field so a popup still showing can be dismissed before a new one replaces it, and
	 * so the close button can reach it.
	 */
	private PopupWindow rulesPopup;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing or empty id stops the activity before the dialog, layout and presenter are
		// created, so later code can assume shopId is non-empty.
		shopId = getIntent().getStringExtra("shopId");
		if (shopId == null || shopId.length() < 1) {
			Toast.makeText(this, getString(ResourceIds.mall_213), Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		holdOnDialog = new LoadingDialog(this, getString(ResourceIds.hold_on));
		this.initLayout(R.layout.activity_store);

	}

	@Override
	public void initViews() {
		super.initViews();
		ButterKnife.bind(this);
		headView = LayoutInflater.from(this).inflate(R.layout.store_head, null);
		// The header is attached here, while setAdapter is called only later in showStoreDetails.
		// On older platforms a header cannot be added once an adapter is set.
		gridview.addHeaderView(headView, null, true);

		businessAdImage = (ImageView) headView.findViewById(ViewIds.business_ad);
		businessLogo = (ImageView) headView.findViewById(ViewIds.business_logo);
		collectionImage = (ImageView) headView.findViewById(ViewIds.collection_img);
		bannerView = (ImageCycleView) headView.findViewById(ViewIds.view_pager);
		mustLookLeft = (ImageView) headView.findViewById(ViewIds.must_look_left);
		mustLookRight = (ImageView) headView.findViewById(ViewIds.must_look_right);
		mustLookRight2 = (ImageView) headView.findViewById(ViewIds.must_look_right2);
		mustLookBottom = (ImageView) headView.findViewById(ViewIds.must_look_bottem);
		businessName = (TextView) headView.findViewById(ViewIds.business_name);
		businessContent = (TextView) headView.findViewById(ViewIds.business_content);
		rulesText = headView.findViewById(ViewIds.dzth_rules);

		dzthNumText = headView.findViewById(ViewIds.dzth_num);
		giveNumText = headView.findViewById(ViewIds.dzth_give_num);
		balanceText = headView.findViewById(ViewIds.dzth_balance);
		yesterdayNumText = headView.findViewById(ViewIds.dzth_yestorday_num);
		allNumText = headView.findViewById(ViewIds.dzth_all_num);
		moreText = headView.findViewById(ViewIds.dzth_more);
		orderFlipper = headView.findViewById(ViewIds.dzth_vf);


		shopAdLayout = (LinearLayout) headView.findViewById(ViewIds.shop_ad);
		dzthLayout = headView.findViewById(ViewIds.dzth_layout);
		recordsLayout = headView.findViewById(ViewIds.dzth_records_layout);
		headView.findViewById(ViewIds.collection_lin).setOnClickListener(this);
		headView.findViewById(ViewIds.store_all_class).setOnClickListener(this);
		headView.findViewById(ViewIds.store_all_product).setOnClickListener(this);
		headView.findViewById(ViewIds.store_class_new).setOnClickListener(this);
		headView.findViewById(ViewIds.class_jingpin).setOnClickListener(this);

		headView.findViewById(ViewIds.must_look_left).setOnClickListener(this);
		headView.findViewById(ViewIds.must_look_right).setOnClickListener(this);
		headView.findViewById(ViewIds.must_look_right2).setOnClickListener(this);
		headView.findViewById(ViewIds.must_look_bottem).setOnClickListener(this);

		headView.findViewById(ViewIds.dzth_rules).setOnClickListener(this);
		headView.findViewById(ViewIds.dzth_more).setOnClickListener(this);

		// The chat button is made visible only when it was bound.
		if (chatShop == null) {
			return;
		}
		chatShop.setVisibility(View.VISIBLE);

	}


	/**
	 * Dims the content behind a popup. Alpha 0.8 is applied when the rules popup opens, and its
	 * dismiss listener restores 1.0.
	 */
	public void setWindowAlpha(float alpha) {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		//设置透明度改变
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}


	@Override
	public void initData() {
		super.initData();
		// The presenter is built with shopId, which onCreate has already checked.
		presenter = new StoreDetailsPresenter(this, this, shopId);
		presenter.start();
	}

	@Override
	public void onClick(View v) {


		if (v.getId() == ViewIds.collection_lin) {
			// Passes the current favourite flag so the presenter can toggle it; showStoreError
			// later stores the new flag.
			presenter.onAddressSelected(storeDetails.getIs_fav(), shopId);
		} else if (v.getId() == ViewIds.store_all_class) {
			intent = new Intent(StoreDetails.this, AllCategoriesActivity.class);
			intent.putExtra("businessId", shopId);
			startActivity(intent);
		} else if (v.getId() == ViewIds.store_all_product) {
			// The three CommodityList launches differ only in the "recommend" extra: empty, "4" or
			// "1".
			intent = new Intent(StoreDetails.this, CommodityList.class);
			intent.putExtra("fromActivity", "business_type");
			intent.putExtra("uid", shopId);
			intent.putExtra("recommend", "");
			startActivity(intent);
		} else if (v.getId() == ViewIds.store_class_new) {
			intent = new Intent(StoreDetails.this, CommodityList.class);
			intent.putExtra("fromActivity", "business_type");
			intent.putExtra("uid", shopId);
			intent.putExtra("recommend", "4");
			startActivity(intent);
		} else if (v.getId() == ViewIds.class_jingpin) {
			intent = new Intent(StoreDetails.this, CommodityList.class);
			intent.putExtra("fromActivity", "business_type");
			intent.putExtra("uid", shopId);
			intent.putExtra("recommend", "1");
			startActivity(intent);
		} else if (v.getId() == ViewIds.must_look_left || v.getId() == ViewIds.must_look_right || v.getId() == ViewIds.must_look_right2 || v.getId() == ViewIds.must_look_bottem) {

		} else if (v.getId() == ViewIds.dzth_rules) {
			// Without this dismiss, a popup still on screen would lose its only reference once the
			// field is replaced.
			if (rulesPopup != null && rulesPopup.isShowing()) {
				rulesPopup.dismiss();
			}
			rulesPopup = new PopupWindow(this);
			View view = LayoutInflater.from(this).inflate(R.layout.elev_rules_dialog, null);
			view.findViewById(ViewIds.close_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (rulesPopup != null) {
						rulesPopup.dismiss();
					}
				}
			});

			TextView textView = view.findViewById(ViewIds.rules_txt);
			textView.setText(elevInfo.rules);

			rulesPopup.setContentView(view);
			rulesPopup.setOutsideTouchable(true);
			rulesPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			rulesPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			rulesPopup.setAnimationStyle(android.R.style.Animation_Dialog);
			// A background drawable is set together with setOutsideTouchable so that a tap outside
			// the popup can close it.
			rulesPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			rulesPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
			setWindowAlpha(0.8f);
			rulesPopup.setTouchable(true);
			// Restores full opacity however the popup closes, whether from the close button or a
			// tap outside.
			rulesPopup.setOnDismissListener(() -> setWindowAlpha(1.0f));
		} else if (v.getId() == ViewIds.dzth_more) {
			// Opens the shop's record page in the in-app web view, built from the site base plus
			// shopId.
			Web.launch(this, HttpMethods.BASE_SITE + "wap/#/ticket/record/" + shopId, getString(ResourceIds.dzth_record_title), null);
		}


	}

	/**
	 * Every bound button is inert until the store details have loaded, and that includes back.
	 */
	@OnClick({R.id.back,R.id.search,R.id.store_all_class_lin,R.id.chat_shop})
	public void onViewClicked(View view) {
		if(storeDetails==null){
			return;
		}
		int id = view.getId();
		if (id == ViewIds.back) {
			finish();
		} else if (id == ViewIds.search) {
			intent = new Intent(StoreDetails.this, Search.class);
			intent.putExtra("businessId", shopId);
			startActivity(intent);
		} else if (id == ViewIds.store_all_class_lin) {
			intent = new Intent(StoreDetails.this, AllCategoriesActivity.class);
			intent.putExtra("businessId", shopId);
			startActivity(intent);
		} else if (id == ViewIds.chat_shop) {
			// The shop's telephone from the loaded details is handed to the launcher.
			BugSubmitLauncher.startBugSubmit(this,storeDetails.getSupplyInfo().getTel(),null);
		}
	}

	@Override
	public void showLoading() {
		holdOnDialog.showDialog();
	}

	@Override
	public void hideLoading() {
		holdOnDialog.dismissDialog();
	}

	@Override
	public void showStoreError(int type) {
		// Despite the name, this sets the favourite icon: 0 gives the plain icon and any other
		// value the filled one. It needs storeDetails already set, which showStoreDetails does
		// before calling it.
		if (type == 0) {
			//未收藏
			collectionImage.setImageResource(DrawableRes.shop_collection);
		} else {

			collectionImage.setImageResource(DrawableRes.shop_collectioned);
		}
		storeDetails.setIs_fav(type);
	}

	@Override
	public void showOrders(List<ShopElevOrder> infos) {
		// An empty or null list hides the whole records block and adds no pages.
		if (infos == null || infos.size() == 0) {
			recordsLayout.setVisibility(View.GONE);
			return;
		}
		recordsLayout.setVisibility(View.VISIBLE);
		// Each flipper page shows two orders, and i is advanced a second time inside the body.
		// Five orders give pages (0,1), (2,3) and (4), and the last page hides its second row.
		for (int i = 0; i < infos.size(); i++) {
			ShopElevOrder info = infos.get(i);
			View recordView = View.inflate(this, R.layout.item_store_order, null);
			TextView ticketNameText = recordView.findViewById(ViewIds.coupon_name);
			TextView buyUsernameText = recordView.findViewById(ViewIds.buy_username);
			TextView buyPriceText = recordView.findViewById(ViewIds.buy_price);
			TextView buyTimeText = recordView.findViewById(ViewIds.buy_time);
			TextView buyNumText = recordView.findViewById(ViewIds.buy_num);

			LinearLayout order2Layout = recordView.findViewById(ViewIds.order2);
			View orderView = recordView.findViewById(ViewIds.order_view);
			TextView ticketNameText2 = recordView.findViewById(ViewIds.coupon_name2);
			TextView buyUsernameText2 = recordView.findViewById(ViewIds.buy_username2);
			TextView buyPriceText2 = recordView.findViewById(ViewIds.buy_price2);
			TextView buyTimeText2 = recordView.findViewById(ViewIds.buy_time2);
			TextView buyNumText2 = recordView.findViewById(ViewIds.buy_num2);


			ticketNameText.setText(info.name);
			buyUsernameText.setText(info.nickname);
			buyPriceText.setText(info.sell_price_total);
			// pay_time is multiplied by 1000 as a long, so seconds become milliseconds without int
			// overflow.
			buyTimeText.setText(DateFormatter.formatDateMinutes(info.pay_time * 1000L));
			buyNumText.setText(info.product_num);

			i++;
			if (i < infos.size()) {
				order2Layout.setVisibility(View.VISIBLE);
				orderView.setVisibility(View.VISIBLE);
				info = infos.get(i);
				ticketNameText2.setText(info.name);
				buyUsernameText2.setText(info.nickname);
				buyPriceText2.setText(info.sell_price_total);
				buyTimeText2.setText(DateFormatter.formatDateMinutes(info.pay_time * 1000L));
				buyNumText2.setText(info.product_num);
			} else {
				order2Layout.setVisibility(View.GONE);
				orderView.setVisibility(View.GONE);
			}

			orderFlipper.addView(recordView);
		}

		// More than two orders means at least two pages, so the flipper cycles. Two or fewer fit
		// on one page, and it stays still.
		if (infos.size() > 2) {
			orderFlipper.setAutoStart(true);
			orderFlipper.startFlipping();
		} else {
			orderFlipper.setAutoStart(false);
			orderFlipper.stopFlipping();
		}

	}

	@Override
	public void showShopInfo(ShopElevInfo info) {
		// Stored before the null check so that a later null clears any earlier info.
		elevInfo = info;

		if (info == null) {
			dzthLayout.setVisibility(View.GONE);
			return;
		}

		dzthLayout.setVisibility(View.VISIBLE);

		dzthNumText.setText(info.bonus_day);
		// The give and balance lines fill format templates from resources with the presenter's
		// values.
		giveNumText.setText(String.format(getString(ResourceIds.dzth_give_tips), info.income));
		balanceText.setText(String.format(getString(ResourceIds.dzth_balance), info.voucher_remain_total, info.voucher_total));
		yesterdayNumText.setText(info.bonus_yesterday_total);
		allNumText.setText(info.bonus_total);

	}

	@Override
	public void showStoreDetails(StoreDetailsBean result) {
		storeDetails = result;
		businessName.setText(result.getSupplyInfo().getName());
		// A banner_wap value of four characters or fewer is treated as empty. "a.jpg,b.jpg" splits
		// into two adverts with empty links.
		adverts.clear();
		if (result.getSupplyInfo().getBanner_wap().length() > 4) {
			String[] pics = result.getSupplyInfo().getBanner_wap().split(",");
			for (int i = 0; i < pics.length; i++) {
				AdvertEntity advert = new AdvertEntity();
				advert.setImage(pics[i]);
				advert.setLink_in("");
				advert.setLink_objid("");
				adverts.add(advert);
			}
		}
		if (result.getSupplyInfo().getBackgroud() != null) {
			ImageLoadUtils.loadImageWithSharedOptions(this, result.getSupplyInfo().getBackgroud(), businessAdImage);
		}
		// With no banner images the carousel is hidden. Otherwise the first banner image replaces
		// a header background that is null or shorter than four characters.
		if (adverts == null || adverts.size() < 1) {
			bannerView.setVisibility(View.GONE);
		} else {
			bannerView.setVisibility(View.VISIBLE);
			if (result.getSupplyInfo().getBackgroud() == null || result.getSupplyInfo().getBackgroud().length() < 4) {
				ImageLoadUtils.loadImageWithSharedOptions(this, adverts.get(0).getImage(), businessAdImage);
			}
		}

		// Banner clicks do nothing, and images load through the same shared loader as the rest of
		// the header.
		bannerView.setAdvertList(adverts, new ImageCycleView.ImageCycleViewListener() {
			@Override
			public void onAdvertClick(AdvertEntity advert, int ids, View view) {
			}

			@Override
			public void loadImage(String url, ImageView imageView) {
				ImageLoadUtils.loadImageWithSharedOptions(StoreDetails.this, url, imageView);
			}
		});

		// Each shop advert is placed by its position string into one of four image views. Only the
		// bottom view is made visible here, and other positions are ignored.
		if (result.getSupplyAdvert() == null || result.getSupplyAdvert().size() < 1) {
			shopAdLayout.setVisibility(View.GONE);
		} else {
			shopAdLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < result.getSupplyAdvert().size(); i++) {
				SupplyAdvertBean advert = result.getSupplyAdvert().get(i);
				if ("supply_left".equals(advert.getPosition())) {//图片类型 左边图:supply_left
					ImageLoadUtils.loadImageWithSharedOptions(this, advert.getImage(), mustLookLeft);
				} else if ("supply_right_top".equals(advert.getPosition())) {//右上:supply_right_top
					ImageLoadUtils.loadImageWithSharedOptions(this, advert.getImage(), mustLookRight);
				} else if ("supply_right_bottom".equals(advert.getPosition())) {//supply_right_bottom
					ImageLoadUtils.loadImageWithSharedOptions(this, advert.getImage(), mustLookRight2);
				} else if ("supply_bottom".equals(advert.getPosition())) {//底部图:supply_bottom
					ImageLoadUtils.loadImageWithSharedOptions(this, advert.getImage(), mustLookBottom);
					mustLookBottom.setVisibility(View.VISIBLE);
				}
			}
		}

		// A new adapter is created on every load, replacing the previous product list.
		productAdapter = new StoreDetailsListAdapter(this, result.getSupplyProduct(), shopId);
		gridview.setAdapter(productAdapter);

		businessName.setText(result.getSupplyInfo().getName());
		ImageLoadUtils.loadImageWithSharedOptions(this, result.getSupplyInfo().getLogo(), businessLogo);
		// The favourite count line joins the resource label, fav_num and a fixed suffix.
		businessContent.setText(getString(ResourceIds.collectcount) + result.getSupplyInfo().getFav_num() + "人");
		// Reuses the icon method to show the loaded favourite state and record it in storeDetails.
		showStoreError(result.getIs_fav());

	}
}
