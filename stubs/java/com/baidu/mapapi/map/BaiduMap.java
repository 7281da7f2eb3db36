// Stand-in for the Baidu map SDK's BaiduMap: nothing is drawn, so map calls change nothing visible;
// the overlays, the info window shown and the marker listener are kept (a test taps a marker
// through it); an animated move sets the centre and, once done (on the main looper), tells the
// status listener; the map never gets tapped by itself.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public final List<Overlay> overlays = new ArrayList<>();
    public InfoWindow infoWindow;
    public OnMarkerClickListener markerClickListener;
    public OnMapStatusChangeListener statusListener;
    private MapStatus status = new MapStatus(null);

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Marker marker = new Marker();
        overlays.add(marker);
        return marker;
    }

    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update.target != null) status = new MapStatus(update.target);
        MapStatus moved = status;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (statusListener == null) return;
            statusListener.onMapStatusChangeStart(moved, 3);
            statusListener.onMapStatusChange(moved);
            statusListener.onMapStatusChangeFinish(moved);
        });
    }

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void showMapPoi(boolean show) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }
}
