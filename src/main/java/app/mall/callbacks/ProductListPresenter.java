/*
 * Loads a filtered, paged product list and its filter options through MallRepository2 and reports
 * them to a ShaixuanPopView. requestStoreInfo shows a cached list on its first call, then loads
 * page 1; requestFavorite loads the page after the last successful one; requestUnfavorite fetches
 * filter conditions. Both page paths go through loadPage, which hides the loading indicator,
 * merges results into the shared products list and caches that list under the params' string form.
 * destroy drops the view and clears the subscriptions in disposables.
 */
package app.mall.callbacks;

import io.reactivex.disposables.CompositeDisposable;

import app.common.util.CacheStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.mall.net.MallRepository2;

import android.app.Activity;
import android.widget.Toast;

import com.shop.app.base.fragment.mall.model.BaseProductEntity;
import com.shop.app.mall.bean.ShaixuanPopBean;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.im.model.base.ResponseBody;

import app.net.rx.ApiObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.calberel.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品列表Presenter
 */
public class ProductListPresenter implements StoreView {
    public MallRepository2 repository;
    public Activity activity;
    public ShaixuanPopView view;
    public CompositeDisposable disposables;
    public CacheStore cache;
    public Gson gson;
    public List<ProductEntity> products;
    /**
     * Last page loaded successfully; loadPage sets it only on success, so requestFavorite can
     * compute the next one from it.
     */
    public int page;
    /**
     * True until the first requestStoreInfo call, so the cache is read at most once per instance.
     */
    public boolean firstLoad;

    public ProductListPresenter(Activity activity, ShaixuanPopView view) {
        this.repository = new MallRepository2();
        this.page = 1;
        this.gson = new Gson();
        this.products = new ArrayList<>();
        this.firstLoad = true;
        this.disposables = new CompositeDisposable();
        this.activity = activity;
        this.view = view;
        this.cache = CacheStore.get(activity);
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        this.view = null;
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void requestStoreInfo(final Map<String, Object> params) {
        if (firstLoad) {
            // The key is the map's string form, the same key loadPage writes under, so any "page"
            // entry already in the map becomes part of it.
            String cached = cache.getAsString(params.toString());
            if (cached != null && cached.length() > 4) {
                List<ProductEntity> cachedData = (List<ProductEntity>) gson.fromJson(cached,
                        new TypeToken<List<ProductEntity>>() {
                        }.getType());
                products = cachedData;
                view.showProducts(cachedData);
            }
            firstLoad = false;
        }
        page = 1;
        loadPage(params, 1);
    }

    /**
     * Loads the next page. The counter is advanced only when the request succeeds, so a failed
     * page is requested again next time.
     */
    @Override
    public void requestFavorite(Map<String, Object> params) {
        // E.g. with page 3 this asks for page 4; page becomes 4 only when that response is ok.
        int nextPage = page + 1;
        loadPage(params, nextPage);
    }

    @Override
    public void requestUnfavorite(Map<String, Object> params) {
        repository.getFilterConditions(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ResponseBody<ShaixuanPopBean>>(activity, disposables) {
                    @Override
                    public void handleResult(ResponseBody<ShaixuanPopBean> result) {
                        // The indicator is hidden before the result check, so it goes away for ok
                        // and not-ok replies alike; a not-ok reply passes null to showFilter.
                        view.hideLoading();
                        if (result.isOk()) {
                            ShaixuanPopBean filterData = result.getData();
                            view.showFilter(filterData);
                        } else {
                            view.showFilter(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.showError();
                    }
                });
    }

    public final void loadPage(final Map<String, Object> params, final int pageNum) {
        // Writes the page number into the caller's map, so the map stays changed for later calls
        // and its string form, used as the cache key, differs per page.
        params.put("page", pageNum + "");
        repository.getProductList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ResponseBody<BaseProductEntity>>(activity, disposables) {
                    @Override
                    public void handleResult(ResponseBody<BaseProductEntity> result) {
                        view.hideLoading();
                        // On a not-ok reply only the indicator is hidden; page, products and cache
                        // stay unchanged.
                        if (result.isOk()) {
                            page = pageNum;
                            if (pageNum == 1) {
                                products.clear();
                            }
                            BaseProductEntity pageData = result.getData();
                            // A later page that comes back null or empty triggers a short toast
                            // from a string resource; page 1 never does, even when empty.
                            if (pageNum > 1 && (pageData.getData() == null || pageData.getData().size() < 1)) {
                                Toast.makeText(activity, activity.getString(R.string.mall_148), Toast.LENGTH_SHORT).show();
                            }
                            if (pageData.getData() != null) {
                                products.addAll(pageData.getData());
                            }
                            // The cache holds the whole merged list, not just this page.
                            cache.put(params.toString(), gson.toJson(products));
                            view.showProducts(products);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.showError();
                    }
                });
    }
}
