/*
 * Lets the user pick a place on a Baidu map and returns it to the caller as an activity result.
 * onCreate centres the map from intent extras. Positive coordinates are used directly, and a city
 * plus address is searched first. Otherwise, or on any exception, it requests permissions and uses
 * the device fix. Each centring ends in reverseGeocode, which rebuilds poiList for the
 * nearby-places list. A keyword search fills a second list whose pick recentres the map, and
 * tapping a main-list entry returns its name, city and coordinates.
 */
package common.app.mall;

import com.calberel.app.R;
import app.core.StringIds;
import app.core.ViewIds;
import app.ui.base.PermissionResultCallback;
import app.common.util.DebugLog;
import app.common.util.MapHelper;
import poi.OptionalAddressPoiAdapter;
import poi.PoiSearchAdapter;
import app.update.util.ToastUtil;
import common.app.base.base.BaseActivity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 地理位置服务定位
 */
public class MapActivity extends BaseActivity {

    public EditText searchEdit;
    public ImageView backButton;
    public MapView mapView;
    public BaiduMap baiduMap;
    public ListView poiListView;
    public ListView searchPoiListView;

    /**
     * Backs poiAdapter; reverseGeocode clears and refills it in a fixed order: the no-location
     * entry, the current-location entry, the searched place if any, then the geocoder's POIs.
     */
    public List<PoiInfo> poiList = new ArrayList<>();
    /**
     * Backs searchAdapter; startSearch replaces its contents only when a search returns at least
     * one result.
     */
    public List<PoiInfo> searchResults = new ArrayList<>();
    public OptionalAddressPoiAdapter poiAdapter;
    public PoiSearchAdapter searchAdapter;

    /**
     * Read from the "cityName" extra, and replaced by the device fix's city only while still null.
     * It is set to fallback string resources when the fix is null or a search starts without a
     * city.
     */
    public String city;
    public String address;
    /**
     * Both default to 0.0 when the extras are missing, which steers onCreate away from the direct
     * move.
     */
    public double latitude;
    public double longitude;
    /**
     * Set by tapping a search result and cleared by back while the search list is visible. It only
     * reaches poiList on the next reverseGeocode.
     */
    public PoiInfo selectedPoi;
    /**
     * Built from the first successful reverse geocode and reused afterwards, so later geocodes of
     * other map centres keep that first current-location entry.
     */
    public PoiInfo locationPoi;
    /**
     * Recreated on every reverse geocode as entry 0, with empty address and city and coordinates
     * 0,0.
     */
    public PoiInfo noLocationPoi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(getApplicationContext());

        // requestWindowFeature has to run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_map);

        mapView = findViewById(ViewIds.main_bdmap);
        baiduMap = mapView.getMap();
        baiduMap.showMapPoi(true);
        mapView.showZoomControls(false);

        //开启地图的定位图层
        baiduMap.setMyLocationEnabled(true);

