/*
 * Holds the region list for observers: loadRegions asks FreightRepository for regions and
 * publishes the result on the regions LiveData.
 */
package app.merchant.region.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.merchants.supply.api.FreightRepository;
import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.shop.app.merchants.merchants.beans.RegionBean;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 地区列表ViewModel
 */
public class RegionViewModel extends BaseViewModel {

    public FreightRepository repository = FreightRepository.getInstance();

    // 地区列表
    public MutableLiveData<List<RegionBean>> regions = new MutableLiveData<>();

    public RegionViewModel(Application application) {
        super(application);
    }

    /**
     * 获取所有地区列表
     */
    public void loadRegions(){
        // The map is sent empty; only onSuccess is overridden here, so regions is updated only
        // when the request succeeds.
        Map params = new TreeMap();
        repository.getFreightRegions(params, new ApiNetResponse<List<RegionBean>>(this, true) {
            @Override
            public void onSuccess(List<RegionBean> data) {
                regions.setValue(data);
            }
        });
    }

}
