/*
 * Queries products of one category through AppApiRepository.searchProduct and posts each reply to
 * productEntity. loadProductsByCategory is the first-page shortcut into searchProducts.
 */
package app.viewmodel.product;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.shop.app.base.fragment.mall.model.BaseProductEntity;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;
import java.util.TreeMap;

/**
 * 商品
 */
public class ProductViewModel extends BaseViewModel {

    public AppApiRepository apiRepository;

    public MutableLiveData<BaseProductEntity> productEntity;

    public ProductViewModel(Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
        productEntity = new MutableLiveData<>();
    }

    public void searchProducts(int page,String cid,String recommend) {
        Map<String, Object> map = new TreeMap<>();
        map.put("cid", cid);
        map.put("page", page);
        // stype is stored as the char '7', so the map holds a Character here rather than a String.
        map.put("stype", '7');
        // Every request carries a fixed limit of 100 alongside the caller's page, cid and
        // recommend values.
        map.put("limit", 100);
        map.put("recommend",recommend);
        apiRepository.searchProduct(map, new ApiNetResponse<BaseProductEntity>(this,true) {
            @Override
            public void onSuccess(BaseProductEntity data) {
                productEntity.setValue(data);
            }
        });
    }

    /**
     * 加载商品列表
     **/
    public void loadProductsByCategory(String cid) {
        // Always asks for page 1 with recommend "2"; later pages must call searchProducts
        // directly.
        searchProducts(1,cid,"2");
    }


}
