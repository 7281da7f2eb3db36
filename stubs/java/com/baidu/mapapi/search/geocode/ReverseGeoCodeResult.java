// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: address and nearby places of a point
// (empty here: the lookup never finds anything).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String city;
    }

    public String getAddress() {
        return null;
    }

    public AddressComponent getAddressDetail() {
        return null;
    }

    public LatLng getLocation() {
        return null;
    }

    public List<PoiInfo> getPoiList() {
        return null;
    }
}