        // Normal location mode with the direction shown and no custom marker passed.
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true,
                null);

        baiduMap.setMyLocationConfigeration(config);

        // The map centre is reverse geocoded only when the callback reports zoom level 3. Status
        // changes at other levels leave the place list as it is.
        MapHelper.setMapStatusCallback(new MapHelper.MapStatusCallback() {
            @Override
            public void onStatusChange(MapStatus status, int zoomLevel) {
                if (zoomLevel == 3) {
                    LatLng target = status.target;
                    reverseGeocode(target);
                }
            }
        }, baiduMap);

        try {
            city = getIntent().getStringExtra("cityName");
            address = getIntent().getStringExtra("address");
            latitude = getIntent().getDoubleExtra("latitude", 0.0);
            longitude = getIntent().getDoubleExtra("longitude", 0.0);

            // Views and adapters must exist before any branch below can reach reverseGeocode,
            // whose result calls poiAdapter.
            initViews();

            // Both values must be strictly positive. For example, 0.0 and 116.4 fails and falls
            // through to the city and address branch.
            if (latitude > 0 && longitude > 0) {
                DebugLog.logDebug("log",
                        latitude + "||" + longitude + getString(StringIds.common_string_27) );
                MapHelper.moveTo(baiduMap, new LatLng(latitude, longitude));
                reverseGeocode(new LatLng(latitude, longitude));
            } else if (city != null && address != null && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(address)) {

                DebugLog.logDebug("log",
                        latitude + "||" + longitude + getString(StringIds.common_string_28) );

                // Only the first search hit's coordinates are used; a null or empty result falls
                // back to the device location.
                MapHelper.searchPoi(new MapHelper.PoiCallback() {
                    @Override
                    public void onResult(List<PoiInfo> results) {
                        if (results != null && results.size() > 0) {
                            latitude = results.get(0).location.latitude;
                            longitude = results.get(0).location.longitude;
                            MapHelper.moveTo(baiduMap, new LatLng(latitude, longitude));
                            reverseGeocode(new LatLng(latitude, longitude));
                        } else {
                            requestLocation();
                        }
                    }
                }, city, address);
            } else {
                requestLocation();
            }
        } catch (Exception e) {
            // Any exception while reading extras or building views ends in a device-location
            // request.
            DebugLog.logDebug("log", getString(StringIds.common_string_29) + e.toString());
            requestLocation();
        }
    }

    public final void hideKeyboard() {
        // peekDecorView returns null before the window's decor exists, in which case there is no
        // keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Denying any of the three permissions shows a toast and closes the activity. Granting all of
     * them starts MapHelper's location with this activity's callback.
     */
    public final void requestLocation() {

        DebugLog.logDebug("log",getString(StringIds.common_string_30));

        requestPermissions(new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        }, new PermissionResultCallback() {
            @Override
            public void onDenied(List<String> permissions) {
                ToastUtil.showDebounced(getString(StringIds.common_string_33));
                finish();
            }

            @Override
            public void onAllGranted() {
                MapHelper.init(new MapHelper.LocationCallback() {
                    @Override
                    public void onLocation(BDLocation location) {
                        // Without a fix the map is not moved and city becomes a fallback string
                        // resource.
                        if (location == null) {
                            ToastUtil.showDebounced("定位失败，请打开GPS定位功能");
                            DebugLog.logDebug("log", getString(StringIds.common_string_31));
                            city = getString(StringIds.common_string_32);
                            return;
                        }

                        // A city passed in by the caller takes priority over the device's city.
                        if (city == null) {
                            city = location.getCity();
                        }
                        // Stored before moving so these fields always hold the coordinates last
                        // centred from a fix.
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();

                        MapHelper.moveTo(baiduMap, new LatLng(latitude, longitude));
                        reverseGeocode(new LatLng(latitude, longitude));
                    }
                }, MapActivity.this, true);
            }
        });
    }

    public void reverseGeocode(LatLng location) {
        MapHelper.reverseGeocodeWith(new MapHelper.ReverseGeocodeCallback() {
            @Override
            public void onResult(ReverseGeoCodeResult result) {
                try {
                    // A missing, failed or POI-less result returns early, leaving the current list
                    // untouched.
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                            || result.getPoiList() == null) {
                        return;
                    }

                    poiList.clear();

                    noLocationPoi = new PoiInfo();
                    noLocationPoi.name = "不显示位置";
                    noLocationPoi.address = "";
                    noLocationPoi.city = "";
                    noLocationPoi.location = new LatLng(0f, 0f);
                    poiList.add(noLocationPoi);

                    List<PoiInfo> pois = result.getPoiList();

                    // When the geocoder gives no POIs, the entry uses the full address, the detail
                    // city and the geocoded point. Otherwise it uses the first POI's name plus a
                    // suffix string and city, with a fixed address label.
                    if (locationPoi == null) {
                        locationPoi = new PoiInfo();
                        if (pois == null || pois.size() < 1) {
                            locationPoi.name = result.getAddress();
                            locationPoi.address = result.getAddress();
                            locationPoi.city = result.getAddressDetail().city;
                            locationPoi.location = result.getLocation();
                        } else {
                            locationPoi.name = pois.get(0).name + getString(StringIds.common_string_34);
                            locationPoi.address = "(当前位置)";
                            locationPoi.city = pois.get(0).city;
                            locationPoi.location = result.getLocation();
                        }
                    }
                    poiList.add(locationPoi);

                    if (selectedPoi != null) {
                        poiList.add(selectedPoi);
                    }
                    poiList.addAll(pois);

                    // The list view may only be updated on the UI thread, so the adapter
                    // notification is posted there.
                    runOnUiThread(() -> poiAdapter.notifyDataSetChanged());
                } catch (Exception e) {
                    DebugLog.logDebug("log", e.toString());
                }
            }
        }, location);
    }

    public final void initViews() {
        backButton = findViewById(ViewIds.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first closes an open search list and clears its text; only a second press
                // leaves the activity.
                if (searchPoiListView.getVisibility() == View.GONE) {
                    finish();
                } else {
                    searchPoiListView.setVisibility(View.GONE);
                    searchEdit.setText("");
                }
            }
        });

        poiListView = findViewById(ViewIds.main_pois);
        searchPoiListView = findViewById(ViewIds.main_search_pois);
        searchEdit = findViewById(ViewIds.main_search_address);

        poiAdapter = new OptionalAddressPoiAdapter(this, poiList);
        searchAdapter = new PoiSearchAdapter(this, searchResults);
        poiListView.setAdapter(poiAdapter);
        searchPoiListView.setAdapter(searchAdapter);

        poiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiInfo poi = poiList.get(position);
                // Position 0 is noLocationPoi. Blanking it means the result carries empty name and
                // address and coordinates 0,0.
                if (position == 0) {
                    poi.address = "";
                    poi.name = "";
                }

                Intent intent = new Intent();
                // The place name goes under both "city" and "address", and the city under "uid".
                // An empty or null POI city is replaced by the activity's city, as for entry 0.
                intent.putExtra("city", poi.name);
                if (poi.city == null || "".equals(poi.city)) {
                    intent.putExtra("uid", city);
                } else {
                    intent.putExtra("uid", poi.city);
                }
                intent.putExtra("latitude", poi.location.latitude);
                intent.putExtra("longitude", poi.location.longitude);
                // Appending "" turns a null name into the text "null" rather than a null extra.
                intent.putExtra("address", poi.name + "");
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        searchPoiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The main list is not rebuilt here. The picked place joins poiList only when a
                // later reverse geocode runs.
                selectedPoi = searchResults.get(position);
                MapHelper.moveTo(baiduMap, new LatLng(selectedPoi.location.latitude, selectedPoi.location.longitude));
                searchPoiListView.setVisibility(View.GONE);
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other actions return false so
                // default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch(searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });

        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false lets every key event pass through unhandled.
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text only hides the search list; searchResults keeps the old
                // entries.
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    searchPoiListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void startSearch(String keyword) {
        // Searching needs a city, so a fallback string resource is used when none has been
        // learned.
        if (city == null) {
            city = getString(StringIds.common_string_35);
        }

        MapHelper.searchPoi(new MapHelper.PoiCallback() {
            @Override
            public void onResult(List<PoiInfo> results) {
                // Results show the search list and replace its data. An empty or null result hides
                // it and toasts a message containing the city and keyword.
                if (results != null && results.size() > 0) {
                    searchPoiListView.setVisibility(View.VISIBLE);
                    searchResults.clear();
                    searchResults.addAll(results);

                    runOnUiThread(() -> searchAdapter.notifyDataSetChanged());
                } else {
                    searchPoiListView.setVisibility(View.GONE);
                    ToastUtil.showDebounced("很抱歉,在" + city + getString(StringIds.common_string_36) + keyword + getString(StringIds.common_string_37));
                }
            }
        }, city, keyword);
    }

    @Override
    public void onBackPressed() {
        // Leaving the search list also drops selectedPoi, so a later reverse geocode will not add
        // it.
        if (searchPoiListView.getVisibility() == View.VISIBLE) {
            searchPoiListView.setVisibility(View.GONE);
            selectedPoi = null;
            searchEdit.setText("");
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // mapView is null after onDestroy, so the lifecycle forwarding is skipped then.
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        hideKeyboard();
        mapView.onDestroy();
        // The static geocoder in MapHelper is released, and its static location callback reference
        // is cleared.
        if (MapHelper.geoCoder != null) {
            MapHelper.geoCoder.destroy();
        }
        if (MapHelper.locationCallback != null) {
            MapHelper.locationCallback = null;
        }

        // Nulling mapView makes the onPause and onResume guards skip a destroyed view.
        mapView = null;
    }
}
