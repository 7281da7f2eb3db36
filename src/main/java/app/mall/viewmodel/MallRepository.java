/*
 * Maps each mall operation to a server path string and forwards the caller's parameter map and
 * typed callback to the inherited toRequestApi. The callback's generic type is what the caller
 * receives as the reply. One shared instance is created lazily through getInstance. The class
 * holds no other state, so its request methods can be called in any order. MallViewModel is the
 * caller in this document and wraps each call in a callback that stores the result in LiveData.
 */
package app.mall.viewmodel;

import com.shop.app.mall.bean.BrandBean;
import com.shop.app.mall.bean.CategoryBean;
import com.shop.app.mall.bean.GuizeBean;
import com.shop.app.mall.bean.NewCategoryBean;
import com.shop.app.mall.bean.ProductCommandBean;
import com.shop.app.mall.bean.ProductDetailBean;
import com.shop.app.mall.bean.ProductDetailSuppluBean;
import com.shop.app.mall.bean.ProductExtBean;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mall.bean.QuickOrderEntity;
import common.app.mall.db.City;
import common.app.pojo.Address;

import java.util.List;
import java.util.Map;

public class MallRepository extends HttpDataRepositoryBase {

    /**
     * Shared instance, null until the first getInstance call creates it.
     */
    public static MallRepository instance;

    public static MallRepository getInstance() {
        // Checks for null once without locking for the common case, then again inside the class
        // lock, so two threads that both saw null create only one repository.
        if (instance == null) {
            synchronized (MallRepository.class) {
                if (instance==null){
                    instance = new MallRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Each method here passes its map on unchanged; the path string alone selects the server
     * operation, and the callback's generic type fixes the reply's shape, e.g. loadBrands expects
     * a paged result while loadCategories expects a plain list.
     */
    public void addToCart(Map map, ApiNetResponse<Object> apiNetResponse) {
        toRequestApi("buyer/cart/Add", map, apiNetResponse);
    }

    public void loadCategories(Map map, ApiNetResponse<List<CategoryBean>> apiNetResponse) {
        toRequestApi("basic/category/Lists", map, apiNetResponse);
    }

    public void loadAddresses(Map map, ApiNetResponse<List<Address>> apiNetResponse) {
        toRequestApi("user/address/lists", map, apiNetResponse);
    }

    public void deleteFavorite(Map map, ApiNetResponse<Object> apiNetResponse) {
        toRequestApi("user/favorite/Delete", map, apiNetResponse);
    }

    public void loadBrands(Map map, ApiNetResponse<PageData<BrandBean>> apiNetResponse) {
        toRequestApi("basic/brand/Lists", map, apiNetResponse);
    }

    public void loadNewCategories(Map map, ApiNetResponse<List<NewCategoryBean>> apiNetResponse) {
        toRequestApi("basic/category/Listss", map, apiNetResponse);
    }

    public void loadHotCities(Map map, ApiNetResponse<List<City>> apiNetResponse) {
        toRequestApi("basic/area/GetHotArea", map, apiNetResponse);
    }

    public void loadProductDetail(Map map, ApiNetResponse<ProductDetailBean> apiNetResponse) {
        toRequestApi("supply/product/GetProductDetail", map, apiNetResponse);
    }

    /**
     * The reply is a single String rather than a bean; loadAgreement uses the same form.
     */
    public void loadDesc(Map map, ApiNetResponse<String> apiNetResponse) {
        toRequestApi("basic/product/Desc", map, apiNetResponse);
    }

    public void loadSupplyProductInfo(Map map, ApiNetResponse<ProductDetailSuppluBean> apiNetResponse) {
        toRequestApi("supply/product/GetSupplyProductInfo", map, apiNetResponse);
    }

    public void loadProductExt(Map map, ApiNetResponse<ProductExtBean> apiNetResponse) {
        toRequestApi("basic/product_ext/Info", map, apiNetResponse);
    }

    public void loadPromotion(Map map, ApiNetResponse<GuizeBean> apiNetResponse) {
        toRequestApi("user/promotion/Info", map, apiNetResponse);
    }

    public void createQuickOrder(Map map, ApiNetResponse<QuickOrderEntity> apiNetResponse) {
        toRequestApi("buyer/quickorder/CreateQuickOrder", map, apiNetResponse);
    }

    public void loadAgreement(Map map, ApiNetResponse<String> apiNetResponse) {
        toRequestApi("user/user/GetAgreement", map, apiNetResponse);
    }

    public void addFavorite(Map map, ApiNetResponse<Object> apiNetResponse) {
        toRequestApi("user/favorite/SetFavorite", map, apiNetResponse);
    }

    public void loadEvaluations(Map map, ApiNetResponse<PageData<ProductCommandBean>> apiNetResponse) {
        toRequestApi("buyer/evaluate/GetEvaluationByType", map, apiNetResponse);
    }
}
