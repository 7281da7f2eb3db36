/*
 * Fetches a shop's evaluations of one type from buyer/evaluate/GetEvaluationByType one page at a
 * time and keeps every page received so far in one list, which goes to the view after each reply.
 * loadEvaluations resets the type and page and then reuses loadNextPage, so both share one request
 * and merge path. The page counter and the list are shared state: a first-page reply replaces the
 * list, and later replies append to it.
 */
package app.product.evaluate;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.mall.net.MallRepository2;
import app.common.util.CacheStore;
import app.net.rx.ApiObserver;

import com.shop.app.offlineshop.bean.OfflineShopCommandBean;

import common.app.base.model.http.bean.PageData;
import common.app.im.model.base.ResponseBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Presenter for a shop's evaluations screen: loads the shop's evaluations of one type, page by page.
 */
public class EvaluatePresenter implements EvaluateContract{
    public LoadingView view;
    public Activity activity;
    public MallRepository2 repository;
    public String shopId, type = "all";
    /** Next page to ask for; loadEvaluations starts again from page 1. */
    public int page = 1;
    public List<OfflineShopCommandBean> evaluations = new ArrayList<>();
    public CompositeDisposable subscriptions = new CompositeDisposable();

    public EvaluatePresenter(Activity activity, LoadingView loadingView, String shopId) {
        repository = new MallRepository2();
        new Gson();
        new ArrayList();
        this.activity = activity;
        this.view = loadingView;
        this.shopId = shopId;
        CacheStore.init(activity);
    }

    @Override
    public void start() {
        // Only switches the view to its loading state; no request goes out until loadEvaluations
        // is called.
        this.view.showLoading();
    }

    @Override
    public void destroy() {
        // Drops the view and disposes the composite that every request's ApiObserver is given.
        this.view = null;
        subscriptions.dispose();
    }

    @Override
    public void loadEvaluations(String type) {
        // The first load and a pull-to-refresh ask for the evaluations of this type from page 1.
        this.type = type;
        page = 1;
        loadNextPage();
    }

    @Override
    public void loadNextPage() {
        this.view.showLoading();
        // Sends the shop id, the current type and the page as a decimal string, so page 3 becomes
        // "3".
        Map<String, Object> map = new TreeMap<>();
        map.put("supply_id", shopId);
        map.put("type", type);
        map.put("page", "" + page);
        Type pageType = new TypeToken<ResponseBody<PageData<OfflineShopCommandBean>>>(){}.getType();
        repository.<ResponseBody<PageData<OfflineShopCommandBean>>>requestData(map, "buyer/evaluate/GetEvaluationByType", pageType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ResponseBody<PageData<OfflineShopCommandBean>>>(activity, subscriptions) {
                    @Override
                    public void handleResult(ResponseBody<PageData<OfflineShopCommandBean>> result) {
                        if (result.isOk() && result.getData() != null) {
                            // Trace: loadEvaluations("all") with 10 items back clears the list,
                            // adds 10 and sets page to 2; a following loadNextPage with an empty
                            // page leaves 10 items and page 2.
                            if (page == 1) {
                                evaluations.clear();
                            }
                            // The page advances only when this one brought evaluations.
                            if (!result.getData().getData().isEmpty()) {
                                evaluations.addAll(result.getData().getData());
                                page++;
                            }
                        }
                        // The view is told after every reply, failed or not, so it can leave its
                        // loading state; it always gets the same list object.
                        view.showEvaluations(evaluations);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a network or parse error the list and page stay as they were, and the
                        // view is shown the current list.
                        view.showEvaluations(evaluations);
                    }
                });
    }
}
