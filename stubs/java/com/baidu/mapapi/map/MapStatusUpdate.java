// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of centre and zoom (the stand-in keeps the centre).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}
