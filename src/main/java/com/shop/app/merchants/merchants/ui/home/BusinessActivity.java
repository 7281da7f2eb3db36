/*
 * Merchant home screen that loads the merchant's store-application state through the view model
 * and shows a matching panel: not operating, under review, approved or rejected. Once approved, it
 * also loads store settings and today's operation report, which fill a grid of feature tiles that
 * open other screens. The path is: afterInit registers LiveData observers, then requests enter
 * info and user info. The enter-info observer calls refreshEnterInfo, and its approved branch
 * requests the store data and report. Observers write the shared fields Approve, is_enter_pay,
 * enter_pay_number, approveUser and enterInfo, and the click handlers read them. Fee payment goes
 * through OkHttps with message code 3, and any screen started with request code 1 reloads the
 * enter data when it returns RESULT_OK.
 */
package com.shop.app.merchants.merchants.ui.home;

import androidx.lifecycle.Observer;

import app.core.AppState;
import app.ui.base.PermissionResultCallback;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.dialog.MessageDialog;
import app.common.util.ImageLoadUtils;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.DrawableIds;
import com.calberel.app.R;
import app.merchants.supply.api.ApiUrls;
import app.merchants.adapter.BusinessColumnAdapter;
import app.merchant.shop.viewmodel.MerchantViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.app.merchants.merchants.beans.BusinessColumnBeans;
import com.shop.app.merchants.merchants.beans.EnterInfoBean;
import com.shop.app.merchants.merchants.beans.OperationReportBean;
import com.shop.app.merchants.merchants.beans.QuickOrderEntity;
import com.shop.app.merchants.merchants.beans.StoreSettingsBean;
import com.shop.app.merchants.merchants.ui.ApplicationStoreActivity;
import com.shop.app.merchants.merchants.ui.CommodityManagementActivity;
import com.shop.app.merchants.merchants.ui.CommoditySpecification;
import com.shop.app.merchants.merchants.ui.LoanWallet;
import com.shop.app.merchants.merchants.ui.MerchantOrder;
import com.shop.app.merchants.merchants.ui.OperationReport;
import com.shop.app.merchants.merchants.ui.RequestOffLineStoreActivity;
import com.shop.app.merchants.merchants.ui.Retreat;
import com.shop.app.merchants.merchants.ui.StoreSettings;
import com.shop.app.merchants.merchants.ui.logisticscost.LogisticsCost;
import com.shop.app.merchants.merchants.ui.releases.Releases;

