/*
 * Shows offline shops of one industry as markers on a map around the user's position. onCreate
 * checks the industry extra, sets up the map and a marker-click listener, and then calls
 * initViews, which wires the buttons and a map-status callback and asks for location permissions.
 * A location fix and a qualifying map move both feed searchShops, which replaces all markers with
 * the shops the server returns. Clicking a marker stores selectedShop, which the info window's
 * button then uses to open that shop's web page.
 */
package com.shop.app.offlineshop.markmap;

import android.Manifest;

import app.ui.base.PermissionResultCallback;
import app.net.rx.ApiObserver;
import app.common.util.LocationPrefs;
import app.common.util.MapHelper;
import app.common.util.TimeFormatter;
import app.update.util.ToastUtil;

import com.google.gson.Gson;
import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.zenmelix.model.OfflineShopApi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.shop.app.offlineshop.bean.BaseOfflineShopBean;
import com.shop.app.offlineshop.bean.FilterBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;
import common.app.mall.BaseActivity;
import common.app.mall.PaymentOptions;
import common.app.my.Web;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MarkMapActivity extends BaseActivity {
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.title_bar)
    public TextView titleBar;
    @BindView(R.id.main_bdmap)
    public MapView mMapView;
    /**
     * Obtained from mMapView in onCreate. It stays null if the activity finished early over a
     * missing industry id, which is why onDestroy checks it.
     */
    private BaiduMap baiduMap;
    private Gson jsonConverter = new Gson();
    private OfflineShopApi shopApi = new OfflineShopApi();
    private io.reactivex.disposables.CompositeDisposable subscription = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set by the marker click listener and read by the info window's go_shop button.
     */
    private OfflineShopBean selectedShop;
    private TextView businessNameView;
    /**
     * Inflated once in initViews and reused as the info window for whichever marker was clicked
     * last; only its name text changes.
     */
    private View detailView;
    private String industryId;
    private String industryName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initializes the map SDK before setContentView inflates the layout holding the MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_markmap);

        industryId = getIntent().getStringExtra("mIndustryId");
        industryName = getIntent().getStringExtra("mIndustryName");
        // Rejects a missing id, an empty one and the literal text "null". The finish plus return
        // skips all map setup, so mMapView and baiduMap stay null.
        if (null == industryId || "null".equals(industryId) || "".equals(industryId)) {
            ToastUtil.showDebounced(getString(R.string.mall_524));
            finish();
            return;
        }
        ButterKnife.bind(this);
        titleBar.setText(industryName);
        mMapView = findViewById(ViewIds.main_bdmap);
        baiduMap = mMapView.getMap();
        baiduMap.showMapPoi(true);
        mMapView.showZoomControls(false);
        baiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        baiduMap.setMyLocationConfigeration(config);
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Reads back the shop bean stored under the "mark" key of the marker's extra
                // bundle and casts it; both the name label and the window's anchor point come from
                // it.
                selectedShop = (OfflineShopBean) marker.getExtraInfo().getSerializable("mark");
                businessNameView.setText(selectedShop.getName());
                LatLng ll = new LatLng(selectedShop.getLatitude(), selectedShop.getLongitude());
                // The offset is 30 dp converted to pixels and negated.
                MapHelper.showInfoWindow(baiduMap, ll, detailView, -TimeFormatter.dip2px(MarkMapActivity.this, 30.0F));
                return false;
            }
        });
        initViews();
    }

    @Override
    public void initViews() {
        detailView = LayoutInflater.from(this).inflate(R.layout.map_detail_view, null);
        TextView btn = detailView.findViewById(ViewIds.go_shop);
        businessNameView = detailView.findViewById(ViewIds.business_name);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> info = new HashMap<>();
                info.put("from", PaymentOptions.offlinePageKey);
                // Opens the shop's page at BASE_SITE plus the supplydetail path and the shop's
                // user id, titled with its name. The button only appears inside the info window
                // that the marker listener shows, after it has set selectedShop.
                Web.launch(MarkMapActivity.this, HttpMethods.BASE_SITE + "/wap/#/offline/supplydetail/" + selectedShop.getUser_id(), selectedShop.getName(), info);
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        MapHelper.setMapStatusCallback(new MapHelper.MapStatusCallback() {
            @Override
            public void onStatusChange(MapStatus status, int reason) {
                // Only status changes whose reason equals 3 start a search, centred on the map's
                // new target; other changes leave the markers as they are.
                if (reason == 3) {
                    LatLng position = status.target;
                    searchShops(position);
                }
            }
        }, baiduMap);
        requestLocationPermission();
    }

    /**
     * All three permissions must be granted. If they are, MapHelper.init starts locating, and its
     * callback zooms to level 16 at the fix and searches there; any denial shows a message and
     * closes the activity.
     */
    private void requestLocationPermission() {
        checkPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionResultCallback() {
            @Override
            public void onAllGranted() {
                MapHelper.init(new MapHelper.LocationCallback() {
                    @Override
                    public void onLocation(BDLocation location) {
                        LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                        MapHelper.moveToZoom(baiduMap, ll, 16);
                        searchShops(ll);
                    }
                }, MarkMapActivity.this, true);
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtil.showDebounced(getString(R.string.mall_525));
                MarkMapActivity.this.finish();
            }
        });
    }

    /**
     * Requests page 1 of shops for the current industry near the given point and redraws the
     * markers from the result.
     */
    private void searchShops(LatLng location) {
        // TreeMap keeps the parameters in key order. The keyword is empty and the filter is fixed,
        // so only the city and the position can change between calls.
        Map<String, Object> params = new TreeMap<>();
        params.put("keyword", "");
        params.put("industry", industryId + "");
        params.put("city", LocationPrefs.getAddress(this));
        // The position is sent as Gson's JSON form of the LatLng object.
        params.put("user_position", jsonConverter.toJson(location) + "");
        params.put("filter", jsonConverter.toJson(new FilterBean(new FilterBean.Category(null), new FilterBean.Area(null, null, "5"), new FilterBean.Sorter("1"))) + "");
        params.put("page", "1");
        // The dialog opened here is closed in both handleResult and onError, so a failed request
        // does not leave it showing.
        loadingDialog.showDialog();
        shopApi.getShops(params).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(MarkMapActivity.this, subscription) {
            @Override
            public void handleResult(BaseEntity result) {
                loadingDialog.dismissDialog();
                // Status 1 means success; anything else shows the server's info text and keeps the
                // current markers.
                if (1 == result.getStatus()) {
                    // The untyped data is re-serialized to JSON and parsed as BaseOfflineShopBean
                    // to reach the nested list of shops.
                    String data = jsonConverter.toJson(result.getData());
                    List<OfflineShopBean> shops = jsonConverter.fromJson(data, BaseOfflineShopBean.class).getList().getData();
                    // Clearing first removes the previous search's markers, so each result set
                    // replaces the last one rather than adding to it; an empty list leaves the map
                    // blank.
                    baiduMap.clear();
                    for (int i = 0; i < shops.size(); i++) {
                        OfflineShopBean shop = shops.get(i);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.businessmark);
                        LatLng point = new LatLng(shop.getLatitude(), shop.getLongitude());
                        MapHelper.addMarker(baiduMap, point, icon, shop);
                    }
                } else {
                    ToastUtil.showDebounced(result.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingDialog.dismissDialog();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover the early finish in onCreate, where the map was never bound, and
        // the nulling in onDestroy.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns off the location layer and destroys the map view. It then drops the shared static
        // location client and clears subscription, disposing whatever requests it still holds.
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (null != MapHelper.locationClient) {
            MapHelper.locationClient = null;
        }
        mMapView = null;
        if (null != subscription) {
            subscription.clear();
        }
    }
}
