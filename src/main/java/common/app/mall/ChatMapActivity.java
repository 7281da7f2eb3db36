/*
 * Lets the user pick a place on a map and hands it back to the caller as an activity result.
 * Startup binds the views, reads an optional city, address and coordinates from the intent, then
 * asks for phone and location permissions. A location fix centers the map and reverse geocodes it
 * into the place list. Dragging the map, the locate button and the search screen all lead back to
 * reverseGeocode, which rebuilds poiList with selectedPoi as row 0. The shared flags skipMapStatus
 * and pendingReverseGeocode decide when a map move should or should not start another lookup.
 */
package common.app.mall;

import com.calberel.app.R;
import app.core.ViewIds;
import app.ui.base.PermissionResultCallback;
import poi.LocationPoiAdapter;
import app.update.util.ToastUtil;
import app.common.util.DebugLog;
import app.common.util.MapHelper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import common.app.base.base.BaseActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChatMapActivity extends BaseActivity
{
	@BindView(2964) public ImageView imgMap;
	@BindView(3059) public RelativeLayout mainTopRL;
	@BindView(3056) public ListView poisLL;
	@BindView(2962) public ImageView imgBack;
	@BindView(3288) public ImageView search;
	@BindView(2916) public LinearLayout groupSearchParent;
	@BindView(3475) public TextView tvSend;
    @BindView(2825) public ImageView dingwei;
	@BindView(3055) public MapView mMapView;
	private BaiduMap baiduMap;
	/**
	 * The current center, set from the intent extras, a location fix or a search result, and used
	 * when a pending search result is shown on the map.
	 */
	private double longitude, latitude;
    private PoiInfo userPoi;
	private List<PoiInfo> poiList = new ArrayList<>();
	private PoiInfo selectedPoi;
	private LocationPoiAdapter adapter;
	/**
	 * The row of poiList that Send returns; reset to 0 whenever a lookup starts, because after a
	 * successful lookup row 0 is always selectedPoi.
	 */
	private int selectedIndex = 0;
	private String address, city;
	/**
	 * When false, the next handled map status change is ignored and the flag is set back to true;
	 * code clears it just before moving the map itself, so that move starts no lookup.
	 */
	private boolean skipMapStatus = true;
	/**
	 * Set by a search result; onResume then runs a lookup at the returned point, and that lookup's
	 * callback moves the map there and clears the flag.
	 */
	private boolean pendingReverseGeocode = false;
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Runs before the layout that holds the MapView is inflated.
        SDKInitializer.initialize(getApplicationContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_chart_map);
		ButterKnife.bind(this);

		// 初始化地图
		baiduMap = mMapView.getMap();
		baiduMap.showMapPoi(true);
		mMapView.showZoomControls(false);

		baiduMap.setMyLocationEnabled(true);
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));

		// If reading the extras or wiring the views throws, the catch block still requests a
		// location.
		try {
			city = getIntent().getStringExtra("cityName");
			address = getIntent().getStringExtra("address");
			latitude = getIntent().getDoubleExtra("latitude", 0);
			longitude = getIntent().getDoubleExtra("longitude", 0);
			initViews();
			requestLocation();
		} catch (Exception e) {
			DebugLog.logDebug("log", getString(R.string.common_3_7_string_39) + e.toString());
			requestLocation();
		}
	}

	/**
	 * The lookup runs asynchronously, and its callback rebuilds poiList in place; the adapter
	 * holds that same list, so notifyDataSetChanged is enough to refresh the rows.
	 */
	public void reverseGeocode(LatLng latLng) {
		selectedIndex = 0;
		adapter.setSelectedIndex(selectedIndex);

		MapHelper.reverseGeocodeWith(new MapHelper.ReverseGeocodeCallback() {
			@Override public void onResult(ReverseGeoCodeResult result) {
				try {
					poiList.clear();

					// A failed or missing result leaves only the current selectedPoi in the list,
					// if there is one, so a searched place stays visible.
					if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
						if (selectedPoi != null) {
							poiList.add(selectedPoi);
						}
						adapter.notifyDataSetChanged();
						return;
					}

					List<PoiInfo> pois = result.getPoiList();

					// A null selectedPoi means the lookup is for a new center, so the row is built
					// from the result: the plain address when there are no nearby places,
					// otherwise the first nearby name with a suffix. Example: nearby places A to E
					// give rows [A+suffix, A, B, C, D, E], with userPoi inserted second when it is
					// set.
					if (selectedPoi == null) {
						selectedPoi = new PoiInfo();
						if (pois == null || pois.size() < 1) {
							selectedPoi.name = result.getAddress();
							selectedPoi.address = result.getAddress();
							selectedPoi.city = result.getAddressDetail().city;
							selectedPoi.location = result.getLocation();
						} else {
							selectedPoi.name = pois.get(0).name + getString(R.string.common_3_7_string_45);
							selectedPoi.address = "(当前位置)";
							selectedPoi.city = pois.get(0).city;
							selectedPoi.location = result.getLocation();
						}
					}

					poiList.add(selectedPoi); // 当前位置
					if (userPoi != null) {
						poiList.add(userPoi);
					}
					if (pois != null) {
						poiList.addAll(pois); // 附近位置
					}

					adapter.notifyDataSetChanged();

					// Only the lookup started after a search result gets here with the flag set;
					// it moves the map to the searched point and clears skipMapStatus so that this
					// move is not looked up again.
					if (pendingReverseGeocode) {
						pendingReverseGeocode = false;
						DebugLog.logDebug("shop", latitude + "||" + longitude);
						MapHelper.moveTo(baiduMap, new LatLng(latitude, longitude));
						skipMapStatus = false;
					}
				} catch (Exception e) {
					DebugLog.logDebug("log", e.toString());
				}
			}
		}, latLng);
	}

	public final void hideKeyboard() {
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public final void requestLocation() {
		DebugLog.logDebug("log", getString(R.string.common_3_7_string_41));

		// Either callback ends this request: onAllGranted starts a location fix, and onDenied closes
		// the screen.
		requestPermissions(new String[] { Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION }, new PermissionResultCallback() {
			@Override public void onAllGranted() {
				MapHelper.init(new MapHelper.LocationCallback() {
					@Override public void onLocation(BDLocation bdLocation) {
						// A null fix leaves the map where it is and sets city to a fallback
						// resource string.
						if (bdLocation == null) {
							ToastUtil.showDebounced("定位失败，请打开GPS定位功能");
							DebugLog.logDebug("log", getString(R.string.common_3_7_string_42));
							city = getString(R.string.common_3_7_string_43);
							return;
						}
						// A city passed in the intent or set by a search takes priority over the
						// city from the fix.
						if (city == null) {
							city = bdLocation.getCity();
						}

						longitude = bdLocation.getLongitude();
						latitude = bdLocation.getLatitude();

						MapHelper.moveTo(baiduMap, new LatLng(latitude, longitude));
						reverseGeocode(new LatLng(latitude, longitude));
					}
				}, ChatMapActivity.this, true);
			}
			@Override public void onDenied(List<String> deniedPermissions) {
				ToastUtil.showDebounced(getString(R.string.common_3_7_string_44));
				finish();
			}
		});
	}

	public final void initViews() {
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) { ChatMapActivity.this.finish(); }
		});
		poisLL = (ListView) findViewById(ViewIds.main_pois);
		adapter = new LocationPoiAdapter(this, this.poiList);
		poisLL.setAdapter(adapter);
		// Send returns the chosen row: the extra "city" carries its name, "uid" carries its city
		// (or the activity's city when that is null or empty), plus its coordinates. An empty list
		// or an out-of-range index does nothing.
		tvSend.setOnClickListener(view -> {
			if (poiList == null || poiList.size() == 0) {
				return;
			}

			if (selectedIndex >= poiList.size()) {
				return;
			}

			PoiInfo selected = poiList.get(selectedIndex);
			Intent intent = new Intent();
			intent.putExtra("city", selected.name);
			if (selected.city == null || "".equals(selected.city)) {
				intent.putExtra("uid", city);
			} else {
				intent.putExtra("uid", selected.city);
			}
			intent.putExtra("latitude", selected.location.latitude);
			intent.putExtra("longitude", selected.location.longitude);
			intent.putExtra("address", selected.name + "");
			setResult(Activity.RESULT_OK, intent);
			finish();
		});
		poisLL.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// Tapping a row highlights it and moves the map there; skipMapStatus is cleared
				// first, so the move does not start a lookup that would rebuild the list and reset
				// the selection.
				selectedIndex = position;
				adapter.setSelectedIndex(selectedIndex);
				adapter.notifyDataSetChanged();
				skipMapStatus = false;
				MapHelper.moveTo(baiduMap, poiList.get(selectedIndex).location);
			}
		});
		search.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				if (city == null || TextUtils.isEmpty(city)) {
					return;
				}
				Intent intent = new Intent(ChatMapActivity.this, ChatMapSeachActivity.class);
				intent.putExtra("cityName", city);
				// Request code 1000 is the one matched in onActivityResult.
				startActivityForResult(intent, 1000);
			}
		});
        dingwei.setOnClickListener(view -> {
            // The locate button clears selectedPoi so the next lookup builds a fresh
            // current-position row, then asks for a new fix.
            selectedIndex = 0;
            selectedPoi = null;
            adapter.setSelectedIndex(selectedIndex);
            requestLocation();
        });
		MapHelper.setMapStatusCallback(new MapHelper.MapStatusCallback() {
			@Override public void onStatusChange(MapStatus mapStatus, int i) {
				if (i != 3)
				 return;
				// a map move caused by the app itself is skipped once
				if (!skipMapStatus) {
					skipMapStatus = true;
					return;
				}
				// A user drag reaches here: the old selectedPoi is dropped and the new center is
				// looked up.
				LatLng center = mapStatus.target;
				selectedPoi = null;
				DebugLog.logDebug("shop", getString(R.string.common_3_7_string_40) + center.toString());
				reverseGeocode(center);
			}
		}, baiduMap);
	}

	@Override public void onResume() {
		super.onResume();
		if (mMapView != null) {
			mMapView.onResume();
			DebugLog.logDebug("shop", "1111");
			// When the user returns from search, onActivityResult runs before onResume, so the
			// flag set there is seen here and the lookup starts once the map has resumed.
			if (pendingReverseGeocode)
				reverseGeocode(new LatLng(latitude, longitude));
		}
	}

	@Override public void onBackPressed() {
		finish();
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1000:
					// The search result replaces the center, address and city and overwrites
					// selectedPoi, which the next lookup keeps as row 0 instead of building a new
					// one.
					longitude = data.getDoubleExtra("longitude", 0);
					latitude = data.getDoubleExtra("latitude", 0);
					address = data.getStringExtra("address");
					city = data.getStringExtra("city");
					if (selectedPoi == null) {
						selectedPoi = new PoiInfo();
					}
					selectedPoi.address = selectedPoi.name = address;
					selectedPoi.city = city;
					selectedPoi.location = new LatLng(latitude, longitude);

					DebugLog.logDebug("shop", getString(R.string.common_3_7_string_46) + new Gson().toJson(selectedPoi));

					selectedIndex = 0;
					pendingReverseGeocode = true;
					break;
			}


		}
	}

	@Override public void onPause() {
		super.onPause();
		// 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
		if (mMapView != null) {
			mMapView.onPause();
		}
	}

	@Override public void onDestroy() {
		super.onDestroy();
		hideKeyboard();
		// Releases the MapView and the geocoder shared through MapHelper, and drops the static
		// location client reference.
		mMapView.onDestroy();
		if (MapHelper.geoCoder != null) {
			MapHelper.geoCoder.destroy();
		}
		if (MapHelper.locationClient != null) {
			MapHelper.locationClient = null;
		}
		mMapView = null;
	}
}