import common.app.ActivityRouter;
import common.app.im.pojo.UserInfo;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.mvvm.base.BaseActivity;
import common.app.my.view.CircularImage;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BusinessActivity extends BaseActivity<MerchantViewModel> implements BusinessResponse {

	/**
	 * Shared by every navigation path; each handler overwrites it just before starting the next
	 * screen, so it only ever holds the most recent intent.
	 */
	public Intent intent;
	public TitleBarView title_bar;
	public List<BusinessColumnBeans> columnBeans;
	public BusinessColumnAdapter columnAdapter;
	/**
	 * -2 means no state received yet; refreshEnterInfo handles -2, -1, 0, 1 and 2, and any other
	 * value leaves the panels as they were.
	 */
	public int Approve = -2;

	/**
	 * Stays -1 until the userInfo observer fires; only 1 opens withdrawal, and any other value is
	 * passed to showApproveSuggest, so -1 shows the "not verified" dialog.
	 */
	public int approveUser = -1;

	public RelativeLayout yes, no;
	public Button approve, approveAgain;
	public TextView state, tips;
	public ImageView img_tips;
	public View chooseOnline, no_view;

	public CircularImage img_head_logo;
	public TextView nameTextView;
	public TextView dingdanTextView;
	public View offlineLayout, onlineLayout;
	public LinearLayout topLayout, topLayoutNo;
	public TextView turnoverText;
	public TextView visitCountText;
	public EnterInfoBean enterInfo;

	public LinearLayout fabu;
	public GridView content_view;
	public OkHttps okHttps;

	/**
	 * Kept as server strings; checks use "true".equals, and Boolean.valueOf yields false for
	 * anything but a case-insensitive "true", including null.
	 */
	public String is_enter_pay = "false";
	public String enter_pay_number = "0";
	/**
	 * When true, loadEnterData also requests the detailed enter info, and the not-operating states
	 * show chooseOnline instead of no_view.
	 */
	public boolean isOnlineVersion = false;

	/**
	 * Handles only message code 3, the code submitEnterOrder posts with; a null response is
	 * dropped before parsing.
	 */
	@Override
	public void OnMessageResponse(int what, String response) {

		if (response == null) {
			return;
		}
		if (what == 3) {
			if (response != null) {
				Gson gson = okHttps.getGson();
				QuickOrderEntity orderEntity = gson.fromJson(response, new TypeToken<QuickOrderEntity>() {
				}.getType());

				// The payment screen is started with request code 1, so a successful payment makes
				// onActivityResult reload the enter state.
				intent = ActivityRouter.getIntent(this, "common.app.mall.PaymentOptions");
				intent.putExtra("id", orderEntity.getOrder_id());
				intent.putExtra("orderType", orderEntity.getTable_name());
				intent.putExtra("fromPage", "ordersPage");
				intent.putExtra("money", "money");
				startActivityForResult(intent, 1);
				return;
			}
		}
	}

	/**
	 * OkHttps is created and this activity registered as its listener here, before afterInit can
	 * trigger any request that answers through OnMessageResponse.
	 */
	@Override
	public void initView(View mRootView) {
		super.initView(mRootView);
		okHttps = new OkHttps(this);
		okHttps.addResponseListener(this);
		if (getIntent() != null && getIntent().hasExtra("canLive")) {
			int canLive = getIntent().getIntExtra("canLive", 0);
		}
		title_bar = findViewById(ResourceIds.title_bar);
		topLayout = findViewById(ResourceIds.top_view);
		chooseOnline = findViewById(ResourceIds.choose_online);
		offlineLayout = findViewById(ResourceIds.xianxia_lin);
		onlineLayout = findViewById(ResourceIds.xianshang_lin);
		topLayoutNo = findViewById(ResourceIds.top_view_no);
		// On every API level except 22, the status bar is made translucent and both top layouts
		// are padded by its height so their content starts below it.
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
			StatusBarUtil.setTranslucentStatus(this);
			topLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
			topLayoutNo.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
		}

		yes = findViewById(ResourceIds.yes);
		no = findViewById(ResourceIds.no);
		no_view = findViewById(ResourceIds.no_view);
		img_tips = findViewById(ResourceIds.img_tips);
		state = findViewById(ResourceIds.state);
		approveAgain = findViewById(ResourceIds.approve_again);
		approve = findViewById(ResourceIds.approve);
		tips = findViewById(ResourceIds.tips);
		content_view = findViewById(ResourceIds.content_view);
		fabu = findViewById(ResourceIds.fabu);
		img_head_logo = findViewById(ResourceIds.img_head_logo);
		nameTextView = findViewById(ResourceIds.nameTextView);
		dingdanTextView = findViewById(ResourceIds.dingdanTextView);
		visitCountText = findViewById(ResourceIds.fangkeTextView);
		turnoverText = findViewById(ResourceIds.chengjiaoeTextView);
	}

	/**
	 * Observers are registered before loadEnterData and loadUserInfo run, so the first results
	 * reach refreshEnterInfo and the approveUser field.
	 */
	@Override
	public void afterInit() {
		super.afterInit();
		title_bar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
			@Override
			public void onRightClick() {
				intent = ActivityRouter.getIntent(BusinessActivity.this, "com.shop.app.mall.ReceiptCodeActivity");
				startActivity(intent);
			}

			@Override
			public void onBackClick() {
				finish();
			}
		});
		title_bar.setRightImgVisable(false);
		// Both store-type choices and the apply buttons pass the same payment flag and fee, and
		// use request code 1 so a completed application reloads the state.
		onlineLayout.setOnClickListener(v -> {
			intent = new Intent(this, ApplicationStoreActivity.class);
			intent.putExtra("is_enter_pay", Boolean.valueOf(is_enter_pay));
			intent.putExtra("enter_pay_number", enter_pay_number);
			startActivityForResult(intent, 1);
		});
		offlineLayout.setOnClickListener(v -> {
			intent = new Intent(BusinessActivity.this, RequestOffLineStoreActivity.class);
			intent.putExtra("is_enter_pay", Boolean.valueOf(is_enter_pay));
			intent.putExtra("enter_pay_number", enter_pay_number);
			startActivityForResult(intent, 1);
		});
		// In state 0 the approve button is visible only when a fee is due; pressing it then
		// creates the fee order instead of reopening the application form.
		approve.setOnClickListener(v -> {
			if ("true".equals(is_enter_pay) && Approve == 0) {
				submitEnterOrder();
			} else {
				intent = new Intent(this, ApplicationStoreActivity.class);
				intent.putExtra("is_enter_pay", Boolean.valueOf(is_enter_pay));
				intent.putExtra("enter_pay_number", enter_pay_number);
				startActivityForResult(intent, 1);
			}
		});
		// After a rejection, the online version returns to the store-type chooser, while other
		// versions go straight back to the application form.
		approveAgain.setOnClickListener(v -> {
			if (isOnlineVersion) {
				chooseOnline.setVisibility(View.VISIBLE);
				no_view.setVisibility(View.GONE);
			} else {
				intent = new Intent(BusinessActivity.this, ApplicationStoreActivity.class);
				intent.putExtra("is_enter_pay", Boolean.valueOf(is_enter_pay));
				intent.putExtra("enter_pay_number", enter_pay_number);
				startActivityForResult(intent, 1);
			}
		});

		fabu.setOnClickListener(v -> {
			openReleases();
		});

		// The enterInfo and enterInfoDetail observers do the same thing; whichever arrives last
		// sets the stored EnterInfoBean and redraws the panels.
		getViewModel().observe(getViewModel().enterInfo, new Observer<EnterInfoBean>() {
			@Override
			public void onChanged(EnterInfoBean enterInfoBean) {
				enterInfo = enterInfoBean;
				refreshEnterInfo(enterInfo);
			}
		});
		getViewModel().observe(getViewModel().userInfo, new Observer<UserInfo>() {
			@Override
			public void onChanged(UserInfo userInfo) {
				approveUser = userInfo.getApprove_user();
			}
		});
		// Only the logo is applied to the round head image; the background value is read but does
		// not change the view.
		getViewModel().observe(getViewModel().storeSettings, new Observer<StoreSettingsBean>() {
			@Override
			public void onChanged(StoreSettingsBean storeSettingsBean) {
				boolean isEmpty = TextUtils.isEmpty(storeSettingsBean.getBackgroud());
				ImageLoadUtils.loadImageWithSharedOptions(BusinessActivity.this, storeSettingsBean.getLogo(), img_head_logo);
			}
		});
		// The report is requested only from refreshEnterInfo or from onResume with enterInfo set,
		// so enterInfo has already been stored by the time this runs.
		getViewModel().observe(getViewModel().operationReport, new Observer<OperationReportBean>() {
			@Override
			public void onChanged(OperationReportBean operationReportBean) {
				showOperationReport(enterInfo, operationReportBean);
			}
		});
		getViewModel().observe(getViewModel().enterInfoDetail, new Observer<EnterInfoBean>() {
			@Override
			public void onChanged(EnterInfoBean enterInfoBean) {
				enterInfo = enterInfoBean;
				refreshEnterInfo(enterInfo);
			}
		});
		loadEnterData();
		loadUserInfo();
	}

	public final void openReleases() {
		intent = new Intent(this, Releases.class);
		startActivity(intent);
	}

	/**
	 * Posts the sorted common parameters to the create-enter-order endpoint with message code 3;
	 * the reply is handled in OnMessageResponse, which opens payment.
	 */
	public final void submitEnterOrder() {
		String requestURL = ApiUrls.baseUrl + "user/register/CreateEnterOrder";
		okHttps.httppost(requestURL, okHttps.getCanshuPaixu(), true, 3);
	}

	@Override
	public int getLayoutId(Bundle savedInstanceState) {
		return R.layout.activity_business;
	}

	/**
	 * Rebuilds a new list of ten tiles on each call; the first string is the key matched in the
	 * grid click switch, and the drawable and label come from resources.
	 */
	public final void initColumns() {
		columnBeans = new ArrayList<>();
		columnBeans.add(new BusinessColumnBeans("shangpinguanli", getString(ResourceIds2.app_string_291), DrawableIds.shangpinguanli, "0"));
		columnBeans.add(new BusinessColumnBeans("dingdanguanli", getString(ResourceIds2.app_string_292), DrawableIds.dingdanguanli, "0"));
		columnBeans.add(new BusinessColumnBeans("wuliufei", getString(ResourceIds2.app_string_293), DrawableIds.wuliufei, "0"));
		columnBeans.add(new BusinessColumnBeans("shangjiashezhi", getString(ResourceIds2.app_string_294), DrawableIds.shangjiashezhi, "0"));
		columnBeans.add(new BusinessColumnBeans("yunyingbaobiao", getString(ResourceIds2.app_string_295), DrawableIds.yunyingbaobiao, "0"));
		columnBeans.add(new BusinessColumnBeans("shangpinguige", getString(ResourceIds2.app_string_296), DrawableIds.quhuopingzheng, "0"));
		columnBeans.add(new BusinessColumnBeans("huokuanqianbao", getString(ResourceIds2.app_string_297), DrawableIds.daiquanqianbao, "0"));
		columnBeans.add(new BusinessColumnBeans("huokuantixian", getString(ResourceIds2.app_string_298), DrawableIds.daikuantixian, "0"));
		columnBeans.add(new BusinessColumnBeans("tuikuantuihuo", getString(ResourceIds2.app_string_299), DrawableIds.tuikuan, "0"));
		columnBeans.add(new BusinessColumnBeans("dianpuzhuye", getString(ResourceIds2.app_string_storehome), DrawableIds.dianpu1, ""));
	}

	public final void requestUserInfo() {
		getViewModel().loadOperationReport();
	}

	/**
	 * The view model publishes results through the enterInfo and enterInfoDetail LiveData observed
	 * in afterInit; the detail request is made only for the online version.
	 */
	public final void loadEnterData() {
		getViewModel().loadEnterInfo();
		if (isOnlineVersion) {
			getViewModel().loadEnterInfoDetail();
		}
	}

	public final void loadUserInfo() {
		getViewModel().getUserInfo();
	}

	/**
	 * approve_supply is trimmed and parsed with Integer.parseInt, so a null value or non-numeric
	 * text throws instead of reaching the switch.
	 */
	public final void refreshEnterInfo(EnterInfoBean enterInfo) {
		is_enter_pay = enterInfo.getIs_enter_pay();
		enter_pay_number = enterInfo.getEnter_pay_number();
		int newApprove = Integer.parseInt(enterInfo.getApprove_supply().trim());
		// The state is taken from the server on first load (-2) and afterwards whenever the new
		// value is not -2, so a later -2 never replaces a state already shown.
		if (Approve == -2 || newApprove != -2) {
			Approve = newApprove;
		}
		// Example: the screen shows 0 (under review) and a reload returns -2, so Approve stays 0
		// and the review panel is drawn again; if it returns 1, the approved branch runs.
		switch (Approve) {
			case -2:
				/*未经营*/
				no.setVisibility(View.VISIBLE);
				if (isOnlineVersion) {
					chooseOnline.setVisibility(View.VISIBLE);
				} else {
					no_view.setVisibility(View.VISIBLE);
				}
				yes.setVisibility(View.GONE);
				tips.setText(getString(ResourceIds2.noopenbuss));
				state.setText(getString(ResourceIds2.shenbiandezhushou));
				approveAgain.setVisibility(View.GONE);
				approve.setVisibility(View.VISIBLE);
				img_tips.setImageResource(DrawableIds.icon_dianpu_nodata);
				break;
			case 0:
				/*审核中*/
				no.setVisibility(View.VISIBLE);
				no_view.setVisibility(View.VISIBLE);
				chooseOnline.setVisibility(View.GONE);
				yes.setVisibility(View.GONE);
				tips.setText(getString(ResourceIds2.shenqingshenhe));
				state.setText(getString(ResourceIds2.shenhe_hint));
				img_tips.setImageResource(DrawableIds.img_shenhezhong);
				approveAgain.setVisibility(View.GONE);
				approve.setVisibility(View.GONE);
				// While under review, the approve button reappears with a pay-fee label only when
				// the server marks the fee as payable.
				if ("true".equals(is_enter_pay)) {
					approve.setVisibility(View.VISIBLE);
					approve.setText("去缴费");
				}
				break;
			case 1:
				/*已审核*/
				title_bar.setRightImgVisable(true);
				no.setVisibility(View.GONE);
				yes.setVisibility(View.VISIBLE);
				String disabled = enterInfo.getDisabled();
				if ("1".equals(disabled)) {
					//封号
					no.setVisibility(View.VISIBLE);
					yes.setVisibility(View.GONE);
				} else {
					requestStoreData();
					requestUserInfo();
				}
				break;
			case 2:
				/*审核失败*/
				no.setVisibility(View.VISIBLE);
				yes.setVisibility(View.GONE);
				no_view.setVisibility(View.VISIBLE);
				chooseOnline.setVisibility(View.GONE);
				tips.setText(getString(ResourceIds2.shenhe_shibai));
				state.setText(getString(ResourceIds2.reason) + "：" + enterInfo.getComment());
				img_tips.setImageResource(DrawableIds.img_shenheshibai);
				approveAgain.setVisibility(View.VISIBLE);
				approve.setVisibility(View.GONE);
				break;
			case -1:
				no.setVisibility(View.VISIBLE);
				if (isOnlineVersion) {
					chooseOnline.setVisibility(View.VISIBLE);
				} else {
					no_view.setVisibility(View.VISIBLE);
				}
				yes.setVisibility(View.GONE);
				approveAgain.setVisibility(View.GONE);
				approve.setVisibility(View.VISIBLE);
				tips.setText(getString(ResourceIds2.noopenbuss));
				state.setText(getString(ResourceIds2.shenbiandezhushou));
				img_tips.setImageResource(DrawableIds.icon_dianpu_nodata);
				break;
		}
	}


	/**
	 * Chooses the dialog text from the user verification state. For -1 (unverified) and 2
	 * (rejected), a yes button leads to the authentication screen; for 0 (pending), the dialog
	 * only closes. Other values leave the content null when it is passed to MessageDialog.
	 */
	public final void showApproveSuggest(int suggest) {
		String suggestContent = null;
		String yesText = null;
		switch (suggest) {
			case -1:
				suggestContent = BusinessActivity.this.getString(ResourceIds2.user_approve_suggest_no_all);
				yesText = BusinessActivity.this.getString(ResourceIds2.user_approve_suggest_yes);
				break;
			case 0:
				suggestContent = BusinessActivity.this.getString(ResourceIds2.user_approve_suggest_ing_all);
				break;
			case 2:
				suggestContent = BusinessActivity.this.getString(ResourceIds2.user_approve_suggest_obj_all);
				yesText = BusinessActivity.this.getString(ResourceIds2.user_approve_suggest_yes);
				break;
		}
		final MessageDialog dialog = new MessageDialog(BusinessActivity.this, suggestContent);
		if (!TextUtils.isEmpty(yesText)) {
			dialog.setYesText(yesText);
		}
		// The dialog listener captures this copy of suggest to pick its action when yes is
		// pressed.
		int finalSuggest = suggest;
		dialog.setListener(new MessageDialog.MessageListener() {
			@Override
			public void onYes() {
				if (finalSuggest == -1 || finalSuggest == 2) {
					intent = ActivityRouter.getIntent(BusinessActivity.this, "com.app.my.authentication.AuthenticationMVVM");
					startActivity(intent);
				}
				dialog.dismiss();
			}

			@Override
			public void onNo() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Each report callback rewrites today's order, visit and income counts, then rebuilds the tile
	 * list, adapter and click listener from scratch.
	 */
	public final void showOperationReport(EnterInfoBean enterInfo, OperationReportBean operationReportBean) {
		nameTextView.setText(enterInfo.getNickname());
		dingdanTextView.setText(operationReportBean.getOrder_today() + "");
		visitCountText.setText(operationReportBean.getBrowse_supply_today() + "");
		turnoverText.setText(operationReportBean.getIncome_today() + "");

		initColumns();
		columnAdapter = new BusinessColumnAdapter(this, columnBeans);
		content_view.setAdapter(columnAdapter);
		content_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dispatches on the tile's string id rather than its position, so reordering
				// initColumns does not change where a tile leads.
				switch (columnBeans.get(position).getId()) {
					case "shangpinguanli":
						//商品管理
						intent = new Intent(BusinessActivity.this, CommodityManagementActivity.class);
						startActivity(intent);
						break;
					case "dingdanguanli":
						//订单管理
						intent = new Intent(BusinessActivity.this, MerchantOrder.class);
						startActivity(intent);
						break;
					case "wuliufei":
						//物流费
						intent = new Intent(BusinessActivity.this, LogisticsCost.class);
						startActivity(intent);
						break;
					case "shangjiashezhi":
						//商家设置
						intent = new Intent(BusinessActivity.this, StoreSettings.class);
						startActivity(intent);
						break;
					case "yunyingbaobiao":
						//运营报表
						intent = new Intent(BusinessActivity.this, OperationReport.class);
						// The report screen receives the logo and nickname from the enterInfo
						// passed in, not from the storeSettings result.
						intent.putExtra("img", enterInfo.getLogo());
						intent.putExtra("name", enterInfo.getNickname());
						startActivity(intent);
						break;
					//商品规格指定
					case "shangpinguige":
						intent = new Intent(BusinessActivity.this, CommoditySpecification.class);
						startActivity(intent);
						break;
					//货款钱包
					case "huokuanqianbao":
						intent = new Intent(BusinessActivity.this, LoanWallet.class);
						startActivity(intent);
						break;
					//货款提现
					case "huokuantixian":
						// Withdrawal from the payment wallet opens only for a verified user
						// (approveUser 1); otherwise a dialog explains the verification state.
						if (approveUser == 1) {
							intent = ActivityRouter.getIntent(BusinessActivity.this, "com.app.my.Withdrawals");
							intent.putExtra("wallet_type", "s_money");
							startActivity(intent);
						} else {
							showApproveSuggest(approveUser);
						}
						break;
					//退款退货
					case "tuikuantuihuo":
						intent = new Intent(BusinessActivity.this, Retreat.class);
						startActivity(intent);
						break;
					//店铺首页
					case "dianpuzhuye":
						intent = ActivityRouter.getIntent(BusinessActivity.this, "com.shop.app.mall.StoreDetails");
						// The store page is opened with the logged-in account's inner account as
						// its shopId.
						intent.putExtra("shopId", AppState.getInstance().getAccount().getInnerAccount());
						startActivity(intent);
						break;
					case "zhiboguanli":
						intent = ActivityRouter.getIntent(BusinessActivity.this, "com.live.app.ui.activity.LiveRoomManagerActivity");
						startActivity(intent);
						break;
					case "kaiqizhibo":
						// The camera push screen opens only after all four permissions in the
						// permissions array are granted; a denial does nothing.
						requestPermissions(permissions, new PermissionResultCallback() {
							@Override
							public void onDenied(List<String> deniedPermissions) {
							}

							@Override
							public void onAllGranted() {
								intent = ActivityRouter.getIntent(BusinessActivity.this, "com.live.app.ui.activity.txlive.camerapush.CameraPusherActivity");
								startActivity(intent);
							}
						});
						break;
				}
			}
		});
	}

	/**
	 * Only RESULT_OK with request code 1 reloads, which covers both application screens and the
	 * payment screen started from this activity.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 1) {
			loadEnterData();
		}
	}

	/**
	 * Before the first enter info arrives there is nothing to refresh. After that, an approved raw
	 * state of "1" re-requests today's report on every resume, using the stored bean rather than
	 * the Approve field.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (enterInfo == null) {
			return;
		}
		String approveSupply = enterInfo.getApprove_supply().trim();
		if ("1".equals(approveSupply)) {
			requestUserInfo();
		}
	}

	/**
	 * TreeMap keeps the request keys sorted; the only key is uid, the current account's inner
	 * account.
	 */
	public final void requestStoreData() {
		Map<String, Object> map = new TreeMap();
		map.put("uid", AppState.getInstance().getAccount().getInnerAccount());
		getViewModel().loadStoreSettings(map);
	}

	/**
	 * Requested together before camera push; WRITE_EXTERNAL_STORAGE is included alongside audio
	 * and camera.
	 */
	public String[] permissions = new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};


}
