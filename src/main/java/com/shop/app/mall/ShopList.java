/*
 * Shows a list of merchants for one city, filtered by category, area and sort order and tied to a
 * location. After the layout is built, initData asks for phone and location permissions: on grant
 * the Baidu location client finds the city, and on denial a fallback city is used; either way
 * selectCity builds a ShopListPresenter and applies the current filters. The presenter calls back
 * through showFilters, showAddresses, showShops, showTopAdvert and onError. The three filter tabs
 * share one popup, with sortType recording which tab is open. Results from the city, map and
 * search screens rebuild the presenter or reapply the filters.
 */
package com.shop.app.mall;

import app.ui.base.PermissionResultCallback;
import app.update.util.ToastUtil;
import app.pay.password2.LoadingDialog;
import app.common.util.AdClickHandler;
import app.common.util.ImageLoadUtils;

import com.calberel.app.R;
import app.resource.ids.DrawableRes;
import app.resource.ids.ViewIds;
import app.mall.address.adapter.PopAdapter;
import app.mall.callbacks.ShopListPresenter;
import app.mall.callbacks.ShopListPresenterImpl;
import app.mall.callbacks.ShopListView;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.shop.app.mall.adapter.ShopListNewAdapter;
import com.shop.app.mall.bean.BusinessBean;
import com.shop.app.mall.bean.POPBean;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.mall.BaseActivity;
import common.app.mall.MapActivity;
import common.app.mall.db.City;
import common.app.mall.db.CityImpl;
import common.app.ui.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/*
	商户列表
 */
public class ShopList extends BaseActivity implements OnClickListener, ShopListView {
	public TextView categoryText;
	public TextView areaText;
	public TextView sortText;
	public TextView searchText;
	public TextView cityText;
	public TextView addressText;
	public TextView locationText;
	public PullToRefreshLayout refreshLayout;
	public ListView shopListView;
	public ImageView advertImage;
	public ImageView categoryArrow, areaArrow, sortArrow;
	public LinearLayout categoryTab, areaTab, sortTab;
	public View emptyView;

	public PopupWindow dropdownPopup;
	public PopAdapter popAdapter;
	/**
	 * Filled by showFilters and showAddresses, and handed by reference to popAdapter in
	 * refreshSortTabs, so the chose flags set on an item click show in the open popup.
	 */
	public List<POPBean> categoryItems = new ArrayList<>();
	public List<POPBean> areaItems = new ArrayList<>();
	public List<POPBean> sortItems = new ArrayList<>();

	public List<BusinessBean.ListBean.DataBean> businessList = new ArrayList<>();
	public ShopListNewAdapter shopAdapter;
	/**
	 * Which filter tab is open: 0 category, 1 area, 2 sort, and 10000 for none; both
	 * refreshSortTabs and the popup item click branch on it.
	 */
	public int sortType = 10000;
	/**
	 * Current filter values passed to every applyFilters call; sortKey becomes null for the first
	 * sort row, and keyword can be null.
	 */
	public String categoryId = "", areaName = "", sortKey = "", keyword = "";
	public LocationClient locationClient;
	public LocationReceiver locationListener = new LocationReceiver();
	public LatLng currentLatLng;
	public LoadingDialog loadingDialog;
	public ShopListPresenter presenter;
	public Intent intent;
	public String cityId = "", cityName = "";
	/**
	 * Which pull gesture is running: 0 none, 1 refresh, 2 load more; once set it keeps its last
	 * value until another gesture replaces it.
	 */
	public int refreshMode = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initializes the Baidu map SDK with the application context before the layout is
		// inflated.
		SDKInitializer.initialize(getApplicationContext());
		loadingDialog = new LoadingDialog(this, "数据加载中...");
		if (getIntent() != null) {
			// getStringExtra returns null when the launching intent has no keyword extra.
			keyword = getIntent().getStringExtra("keyword");
		}
		initLayout(R.layout.activity_shoplist);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter exists only after selectCity or a city result has run, so it can still be
		// null here.
		if (presenter != null) {
			presenter.destroy();
		}
		if (locationClient != null) {
			// Unregistering and stopping the client keeps location callbacks from reaching this
			// destroyed activity.
			locationClient.unRegisterLocationListener(locationListener);
			locationClient.stop();
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		findViewById(ViewIds.back).setOnClickListener(this);
		refreshLayout = (PullToRefreshLayout) findViewById(ViewIds.refresh_view);
		shopListView = (ListView) findViewById(ViewIds.list_view);
		categoryText = (TextView) findViewById(ViewIds.textpop);
		areaText = (TextView) findViewById(ViewIds.textpop1);
		sortText = (TextView) findViewById(ViewIds.textpop2);
		cityText = (TextView) findViewById(ViewIds.city_user);
		addressText = (TextView) findViewById(ViewIds.address_user);
		locationText = (TextView) findViewById(ViewIds.refresh_address);
		searchText = (TextView) findViewById(ViewIds.seach_text);
		categoryTab = (LinearLayout) findViewById(ViewIds.textpop_lin);
		areaTab = (LinearLayout) findViewById(ViewIds.textpop1_lin);
		sortTab = (LinearLayout) findViewById(ViewIds.textpop2_lin);
		categoryArrow = (ImageView) findViewById(ViewIds.textpop_mark);
		areaArrow = (ImageView) findViewById(ViewIds.textpop1_mark);
		sortArrow = (ImageView) findViewById(ViewIds.textpop2_mark);
		advertImage = (ImageView) findViewById(ViewIds.business_adver);
		emptyView = findViewById(ViewIds.nodata);

		findViewById(ViewIds.search).setOnClickListener(this);
		cityText.setOnClickListener(this);
		locationText.setOnClickListener(this);
		findViewById(ViewIds.change_address).setOnClickListener(this);
		initPopup();
	}

