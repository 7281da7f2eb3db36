/*
 * View model for a merchant's freight cost settings. Each method passes its map to the shared
 * FreightRepository with an ApiNetResponse bound to this view model and publishes the success
 * result on its own LiveData. Only onSuccess is overridden, so each LiveData changes only when its
 * call succeeds.
 */
package app.merchants.logistics.costconfig;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import app.merchants.supply.api.FreightRepository;

import android.app.Application;

import com.shop.app.merchants.merchants.beans.LogisticsCostconfigBean;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;
import java.util.TreeMap;

public class LogisticsCostConfigViewModel extends BaseViewModel {
    public FreightRepository model = FreightRepository.getInstance();
    public MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    /**
     * Holds the last loaded configuration for observers to fill the form.
     */
    public MutableLiveData<LogisticsCostconfigBean> costConfig = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateResult = new MutableLiveData<>();

    public LogisticsCostConfigViewModel(Application application) {
        super(application);
    }

    public void save(Map<String, String> map) {
        model.insertFreight(map, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean result) {
                saveResult.setValue(result);
            }
        });
    }

    public void update(Map<String, String> map) {
        model.updateFreight(map, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean result) {
                updateResult.setValue(result);
            }
        });
    }

    public void loadCostConfig() {
        // The config request sends an empty parameter map.
        model.getFreightConfig(new TreeMap<>(), new ApiNetResponse<LogisticsCostconfigBean>(this, true) {
            @Override
            public void onSuccess(LogisticsCostconfigBean result) {
                costConfig.setValue(result);
            }
        });
    }
}
