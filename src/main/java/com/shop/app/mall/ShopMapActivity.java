/*
 * Lets the user pick a place on a Baidu map and hands its coordinates and address back to the
 * calling activity. initViews sets up the title bar, a map at zoom 14 and a location client that
 * asks for a fix every second. Each fix, each map tap and the end of each map movement go through
 * markLocation, which redraws the single marker and starts a reverse geocode. The geocode callback
 * stores address and latLng, which the right title button returns with RESULT_OK. The first fix
 * also centers the map on the user, and the end of any map movement stops further fixes, after
 * which only taps and map moves place the marker.
 */
package com.shop.app.mall;

import com.calberel.app.R;
import app.resource.ids.ViewIds;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

/**
 * 商家位置
 */
public class ShopMapActivity extends BaseActivity implements BDLocationListener, OnGetGeoCoderResultListener, BaiduMap.OnMapStatusChangeListener {

    public TitleBarView mTitleBar;

    public MapView mMapView;
    /**
     * Set on each successful reverse geocode and read when the right title button is pressed;
     * address stays null until the first geocode succeeds.
     */
    public String address;
    /**
     * Besides the geocode callback, each raw location fix also writes this field before its own
     * geocode returns.
     */
    public LatLng latLng;
    public BitmapDescriptor mCurrentMarker;
    public BaiduMap mBaiduMap;
    public GeoCoder mSearch;//反地理编码
    public LocationClient mLocClient;
    /**
     * Cleared by the first location fix so the map is centered on the user only once; later fixes
     * only move the marker.
     */
    public boolean isFirstLoc = true;
    public MyLocationConfiguration.LocationMode mCurrentMode;

    /**
     * Static accessors used by the anonymous listeners; they read the fields directly and may
     * return null.
     */
    public static String getAddress(ShopMapActivity shopMapActivity) {
        return shopMapActivity.address;
    }

    public static LatLng getLatLng(ShopMapActivity shopMapActivity) {
        return shopMapActivity.latLng;
    }

    public static void callMarkLocation(ShopMapActivity shopMapActivity, LatLng point) {
        shopMapActivity.markLocation(point);
    }

    @Override
    public void initViews() {
        super.initViews();
        mTitleBar = (TitleBarView) findViewById(ViewIds.title_bar);
        mTitleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent();
                // latLng is null until a location fix or a geocode result sets it, so pressing the
                // right button before then does nothing; lat, lng and address come from the last
                // successful reverse geocode, not from the raw tap point.
                if (getLatLng(ShopMapActivity.this) == null) {
                    return;
                }
                intent.putExtra("lat", getLatLng(ShopMapActivity.this).latitude);
                intent.putExtra("lng", getLatLng(ShopMapActivity.this).longitude);
                intent.putExtra("address", getAddress(ShopMapActivity.this));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        mTitleBar.setRightImgVisable(true);

        // One descriptor is built here and reused for every marker that markLocation draws.
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark);
        mMapView = (MapView) findViewById(ViewIds.main_bdmap);
        mBaiduMap = mMapView.getMap();
        mSearch = GeoCoder.newInstance();
        // The geocode listener is attached before any request, so map clicks before the first fix
        // also set address and latLng.
        mSearch.setOnGetGeoCodeResultListener(this);
        // Starting zoom 14; the first location fix animates to the fix at the same zoom, so only
        // the center changes then.
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(14).build());
        mBaiduMap.setMapStatus(u);
        // 隐藏缩放控件
        mMapView.showZoomControls(false);
        // 当移动地图时(非点击地图造成的移动)
        mBaiduMap.setOnMapStatusChangeListener(this);
        // The my-location layer must be enabled for setMyLocationData in onReceiveLocation to show
        // the user's position.
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, null));
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(ShopMapActivity.this);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true); // 激活每次定位都进行逆地理编码
        option.setIsNeedLocationDescribe(true); // 可选，是否需要地址描述
        option.setIsNeedLocationPoiList(true); // 可选，设置是否需要POI信息
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setOpenGps(true); // 可选，默认false,设置是否使用gps
        // A fix is requested about every 1000 ms, and each one re-marks the map and geocodes again
        // until onMapStatusChangeFinish or onDestroy stops the client.
        option.setScanSpan(1000); // 定位请求间隔，单位毫秒
        mLocClient.setLocOption(option);
        mLocClient.start();

        // 地图单击监听
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                // A tap moves the marker to the tapped point and geocodes it; the map itself is
                // not moved.
                callMarkLocation(ShopMapActivity.this, point);
            }

            @Override
            public void onMapPoiClick(MapPoi poi) {
            }

        });
    }

    /**
     * 在地图标注位置
     */
    public final void markLocation(LatLng point) {

        // Clearing all overlays first keeps at most one marker on the map, at the latest point.
        mBaiduMap.clear();

        MarkerOptions options = new MarkerOptions().position(point).icon(mCurrentMarker);
        mBaiduMap.addOverlay(options);
        // Asynchronous: the answer arrives in onGetReverseGeoCodeResult. Several requests can be
        // in flight at once, such as one per second from location fixes, and whichever answers
        // last sets the fields.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(point));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews looks up ViewIds.title_bar and ViewIds.main_bdmap, so this layout must contain
        // both.
        initLayout(R.layout.activity_shop_map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view must be destroyed with the activity to release its native resources; the
        // location client and the geocoder are released here as well.
        mLocClient.unRegisterLocationListener(this);
        mLocClient.stop();
        mSearch.destroy();
        mMapView.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        try {
            // On success both fields are replaced together; on a null result or any error code
            // neither changes and a toast is shown instead, so the right button returns the last
            // good values.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                result.getPoiList();
                address = result.getAddress();
                latLng = result.getLocation();
            } else {
                Toast.makeText(ShopMapActivity.this, "未能找到结果，请重新输入", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Once a movement finishes, location updates stop for good, since nothing here restarts
        // the client, so later fixes cannot pull the marker away from the new map center, which is
        // marked and geocoded next.
        mLocClient.stop();
        markLocation(mapStatus.target);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView follows the activity's pause and resume so the map pauses and resumes with
        // it.
        mMapView.onPause();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {

        // A null fix is ignored, leaving the marker and fields as they were.
        if (location == null || mBaiduMap == null) {
            return;
        }
        if (isFirstLoc) {
            isFirstLoc = false;

            // Accuracy radius and direction go to the my-location layer only on this first fix, so
            // that indicator stays at the first position.
            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);

            // For example, a fix at latitude 39.9, longitude 116.4 animates the map to that point
            // at zoom 14.
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14);
            mBaiduMap.animateMapStatus(u);

        }
        // latLng takes the raw fix at once, so the right button can return a point before any
        // geocode answers; a later geocode result overwrites it.
        latLng = new LatLng(location.getLatitude(), location.getLongitude());
        markLocation(latLng);
        location.getCity();
        // 逆地理编码
        ReverseGeoCodeOption op = new ReverseGeoCodeOption();
        op.location(new LatLng(location.getLatitude(), location.getLongitude()));
        mSearch.reverseGeoCode(op);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming the MapView here pairs with the onPause call above.
        mMapView.onResume();
    }
}
