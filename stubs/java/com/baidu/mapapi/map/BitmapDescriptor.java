// Stand-in for the Baidu map SDK's BitmapDescriptor: an image for the map.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
