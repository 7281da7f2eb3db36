/*
 * Loads one page of MiaoSha products for a ProductListView. loadPage shows the loader, asks
 * MallRepository2 for the page and handles the reply on the Android main thread. A successful
 * reply's data is turned into a MiaoShaProductListBean by writing it back to JSON with Gson and
 * parsing it again. Each subscription is added to a CompositeDisposable, which destroy clears.
 */
package app.miaosha.mvp;

import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.Gson;

import app.mall.net.MallRepository2;
import app.net.rx.ApiObserver;

import android.app.Activity;

import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;
import com.shop.app.mall.miaosha.bean.MiaoShaProductListBean;

import common.app.base.fragment.mall.model.BaseEntity;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ProductListPresenterImpl implements ProductListPresenter {
   public ProductListView view;
   public Activity activity;
   public MallRepository2 api = new MallRepository2();
   public Gson gson = new Gson();
   public CompositeDisposable disposables = new CompositeDisposable();
   public List<MiaoShaProductBean> products;

   public ProductListPresenterImpl(Activity activity, ProductListView view) {
      this.view = view;
      this.activity = activity;
   }

   @Override
   public void loadPage(int page) {
      // The page number is sent as a string under the "page" key.
      Map<String, Object> params = new TreeMap<>();
      params.put("page", "" + page);
      view.showLoading();
      api.getShareOrderList(params).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(activity, disposables) {
         @Override
         public void handleResult(BaseEntity baseEntity) {
            view.hideLoading();
            if (baseEntity.getStatus() == 1) {
               // Round-tripping through JSON converts the generic data object into the typed bean.
               MiaoShaProductListBean miaoShaBeanList = gson.fromJson(gson.toJson(baseEntity.getData()), MiaoShaProductListBean.class);
               // Keeps only the most recent page; the page number passed to showProducts tells the
               // view whether to replace or append.
               products = miaoShaBeanList.data;
               view.showProducts(products, page);
            }
            // Called for every reply that reaches handleResult, including those whose status is
            // not 1.
            view.onDataLoaded();
         }

         @Override
         public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            view.showError();
         }
      });
   }

   @Override
   public void start() {

   }

   @Override
   public void destroy() {
      // clear disposes of all pending subscriptions, so no callback reaches the view after
      // destroy, and the container can still take new ones.
      if (disposables != null) {
         disposables.clear();
      }
   }
}