	@Override
	public void initData() {
		super.initData();
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// A pull-down reapplies all current filters, while a pull-up only asks the
				// presenter for more shops; refreshMode tells showShops and onError which gesture
				// to finish.
				refreshMode = 1;
				presenter.applyFilters(categoryId, areaName, sortKey, currentLatLng, keyword);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				refreshMode = 2;
				presenter.loadShops();
			}
		});
		shopAdapter = new ShopListNewAdapter(this);
		shopListView.setAdapter(shopAdapter);
		categoryTab.setOnClickListener(this);
		areaTab.setOnClickListener(this);
		sortTab.setOnClickListener(this);
		// Both outcomes lead to selectCity: denial directly with the mall_193 city name, and a
		// grant through startLocation and the location callback.
		checkPermissions(new String[]{
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION
		}, new PermissionResultCallback() {
			@Override
			public void onDenied(List<String> deniedList) {
				ToastUtil.showDebounced(getString(R.string.mall_192));
				selectCity(getString(R.string.mall_193));
				cityText.setText(getString(R.string.mall_193));
				addressText.setText(getString(R.string.mall_195));
			}

			@Override
			public void onAllGranted() {
				startLocation();
			}
		});
	}

	public final void startLocation() {
		// The loading dialog is dismissed in onReceiveLocation, the first thing it does on each
		// fix.
		showLoading();
		// The client is built and configured only once and reused on later starts, such as a tap
		// on change_address.
		if (locationClient == null) {
			locationClient = new LocationClient(this);
			locationClient.registerLocationListener(locationListener);
			LocationClientOption option = new LocationClientOption();
			option.setAddrType("all");
			option.setOpenGps(true);
			option.setCoorType("bd09ll");
			// Scans repeat every 30000 ms until the receiver stops the client after its first fix
			// with a city.
			option.setScanSpan(30000);
			locationClient.setLocOption(option);
		}
		locationClient.start();
		locationClient.requestLocation();
	}

	public final void initPopup() {
		View popView = LayoutInflater.from(this).inflate(R.layout.shoplist_pop, null);
		popAdapter = new PopAdapter(this);
		ListView popListView = (ListView) popView.findViewById(ViewIds.listview);
		popListView.setAdapter(popAdapter);
		dropdownPopup = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dropdownPopup.setAnimationStyle(R.style.POPAnimationPreview);
		dropdownPopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));
		// With no focus and no outside touch, the popup stays open until code dismisses it, from a
		// tab tap or a row choice.
		dropdownPopup.setFocusable(false);
		dropdownPopup.setOutsideTouchable(false);
		dropdownPopup.setTouchable(true);
		popListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Marks only the tapped row as chosen in the list of the open tab, then stores
				// that tab's filter value.
				if (sortType == 0) {
					for (int i = 0; i < categoryItems.size(); i++) {
						categoryItems.get(i).setChose(0);
						if (position == i) {
							categoryItems.get(i).setChose(1);
						}
					}
					categoryId = categoryItems.get(position).getId() + "";
					categoryText.setText(categoryItems.get(position).getName());
					popAdapter.notifyDataSetChanged();
				} else if (sortType == 1) {
					for (int i = 0; i < areaItems.size(); i++) {
						areaItems.get(i).setChose(0);
						if (position == i) {
							areaItems.get(i).setChose(1);
						}
					}
					areaName = areaItems.get(position).getName() + "";
					// Row 0 of the area list clears the area filter, so the first entry acts as no
					// area.
					if (position == 0) {
						areaName = "";
					}
					areaText.setText(areaItems.get(position).getName());
					popAdapter.notifyDataSetChanged();
				} else if (sortType == 2) {
					for (int i = 0; i < sortItems.size(); i++) {
						sortItems.get(i).setChose(0);
						if (position == i) {
							sortItems.get(i).setChose(1);
						}
					}
					// Rows map to sort keys by position: row 0 gives null, row 1 "eva", and any
					// later row "distance"; tapping row 2 sends "distance".
					if (position == 0) {
						sortKey = null;
					} else if (position == 1) {
						sortKey = "eva";
					} else {
						sortKey = "distance";
					}
					sortText.setText(sortItems.get(position).getName());
					popAdapter.notifyDataSetChanged();
				}
				presenter.applyFilters(categoryId, areaName, sortKey, currentLatLng, keyword);
				// Resetting sortType before refreshSortTabs makes it take the no-tab branch, which
				// restores every tab style and dismisses the popup.
				sortType = 10000;
				refreshSortTabs();
			}
		});
	}

	public final void refreshSortTabs() {
		// The popup opens under categoryText whichever tab was tapped, so all three tabs drop down
		// from the same place.
		if (!dropdownPopup.isShowing()) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				dropdownPopup.showAsDropDown(categoryText);
			} else {
				// From Android N on, the y offset is computed by hand: a categoryText top at
				// screen y 300 and height 120 places the popup at y 420, with gravity 0.
				int[] location = new int[2];
				categoryText.getLocationOnScreen(location);
				dropdownPopup.showAtLocation(categoryText, 0, 0, location[1] + categoryText.getHeight());
				dropdownPopup.update();
			}
		}
		// The open tab gets the #63ccfa color and an up arrow, the other two the default color and
		// a down arrow, and the adapter is given that tab's list.
		if (sortType == 0) {
			categoryText.setTextColor(Color.parseColor("#63ccfa"));
			categoryArrow.setImageResource(DrawableRes.sort_up);
			areaText.setTextColor(getResources().getColor(R.color.default_text_three_color));
			areaArrow.setImageResource(DrawableRes.sort_down);
			sortText.setTextColor(getResources().getColor(R.color.default_text_three_color));
			sortArrow.setImageResource(DrawableRes.sort_down);
			popAdapter.setPops(categoryItems);
		} else if (sortType == 1) {
			areaText.setTextColor(Color.parseColor("#63ccfa"));
			areaArrow.setImageResource(DrawableRes.sort_up);
			categoryText.setTextColor(getResources().getColor(R.color.default_text_three_color));
			categoryArrow.setImageResource(DrawableRes.sort_down);
			sortText.setTextColor(getResources().getColor(R.color.default_text_three_color));
			sortArrow.setImageResource(DrawableRes.sort_down);
			popAdapter.setPops(areaItems);
		} else if (sortType == 2) {
			sortText.setTextColor(Color.parseColor("#63ccfa"));
			sortArrow.setImageResource(DrawableRes.sort_up);
			areaText.setTextColor(getResources().getColor(R.color.default_text_three_color));
			areaArrow.setImageResource(DrawableRes.sort_down);
			categoryText.setTextColor(getResources().getColor(R.color.default_text_three_color));
			categoryArrow.setImageResource(DrawableRes.sort_down);
			popAdapter.setPops(sortItems);
		} else {
			sortText.setTextColor(getResources().getColor(R.color.default_text_three_color));
			sortArrow.setImageResource(DrawableRes.sort_down);
			areaText.setTextColor(getResources().getColor(R.color.default_text_three_color));
			areaArrow.setImageResource(DrawableRes.sort_down);
			categoryText.setTextColor(getResources().getColor(R.color.default_text_three_color));
			categoryArrow.setImageResource(DrawableRes.sort_down);
			dropdownPopup.dismiss();
		}
		popAdapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled screens and results without data are ignored.
		if (data == null || resultCode != RESULT_OK) return;
		// finish() only schedules the close, so the method returns right after it. The 1001 and
		// 1002 cases call presenter without a null check.
		if (presenter == null) {
			finish();
			return;
		}
		switch (requestCode) {
			//城市选择
			case 1000:
				cityText.setText(data.getExtras().getString("cityName"));

				String selectedCityId = data.getExtras().getString("cityId");
				// A chosen city replaces the presenter with one for that city; the area label and
				// filter are reset, since the old area list belongs to the previous city.
				presenter = new ShopListPresenterImpl(this, this, selectedCityId, data.getExtras().getString("cityName"), currentLatLng);

				areaText.setText(getString(R.string.mall_197));
				areaName = "";
				presenter.loadCities();
				presenter.applyFilters(categoryId, areaName, sortKey, currentLatLng, keyword);
				break;
			//地址选择
			case 1001:
				addressText.setText(data.getExtras().getString("city"));
				// The map's coordinates replace currentLatLng and are used by this and every later
				// applyFilters call.
				currentLatLng = new LatLng(data.getExtras().getDouble("latitude"),
						data.getExtras().getDouble("longitude"));
				presenter.applyFilters(categoryId, areaName, sortKey, currentLatLng, keyword);
				break;
			//关键词
			case 1002:
				keyword = data.getStringExtra("keyword");
				// A null or empty keyword shows the mall_198 placeholder instead of the text.
				if (keyword != null && keyword.length() > 0) {
					searchText.setText(keyword);
				} else {
					searchText.setText(getString(R.string.mall_198));
				}
				presenter.applyFilters(categoryId, areaName, sortKey, currentLatLng, keyword);
				break;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.back) {
			finish();
		} else if (v.getId() == ViewIds.change_address && locationClient != null) {
			locationClient.start();
		} else if (v.getId() == ViewIds.city_user) {
			intent = new Intent(this, ChooseCityActivity.class);
			// Hands the current city name and code to the city chooser.
			intent.putExtra("LocationCity", cityName);
			intent.putExtra("LocationCityId", cityId);
			startActivityForResult(intent, 1000);
		} else if (v.getId() == ViewIds.refresh_address) {
			intent = new Intent(this, MapActivity.class);
			startActivityForResult(intent, 1001);
		} else if (v.getId() == ViewIds.textpop_lin) {
			// Tapping the tab that is already open closes it; tapping any other tab switches the
			// popup to that tab's list.
			if (sortType == 0) {
				sortType = 10000;
				dropdownPopup.dismiss();
				categoryText.setTextColor(getResources().getColor(R.color.default_text_three_color));
				categoryArrow.setImageResource(DrawableRes.sort_down);
			} else {
				sortType = 0;
				refreshSortTabs();
			}
		} else if (v.getId() == ViewIds.textpop1_lin) {
			if (sortType == 1) {
				sortType = 10000;
				dropdownPopup.dismiss();
				areaText.setTextColor(getResources().getColor(R.color.default_text_three_color));
				areaArrow.setImageResource(DrawableRes.sort_down);
			} else {
				sortType = 1;
				refreshSortTabs();
			}
		} else if (v.getId() == ViewIds.textpop2_lin) {
			if (sortType == 2) {
				sortType = 10000;
				dropdownPopup.dismiss();
				sortText.setTextColor(getResources().getColor(R.color.default_text_three_color));
				sortArrow.setImageResource(DrawableRes.sort_down);
			} else {
				sortType = 2;
				refreshSortTabs();
			}
		} else if (v.getId() == ViewIds.search) {
			intent = new Intent(this, Search.class);
			intent.putExtra("type", "shop");
			// The search text is passed as "key" unless it equals the mall_196 placeholder.
			if (!getString(R.string.mall_196).equals(searchText.getText().toString())) {
				intent.putExtra("key", searchText.getText().toString());
			}
			startActivityForResult(intent, 1002);
		}
	}

	/**
	 * 定位回调
	 */
	public class LocationReceiver implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation loc) {
			// Hides the dialog before any check, so it closes even when the fix is empty.
			hideLoading();
			if (loc != null) {
				// A missing or empty city counts as a failed fix, and the code falls back to the
				// mall_193 city name only when no presenter exists yet.
				if (loc.getCity() != null && !"".equals(loc.getCity())) {
					currentLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
					cityText.setText(loc.getCity());
					addressText.setText("当前位置:" + loc.getCity() + loc.getDistrict() + loc.getStreet());
					String cityNameStr = loc.getCity();
					// The last character of the city name is dropped before the lookup, so a
					// three-character name is looked up by its first two.
					cityNameStr = cityNameStr.substring(0, cityNameStr.length() - 1);
					cityName = cityNameStr;
					selectCity(cityNameStr);
					// Stopping after the first fix with a city ends the 30-second repeats, so
					// selectCity runs once per start.
					locationClient.stop();
				} else if (presenter == null) {
					selectCity(getString(R.string.mall_193));
				}
			} else if (presenter == null) {
				selectCity(getString(R.string.mall_193));
			}
		}
	}

	public final void selectCity(String cityNameStr) {
		// Looks up the city by name with CityImpl and uses the code of the first match, or an
		// empty string when nothing matches.
		List<City> cityList = new CityImpl().queryCityId(cityNameStr);
		if (cityList != null && cityList.size() > 0) {
			cityId = cityList.get(0).getCode() + "";
		} else {
			cityId = "";
		}
		// Each call builds a fresh presenter with the current coordinates, starts it and applies
		// the current filters at once.
		presenter = new ShopListPresenterImpl(this, this, cityId, cityNameStr, currentLatLng);
		presenter.start();
		presenter.applyFilters(categoryId, areaName, sortKey, currentLatLng, keyword);
	}

	@Override
	public void showLoading() {
		loadingDialog.showDialog();
	}

	@Override
	public void hideLoading() {
		loadingDialog.dismissDialog();
	}

	@Override
	public void showTopAdvert(final AdvertEntity adver) {
		// A tap on the banner passes the same advert entity to AdClickHandler.
		ImageLoadUtils.loadImageWithSharedOptions(this, adver.getImage(), advertImage);
		advertImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				AdClickHandler.handleClick(ShopList.this, adver);
			}
		});
	}

	@Override
	public void showAddresses(List<POPBean> areas) {
		// The new list takes effect the next time refreshSortTabs hands it to the popup adapter.
		areaItems = areas;
	}

	@Override
	public void showFilters(List<POPBean> cats, List<POPBean> sorts) {
		categoryItems = cats;
		sortItems = sorts;
	}

	@Override
	public void showShops(List<BusinessBean.ListBean.DataBean> shops) {
		businessList = shops;
		// A null or empty result hides the list and shows the empty view; the adapter keeps its
		// previous rows, which are hidden.
		if (businessList != null && businessList.size() > 0) {
			shopAdapter.setDataList(businessList);
			refreshLayout.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			refreshLayout.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
		shopAdapter.notifyDataSetChanged();
		// 0: success
		if (refreshMode == 1) {
			refreshLayout.finishRefresh(PullToRefreshLayout.SUCCEED);
		} else if (refreshMode == 2) {
			refreshLayout.finishLoadMore(PullToRefreshLayout.SUCCEED);
		}
	}

	@Override
	public void onError() {
		// 1: failure
		if (refreshMode == 1) {
			// A failure only ends the running gesture; the shown list is left as it was.
			refreshLayout.finishRefresh(PullToRefreshLayout.FAIL);
		} else if (refreshMode == 2) {
			refreshLayout.finishLoadMore(PullToRefreshLayout.FAIL);
		}
	}
}
