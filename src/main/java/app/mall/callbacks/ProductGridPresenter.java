/*
 * Loads a paged product list through MallRepository2 and pushes it to a ProductListView, using a
 * CacheStore entry so earlier results can appear before the network answers. start shows cached
 * products while page is 1 and then calls reloadData, which resets page to 1 and calls
 * clearSelection. clearSelection sends the current page and, on success, merges the result into
 * the shared products list, rewrites the cache and advances page, so calling it again without
 * reloadData fetches the following page. destroy drops the view and clears the subscriptions held
 * in disposables.
 */
package app.mall.callbacks;

import app.common.util.CacheStore;

import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.mall.net.MallRepository2;

import android.app.Activity;

import com.shop.app.base.fragment.mall.model.BaseProductEntity;

import common.app.base.fragment.mall.model.ProductEntity;
import common.app.im.model.base.ResponseBody;

import app.net.rx.ApiObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品网格Presenter
 */
public class ProductGridPresenter implements ShopDetailView {
    public MallRepository2 repository;
    public Activity activity;
    public ProductListView view;
    /**
     * Next page to request; starts at 1, is reset by reloadData and is incremented after each
     * successful response.
     */
    public int page;
    /**
     * The caller's map is mutated: its "page" entry is overwritten before each request, and its
     * string form is part of the cache key.
     */
    public Map<String, Object> params;
    public List<ProductEntity> products;
    public Gson gson;
    public CompositeDisposable disposables;
    public CacheStore cache;

    public ProductGridPresenter(Activity activity, ProductListView view, Map<String, Object> params) {
        this.repository = new MallRepository2();
        this.page = 1;
        this.products = new ArrayList<>();
        this.gson = new Gson();
        this.disposables = new CompositeDisposable();
        this.activity = activity;
        this.view = view;
        this.params = params;
        this.cache = CacheStore.get(activity);
    }

    @Override
    public void start() {
        if (page == 1) {
            String cached = cache.getAsString("gridviewdata" + params);
            // A missing entry, or cached text of four characters or fewer, is ignored.
            if (cached != null && cached.length() > 4) {
                List<ProductEntity> cachedProducts = (List<ProductEntity>)
                        gson.fromJson(cached,
                                new TypeToken<List<ProductEntity>>() {
                                }.getType());
                products = cachedProducts;
                view.showProducts(cachedProducts);
            }
        }
        reloadData();
    }

    @Override
    public void destroy() {
        this.view = null;
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void reloadData() {
        page = 1;
        clearSelection();
    }

    @Override
    public void clearSelection() {
        params.put("page", page + "");
        repository.getProductList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ResponseBody<BaseProductEntity>>(activity, disposables) {
                    @Override
                    public void handleResult(ResponseBody<BaseProductEntity> result) {
                        if (result.isOk()) {
                            // The first page replaces what is shown, including any cached list
                            // from start; later pages append. E.g. page 1 and then page 2, each
                            // with 10 items, leave 20 products.
                            if (page == 1) {
                                products.clear();
                            }
                            BaseProductEntity data = result.getData();
                            // A successful response may omit the page list, e.g. past the last
                            // page; nothing is added then.
                            if (data.getData() != null) {
                                products.addAll(data.getData());
                            }
                            cache.put("gridviewdata" + params, gson.toJson(products));
                            view.showProducts(products);
                            // Only a successful response moves the counter, so after an error or a
                            // not-ok result the same page is requested again.
                            page++;
                        } else {
                            view.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError();
                    }
                });
    }
}
