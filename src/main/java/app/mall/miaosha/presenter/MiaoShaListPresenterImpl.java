/*
 * Loads one page of products from the repository's group-buy list and passes it to the view.
 * loadPage shows loading and sends the page number as a string parameter. On the main thread, it
 * converts the response data into a product-list bean and replaces the stored list. A status other
 * than 1 shows the current list again, with page 1. Errors hide loading and show an error.
 * Requests are subscribed with a composite disposable that destroy disposes.
 */
package app.mall.miaosha.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.Gson;

import android.app.Activity;

import app.mall.net.MallRepository2;
import app.net.rx.ApiObserver;

import com.shop.app.mall.miaosha.bean.MiaoShaProductBean;
import com.shop.app.mall.miaosha.bean.MiaoShaProductListBean;

import common.app.base.fragment.mall.model.BaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MiaoShaListPresenterImpl implements MiaoShaListPresenter{
    private MiaoShaListView view;
    private MallRepository2 api = new MallRepository2();
    private Gson jsonHelper = new Gson();
    /**
     * Replaced wholesale by each successful load, never appended to; it starts empty, so a failing
     * first status shows an empty list.
     */
    private List<MiaoShaProductBean> products = new ArrayList<>();
    private CompositeDisposable subscription = new CompositeDisposable();
    private Activity activity;

    public MiaoShaListPresenterImpl(Activity activity, MiaoShaListView view) {
        this.view = view;
        this.activity=activity;
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void loadPage(final int page) {
        // Page 3 becomes the entry "page" -> "3".
        Map<String, Object> params =  new TreeMap<>();
        params.put("page", "" + page);
        view.showLoading();
        api.getGroupBuyList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(activity,subscription){
                    @Override
                    public void handleResult(BaseEntity result) {
                        view.hideLoading();
                        if(result.getStatus()==1){
                            /*解析数据并替换产品列表*/
                            MiaoShaProductListBean response = jsonHelper.fromJson(jsonHelper.toJson(result.getData()), MiaoShaProductListBean.class);
                            products = response.data;
                            view.showProducts(products, page);
                        }else {
                            // The view receives page 1 here rather than the page that was
                            // requested.
                            view.showProducts(products, 1);
                        }
                        // Reached only for handled results; the error path does not call it.
                        view.onRequestComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets the base observer process the error before the view is updated.
                        super.onError(e);//处理错误
                        view.hideLoading();
                        view.showError();
                    }
                });

    }
}
