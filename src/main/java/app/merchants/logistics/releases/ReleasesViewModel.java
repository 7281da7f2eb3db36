package app.merchants.logistics.releases;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import app.merchants.supply.api.FreightRepository;

import android.app.Application;

import com.shop.app.merchants.merchants.beans.LogisticsCostListBean;
import com.shop.app.merchants.merchants.beans.ReleasesPeiZhiBean;

import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;

/**
 * View model for the product release screen, wrapping product and freight calls of the shared
 * FreightRepository. Each method forwards its map with an ApiNetResponse tied to this view model
 * and publishes the success value on one LiveData. Method names do not match the repository calls:
 * submit calls updateProduct, update calls insertProduct, and loadConfig calls addProduct.
 */
public class ReleasesViewModel extends BaseViewModel {
    public FreightRepository model = FreightRepository.getInstance();
    public MutableLiveData<PageData<LogisticsCostListBean>> listResult = new MutableLiveData<>();
    public MutableLiveData<Object> submitResult = new MutableLiveData<>();
    public MutableLiveData<Object> updateResult = new MutableLiveData<>();
    public MutableLiveData<ReleasesPeiZhiBean> configResult = new MutableLiveData<>();
    /**
     * Product description text, never null once set.
     */
    public MutableLiveData<String> messageResult = new MutableLiveData<>();

    public ReleasesViewModel(Application application) {
        super(application);
    }

    public void submit(Map<String, String> map) {
        model.updateProduct(map, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                submitResult.setValue(result);
            }
        });
    }

    /**
     * Takes a raw Map, as loadConfig and update do.
     */
    public void loadMessage(Map map) {
        model.getProductDescription(map, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                // A null description becomes an empty string, so observers can use the text
                // without a null check.
                if (result == null) {
                    messageResult.setValue("");
                } else {
                    // Any other result is published through its toString().
                    messageResult.setValue(result.toString());
                }
            }
        });
    }

    public void loadConfig(Map map) {
        // addProduct's response is read as the release configuration.
        model.addProduct(map, new ApiNetResponse<ReleasesPeiZhiBean>(this, true) {
            @Override
            public void onSuccess(ReleasesPeiZhiBean result) {
                configResult.setValue(result);
            }
        });
    }

    public void loadPage(Map<String, String> map) {
        // Loads freight templates into listResult, the same call the freight list screen uses.
        model.getFreightList(map, new ApiNetResponse<PageData<LogisticsCostListBean>>(this, true) {
            @Override
            public void onSuccess(PageData<LogisticsCostListBean> result) {
                listResult.setValue(result);
            }
        });
    }

    public void update(Map map) {
        // update sends the map to insertProduct and publishes the raw result.
        model.insertProduct(map, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                updateResult.setValue(result);
            }
        });
    }
}
