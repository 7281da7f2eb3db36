// Stand-in for the Baidu search SDK's PoiSearch (Baidu's search service can't be had): a city search
// answers from the stand-ins' small table of places (core.Places): the places of that city whose
// name contains the keyword, or "not found". The result comes later on the main thread, as the
// service's would.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        OnGetPoiSearchResultListener target = listener;
        PoiResult result = new PoiResult();
        List<PoiInfo> found = Places.inCity(option.city, option.keyword, option.pageCapacity);
        if (!found.isEmpty()) {
            result.error = PoiResult.ERRORNO.NO_ERROR;
            result.allPoi = found;
        }
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onGetPoiResult(result));
        }
        return true;
    }
}
