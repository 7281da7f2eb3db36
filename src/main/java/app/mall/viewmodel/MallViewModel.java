/*
 * Exposes the mall requests of MallRepository to the UI as LiveData. Each public method forwards a
 * parameter map to a repository request and, on success, stores the reply in one dedicated
 * MutableLiveData field that screens observe. All fields are created in the constructor, so
 * observers can attach before any request is made. Only loadBrands and loadPromotion replace the
 * failure callbacks; the others leave failure handling to ApiNetResponse.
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

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.mall.bean.QuickOrderEntity;
import common.app.mall.db.City;
import common.app.pojo.Address;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import java.util.List;
import java.util.Map;

public class MallViewModel extends BaseViewModel {
    /**
     * Taken from the shared singleton, so every MallViewModel uses the same repository object.
     */
    public MallRepository repository;

    /**
     * A reply stored by setValue replaces the previous value rather than appending, so for the
     * PageData fields each page loaded replaces the last and observers see only the newest.
     */
    public MutableLiveData<PageData<BrandBean>> brands;
    public MutableLiveData<QuickOrderEntity> quickOrder;
    public MutableLiveData<List<CategoryBean>> categories;
    public MutableLiveData<List<NewCategoryBean>> newCategories;
    public MutableLiveData<List<Address>> addresses;
    public MutableLiveData<List<City>> cities;
    public MutableLiveData<ProductDetailBean> productDetail;
    public MutableLiveData<String> description;
    public MutableLiveData<GuizeBean> promotion;
    public MutableLiveData<ProductDetailSuppluBean> supplyProductInfo;
    /**
     * favoriteAdd, favoriteDelete and cartAdd are typed Object because no method here reads the
     * reply body; the arrival of a value is what marks the action as done.
     */
    public MutableLiveData<Object> favoriteAdd;
    public MutableLiveData<Object> favoriteDelete;
    public MutableLiveData<Object> cartAdd;
    public MutableLiveData<ProductExtBean> productExt;
    public MutableLiveData<PageData<ProductCommandBean>> evaluations;
    public MutableLiveData<String> agreement;
    public MutableLiveData<PageData<ProductEntity>> products;

    /**
     * Creates every LiveData eagerly, so a screen can observe any field right after construction
     * without null checks.
     */
    public MallViewModel(Application application) {
        super(application);
        repository = MallRepository.getInstance();
        brands = new MutableLiveData<>();
        quickOrder = new MutableLiveData<>();
        categories = new MutableLiveData<>();
        newCategories = new MutableLiveData<>();
        addresses = new MutableLiveData<>();
        cities = new MutableLiveData<>();
        productDetail = new MutableLiveData<>();
        description = new MutableLiveData<>();
        promotion = new MutableLiveData<>();
        supplyProductInfo = new MutableLiveData<>();
        favoriteAdd = new MutableLiveData<>();
        favoriteDelete = new MutableLiveData<>();
        cartAdd = new MutableLiveData<>();
        productExt = new MutableLiveData<>();
        evaluations = new MutableLiveData<>();
        agreement = new MutableLiveData<>();
        products = new MutableLiveData<>();
    }

    /**
     * The callback overrides only onSuccess, so a failed detail request leaves productDetail
     * unchanged and failure handling stays with the base ApiNetResponse.
     */
    public void loadProductDetail(Map<String, Object> params) {
        repository.loadProductDetail(params, new ApiNetResponse<ProductDetailBean>(this, true) {
            @Override
            public void onSuccess(ProductDetailBean data) {
                // setValue is the main-thread setter of LiveData, so this callback has to be
                // delivered on the main thread.
                productDetail.setValue(data);
            }
        });
    }

    public void addToCart(Map<String, Object> params) {
        repository.addToCart(params, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                // The reply content is not used further here; storing it signals that the cart
                // request succeeded.
                cartAdd.setValue(data);
            }
        });
    }

    public void deleteFavorite(Map<String, Object> params) {
        repository.deleteFavorite(params, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                favoriteDelete.setValue(data);
            }
        });
    }

    public void loadAddresses(Map<String, Object> params) {
        repository.loadAddresses(params, new ApiNetResponse<List<Address>>(this, true) {
            @Override
            public void onSuccess(List<Address> data) {
                addresses.setValue(data);
            }
        });
    }

    /**
     * Takes a String-valued map, unlike the other methods, which take Object values; the
     * repository accepts a raw Map, so both forms compile.
     */
    public void loadBrands(Map<String, String> params) {
        repository.loadBrands(params, new ApiNetResponse<PageData<BrandBean>>(this, true) {
            @Override
            public void onSuccess(PageData<BrandBean> data) {
                brands.setValue(data);
            }

            // On failure stores null, so observers of brands must treat null as the failure
            // signal, and any page shown earlier is replaced by it.
            @Override
            public void onFaile(String msg, PageData<BrandBean> data, Throwable error) {
                brands.setValue(null);
            }
        });
    }

    public void loadNewCategories(Map<String, Object> params) {
        repository.loadNewCategories(params, new ApiNetResponse<List<NewCategoryBean>>(this, true) {
            @Override
            public void onSuccess(List<NewCategoryBean> data) {
                newCategories.setValue(data);
            }
        });
    }

    public void loadCategories(Map<String, Object> params) {
        repository.loadCategories(params, new ApiNetResponse<List<CategoryBean>>(this, true) {
            @Override
            public void onSuccess(List<CategoryBean> data) {
                categories.setValue(data);
            }
        });
    }


    /**
     * Each reply replaces the last in evaluations; e.g. a second call for another page leaves only
     * that second PageData stored.
     */
    public void loadEvaluations(Map<String, Object> params) {
        repository.loadEvaluations(params, new ApiNetResponse<PageData<ProductCommandBean>>(this, true) {
            @Override
            public void onSuccess(PageData<ProductCommandBean> data) {
                evaluations.setValue(data);
            }
        });
    }

    /**
     * Uses the repository's hot-area request, so cities holds that endpoint's list.
     */
    public void loadCities(Map<String, Object> params) {
        repository.loadHotCities(params, new ApiNetResponse<List<City>>(this, true) {
            @Override
            public void onSuccess(List<City> data) {
                cities.setValue(data);
            }
        });
    }

    /**
     * The description arrives as one String and is stored as is.
     */
    public void loadDesc(Map<String, Object> params) {
        repository.loadDesc(params, new ApiNetResponse<String>(this, true) {
            @Override
            public void onSuccess(String data) {
                description.setValue(data);
            }
        });
    }

    public void loadSupplyProductInfo(Map<String, Object> params) {
        repository.loadSupplyProductInfo(params, new ApiNetResponse<ProductDetailSuppluBean>(this, true) {
            @Override
            public void onSuccess(ProductDetailSuppluBean data) {
                supplyProductInfo.setValue(data);
            }
        });
    }

    public void loadProductExt(Map<String, Object> params) {
        repository.loadProductExt(params, new ApiNetResponse<ProductExtBean>(this, true) {
            @Override
            public void onSuccess(ProductExtBean data) {
                productExt.setValue(data);
            }
        });
    }


    /**
     * As with the other calls, a failed order creation sets nothing here, so within this class
     * quickOrder changes only on success.
     */
    public void createQuickOrder(Map<String, Object> params) {
        repository.createQuickOrder(params, new ApiNetResponse<QuickOrderEntity>(this, true) {
            @Override
            public void onSuccess(QuickOrderEntity data) {
                quickOrder.setValue(data);
            }
        });
    }


    /**
     * The empty onFaile and onError overrides replace the base ApiNetResponse handling for this
     * request, so a failed or erroring promotion load runs none of that handling and leaves
     * promotion at its previous value.
     */
    public void loadPromotion(Map<String, Object> params) {
        repository.loadPromotion(params, new ApiNetResponse<GuizeBean>(this, true) {
            @Override
            public void onFaile(String msg, GuizeBean data, Throwable error) {
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onSuccess(GuizeBean data) {
                promotion.setValue(data);
            }
        });
    }

    /**
     * Stores the agreement text as a plain String; on failure agreement keeps its previous value.
     */
    public void loadAgreement(Map<String, Object> params) {
        repository.loadAgreement(params, new ApiNetResponse<String>(this, true) {
            @Override
            public void onSuccess(String data) {
                agreement.setValue(data);
            }
        });
    }

    /**
     * Uses its own LiveData, separate from favoriteDelete, so an observer can tell an add from a
     * removal by which field emits.
     */
    public void addFavorite(Map<String, Object> params) {
        repository.addFavorite(params, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                favoriteAdd.setValue(data);
            }
        });
    }

}
