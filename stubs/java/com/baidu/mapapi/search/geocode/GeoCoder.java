// Stand-in for the Baidu search SDK's GeoCoder (Baidu's search service can't be had): a reverse
// geocode answers from the stand-ins' small table of places (core.Places): the point's address and
// city are those of the nearest place within 2 km, and the places within 2 km follow nearest first;
// a point with none around is "not found". The result comes later on the main thread, as the
// service's would.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.List;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        OnGetGeoCoderResultListener target = listener;
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        List<PoiInfo> near = option.location == null ? List.of() : Places.near(option.location);
        if (!near.isEmpty()) {
            result.error = ReverseGeoCodeResult.ERRORNO.NO_ERROR;
            result.address = near.get(0).address;
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.city = near.get(0).city;
            result.location = option.location;
            result.poiList = near;
        }
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onGetReverseGeoCodeResult(result));
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
