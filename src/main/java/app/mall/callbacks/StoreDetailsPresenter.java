/*
 * Loads a store's details for a view, caches them, fetches voucher info and the first order page
 * when the app config enables it, and follows or unfollows the store. start() shows any cached
 * details at once, then shows loading and requests fresh details, which replace both the view and
 * the cache on success. Every request is observed on the Android main thread and registered in one
 * CompositeDisposable, which destroy() disposes after dropping the view. A failed status on a load
 * call shows the server message and finishes the activity.
 */
package app.mall.callbacks;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.common.util.ApiPreferences;
import app.common.util.CacheStore;
import app.update.util.ToastUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.mall.net.MallRepository2;

import app.net.rx.ApiObserver;

import android.app.Activity;

import com.shop.app.mall.bean.ShopElevInfo;
import com.shop.app.mall.bean.ShopElevOrder;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.bean.StoreDetailsBean;
import common.app.pojo.ResultList;
import common.app.pojo.XsyConfigBean;

import java.util.Map;
import java.util.TreeMap;

public class StoreDetailsPresenter implements  AddressSelectListener{
    public StoreDetailsView view;
    /**
     * Collects every request made through ApiObserver so destroy() can dispose them all at once.
     */
    public CompositeDisposable loadingViewModel;
    /**
     * Used to turn each response's generic data payload into typed beans.
     */
    public Gson converter;
    public String uid;
    public Activity activity;
    public MallRepository2 api=new MallRepository2();
    public CacheStore cache;
/**
 * Creates the disposable container and Gson here; the cache is looked up through the given
 * activity.
 */
public StoreDetailsPresenter(Activity activity,StoreDetailsView view,String uid) {
        this.loadingViewModel = new CompositeDisposable();
        this.converter = new Gson();
        this.view = view;
        this.activity=activity;
        this.uid=uid;
        cache = CacheStore.getInstance(activity);
        }
/*商铺信息*/

    public void loadStoreDetails(){
        // TreeMap keeps the request parameters sorted by key.
        Map<String, Object> params = new TreeMap<>();
        params.put("uid", uid+"");
        api.getSupplyIndex(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(activity, loadingViewModel) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        // Loading is hidden before the status check, so it ends on success and
                        // failure alike.
                        view.hideLoading();
                        if (baseEntity.getStatus()==1) {
                            // getData() is written back to JSON and parsed again to turn the
                            // generic payload into a StoreDetailsBean.
                            StoreDetailsBean model = converter.fromJson
                                    (converter.toJson(baseEntity.getData()),StoreDetailsBean.class);
                            // The same JSON is stored under "storeDetails" plus uid, the key
                            // start() reads to show details before the network answers.
                            cache.put("storeDetails"+uid, converter.toJson(baseEntity.getData()));
                            view.showStoreDetails(model);
                        } else {
                           ToastUtil.showDebounced(baseEntity.getInfo());
                            // A store that cannot be loaded closes the screen.
                            activity.finish();

                        }
                    }
                });
    }

    @Override
    public void start() {
        // Cached details render immediately; the request below still runs and overwrites them when
        // it succeeds.
        String cachedValue = cache.get("storeDetails"+uid);
        // A missing value or one of four characters or fewer counts as no cache.
        if (cachedValue != null&&cachedValue.length()>4) {
            StoreDetailsBean storeDetailsBean = converter.fromJson(cachedValue,
                    StoreDetailsBean.class);
            view.showStoreDetails(storeDetailsBean);
        }
        view.showLoading();
        loadData();
        // Runs right after the details request is started, so both can be in flight together.
        checkElectVoucher();
    }

    @Override
    public void destroy() {
        view = null;

        if (loadingViewModel != null) {
            loadingViewModel.dispose();
        }

    }
    public void loadData() {
    loadStoreDetails();
    }
    /**
     * Only elect_voucher equal to 1 triggers the voucher requests; otherwise both sections are
     * cleared by passing null.
     */
    public final void checkElectVoucher() {
        XsyConfigBean model = converter.fromJson(ApiPreferences.getXsyConfig(), XsyConfigBean.class);
        if (model != null && model.getElect_voucher() == 1) {
            loadElevatorData();

        } else {

            view.showOrders(null);
            view.showShopInfo(null);
        }
    }
    public void loadElevatorData(){
        Map<String, Object> params = new TreeMap<>();
        params.put("uid", uid);
        api.getSupplyBonusInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(activity, loadingViewModel) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            ShopElevInfo model = converter.fromJson(converter.toJson(baseEntity.getData()), ShopElevInfo.class);
                            view.showShopInfo(model);
                        } else {
            ToastUtil.showDebounced(baseEntity.getInfo());
                            activity.finish();
                        }
                    }
                });
        // The order list asks for page 1 only, reusing the map that already holds uid.
        params.put("page", "1");
        api.getSupplyOrderList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(activity, loadingViewModel) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        if (baseEntity.getStatus() == 1) {
                            // The TypeToken keeps the generic ResultList<ShopElevOrder> type so
                            // Gson builds typed order elements.
                            ResultList<ShopElevOrder> model = converter.fromJson
                                    (converter.toJson(baseEntity.getData())
                                            , new TypeToken<ResultList<ShopElevOrder>>() {
                                            }.getType());
                            view.showOrders(model.getData());
                        } else {
                            ToastUtil.showDebounced(baseEntity.getInfo());
                            activity.finish();
                        }
                    }
                });

    }
    @Override
    public void onAddressSelected(int type, String address) {
            /*关注店铺*/
        if(type==0) {
            // Type 0 follows the store through setFavorite; any other type unfollows through
            // deleteFavorite, sending the same favType 1 and the id passed in address.
            Map<String, Object> param = new TreeMap<>();
            param.put("favType", "1");
            param.put("favId", address + "");
            api.setFavorite(param)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseEntity>( activity, loadingViewModel) {
                        @Override
                        public void handleResult(BaseEntity baseEntity) {
                            if (baseEntity.getStatus() == 1) {
                                // 1 - type gives the new state: following (type 0) reports 1.
                                view.showStoreError(1-type);

                            } else {
                                // A failed follow only shows the message; the screen stays open,
                                // unlike the load calls.
                                ToastUtil.showDebounced(baseEntity.getInfo());
                            }
                        }
                    });
        }else{
            Map<String, Object> param = new TreeMap<>();
            param.put("favType", "1");
            param.put("favId", address+"");
            api.deleteFavorite(param)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseEntity>(activity, loadingViewModel) {
                        @Override
                        public void handleResult(BaseEntity baseEntity) {
                            if (baseEntity.getStatus() == 1) {
                                // Unfollowing (type 1) reports 1 - 1 = 0.
                                view.showStoreError(1-type);


                            } else {
                                ToastUtil.showDebounced(baseEntity.getInfo());

                            }
                        }
                    });
        }

    }
}
