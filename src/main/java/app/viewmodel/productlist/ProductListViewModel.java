/*
 * Runs keyword product searches through AppApiRepository.searchProduct and posts each page of
 * results to productEntity. searchProducts starts at page 1, while getMoreProductsList is called
 * directly for later pages with the same keyword. Each reply replaces the previous value, so
 * merging pages is left to the observer.
 */
package app.viewmodel.productlist;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.shop.app.base.fragment.mall.model.BaseProductEntity;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;
import java.util.TreeMap;

public class ProductListViewModel extends BaseViewModel {

    public AppApiRepository apiRepository;

    public MutableLiveData<BaseProductEntity> productEntity;

    public ProductListViewModel(Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
        productEntity = new MutableLiveData<>();
    }

    /**
     * 搜索商品
     */
    public void searchProducts(String keyword) {
        getMoreProductsList(1, keyword);
    }

    public void getMoreProductsList(int page, String keyword) {
        Map<String, Object> map = new TreeMap<>();
        map.put("keyword", keyword);
        map.put("page", page);
        // uid is always sent as an empty string, and stype as the String "7".
        map.put("uid", "");
        map.put("stype", "7");
        apiRepository.searchProduct(map, new ApiNetResponse<BaseProductEntity>(this, true) {
            @Override
            public void onSuccess(BaseProductEntity data) {
                productEntity.setValue(data);
            }
        });
    }


}
