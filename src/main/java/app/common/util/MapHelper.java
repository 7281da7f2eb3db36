/*
 * Static helpers around the Baidu map SDK for camera moves, markers, info windows, turning a view
 * into a bitmap, device location, POI search in a city, reverse geocoding and map status changes.
 * Each asynchronous operation first stores the caller's callback in a static field and then starts
 * the SDK request with a listener class. That listener reads the static field back when the result
 * arrives. Because of this, a result is delivered to whichever callback of that kind was stored
 * last, so a second request made before the first answers redirects the first answer too. For
 * location, init must run before startLocation, so that a receiver exists to be registered.
 */
package app.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;

import app.core.AppState;
import app.core.StringIds;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class MapHelper {
    public static LocationReceiver locationReceiver;
    public static LocationClient locationClient;
    public static LocationCallback locationCallback;
    public static ReverseGeocodeCallback reverseGeocodeCallback;
    public static PoiCallback poiCallback;
    public static MapStatusCallback mapStatusCallback;
    /**
     * In one-shot mode, the first usable fix stops the location client.
     */
    public static boolean oneShot = true;
    /**
     * Created on first reverse geocode and reused afterwards.
     */
    public static GeoCoder geoCoder;

    /**
     * Turning the cache off and on discards any earlier cached image. UNSPECIFIED specs let the
     * view take its natural size before it is laid out at the origin. The returned bitmap is the
     * view's own drawing cache, and it is rebuilt the next time this runs on the same view.
     */
    public static Bitmap viewToBitmap(final View view) {
        view.setDrawingCacheEnabled(false);
        view.setDrawingCacheEnabled(true);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    public static boolean isOneShot() {
        return oneShot;
    }

    public static LocationCallback getLocationCallback() {
        return locationCallback;
    }

    public static PoiCallback getPoiCallback() {
        return poiCallback;
    }

    public static ReverseGeocodeCallback getReverseGeocodeCallback() {
        return reverseGeocodeCallback;
    }

    public interface LocationCallback {
        void onLocation(BDLocation location);
    }

    public interface PoiCallback {
        void onResult(List<PoiInfo> poiInfos);
    }

    public interface ReverseGeocodeCallback {
        void onResult(ReverseGeoCodeResult reverseGeocodeResult);
    }

    public interface MapStatusCallback {
         void onStatusChange(MapStatus mapStatus, int statusCode);
    }

    /**
     * zoom is widened to the float level the SDK takes, and the move is animated rather than
     * instant.
     */
    public static void moveToZoom(BaiduMap baiduMap, LatLng latLng, int zoom) {
        baiduMap.animateMapStatus(
                MapStatusUpdateFactory.newLatLngZoom(latLng, zoom)
        );
    }

    /**
     * Same as moveToZoom with a fixed level of 16.
     */
    public static void moveTo(BaiduMap baiduMap, LatLng latLng) {
        baiduMap.animateMapStatus(
                MapStatusUpdateFactory.newLatLngZoom(latLng, 16)
        );
    }

    /**
     * Markers are drawn with z-index 9, and obj travels with the marker so that code handling the
     * marker can read it back from its extra info.
     */
    public static void addMarker(BaiduMap baiduMap, LatLng latLng, Bitmap bitmap, Serializable obj) {
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
        OverlayOptions options = new MarkerOptions()
                .position(latLng)
                .icon(markerIcon)
                .zIndex(9);
        // 在地图上添加Marker到 bundle
        Marker marker  = (Marker) baiduMap.addOverlay(options);
        // The bundle key "mark" is what readers must use to get obj back.
        Bundle bundle = new Bundle();
        bundle.putSerializable("mark", obj);
        marker.setExtraInfo(bundle);
    }

    /**
     * bottom is passed as the window's vertical offset from latLng, and view is shown as the
     * window's content.
     */
    public static void showInfoWindow(BaiduMap baiduMap,LatLng latLng, View view, int bottom){
        // 弹出一个提示View
        baiduMap.showInfoWindow(
                new InfoWindow(
                        view,
                        latLng,
                        bottom
                )
        );
    }

    /**
     * Stores the callback and attaches the single shared listener below; that listener forwards
     * map status with code 1 at the start, 2 while changing and 3 at the finish.
     */
    public static void setMapStatusCallback(MapStatusCallback callback, BaiduMap baiduMap) {
        mapStatusCallback = callback;
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
    }

    public static MapStatusCallback getMapStatusCallback(){
        return mapStatusCallback;
    }

    /**
     * The client is built only once, with bd09ll coordinates, address, location description,
     * nearby POI list, high-accuracy mode with GPS, and a fix every 1000 ms. Every call then
     * starts it and requests a fix. The receiver registered is the one that exists when the client
     * is first built.
     */
    public static void startLocation(Context context) {
        if (locationClient == null) {
            locationClient = new LocationClient(context);
            locationClient.registerLocationListener(locationReceiver);
            LocationClientOption locationClientOption = new LocationClientOption();
            locationClientOption.setCoorType("bd09ll");
            locationClientOption.setIsNeedAddress(true);
            locationClientOption.setIsNeedLocationDescribe(true);
            locationClientOption.setIsNeedLocationPoiList(true);
            locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            locationClientOption.setOpenGps(true);
            // A 1000 ms scan span makes fixes repeat every second, so continuous mode keeps
            // reporting until something stops the client.
            locationClientOption.setScanSpan(1000);
            locationClient.setLocOption(locationClientOption);
        }
        locationClient.start();
        locationClient.requestLocation();
    }

    /**
     * Sets the callback, receiver and mode before starting, because startLocation registers the
     * receiver. A later init creates a new receiver that is not registered, but the registered one
     * still reads the current static callback and mode.
     */
    public static void init(LocationCallback callback, Context context, boolean oneShot) {
        MapHelper.locationCallback = callback;
        locationReceiver = new LocationReceiver();
        MapHelper.oneShot = oneShot;
        startLocation(context);
    }

    public static void searchPoi(PoiCallback callback, String city, String keyword) {
        poiCallback = callback;
        searchPoiInCity(city, keyword);
    }

    public static void searchPoiInCity(String city, String keyword) {
        // A null city falls back to a default name taken from string resources.
        if (city == null) {
            city = AppState.getInstance().getApplicationContext().getString(StringIds.common_string_80);
        }
        // Each search uses a new PoiSearch and listener, and asks for page number 1 with up to 100
        // results.
        PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new PoiSearchListener());
        PoiCitySearchOption poiSearchOption = new PoiCitySearchOption();
        poiSearchOption.keyword(keyword);
        poiSearchOption.city(city);
        poiSearchOption.pageCapacity(100);
        poiSearchOption.pageNum(1);
        poiSearch.searchInCity(poiSearchOption);
    }

    public static void reverseGeocodeWith(ReverseGeocodeCallback callback, LatLng latLng) {
        reverseGeocodeCallback = callback;
        reverseGeocode(latLng);
    }

    public static void reverseGeocode(LatLng latLng) {
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
        }
        // The listener is replaced on every call; the result goes to whatever callback is stored
        // when it arrives.
        geoCoder.setOnGetGeoCodeResultListener(new ReverseGeocodeListener());
        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
        option.location(latLng);
        geoCoder.reverseGeoCode(option);
    }

    public static class PoiSearchListener implements OnGetPoiSearchResultListener {

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // The full result is logged as JSON before the POI list is handed over. Any exception,
            // including one thrown by the callback itself, leads to a second call with null
            // instead of a list.
            try {
                Gson gson = new Gson();
                String temp = gson.toJson(poiResult);
                DebugLog.logDebug("logN",temp);
                getPoiCallback().onResult(poiResult.getAllPoi());
            } catch (Exception e) {
                DebugLog.logDebug("logN", e.toString());
                getPoiCallback().onResult(null);
            }
        }

        /**
         * Only city search results are used; detail and indoor results are ignored.
         */
        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    }

    public static class ReverseGeocodeListener  implements OnGetGeoCoderResultListener {

        /**
         * Forward geocoding results are ignored; only reverse results are forwarded.
         */
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // Exceptions from the callback, or from no callback being stored, are only logged.
            try {
                getReverseGeocodeCallback().onResult(reverseGeoCodeResult);
            } catch (Exception exception) {
                Log.d("Exception", exception.toString());
            }
        }
    }

    public static class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location or one at exactly 0,0 is treated as no fix and dropped.
            if (location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
                return;
            }
            // The client is stopped before delivery, and the fix is delivered only when the client
            // exists.
            if (MapHelper.isOneShot()) {
                if (locationClient != null){
                    locationClient.stop();
                    // 调用回调方法
                    if (MapHelper.getLocationCallback() != null) {
                        MapHelper.getLocationCallback().onLocation(location);
                    }
                }
            } else {
                // In continuous mode, every accepted fix is delivered and the client keeps
                // running.
                if (MapHelper.getLocationCallback() != null) {
                    MapHelper.getLocationCallback().onLocation(location);
                }
            }
        }
    }

    /**
     * 地图状态变化监听器
     * 地图状态改变相关接口（包括手势操作和地图动画设置改变状态的接口），需要实现OnMapStatusChangeListener接口
     * 实现这个接口可以由开发者获取地图状态参数
     */
    public static BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {

        /**
         * 地图状态改变开始回调（带原因），不做处理
         * @param status   地图状态改变开始时的地图状态
         * @param reason   地图状态改变的原因
         */
        public void onMapStatusChangeStart(MapStatus status, int reason){}

        /**
         * 地图状态改变开始回调，不带原因
         * @param status   地图状态改变开始时的地图状态
         */
        public void onMapStatusChangeStart(MapStatus status){
            // Only these three methods forward status, with codes 1, 2 and 3; the start variant
            // that takes a reason forwards nothing.
            MapHelper.getMapStatusCallback().onStatusChange(status, 1);
        }

        /**
         * 地图状态变化中
         * @param status   当前地图状态
         */
        public void onMapStatusChange(MapStatus status){
            MapHelper.getMapStatusCallback().onStatusChange(status, 2);
        }

        /**
         * 地图状态改变结束
         * @param status   地图状态改变结束后的地图状态
         */
        public void onMapStatusChangeFinish(MapStatus status){
            MapHelper.getMapStatusCallback().onStatusChange(status, 3);
        }
    };

}
