// Stand-in for the Baidu map SDK's InfoWindow: a view shown over a map point.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    public final View view;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
    }
}
