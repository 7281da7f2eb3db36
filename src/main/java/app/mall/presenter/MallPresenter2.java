/*
 * Drives a mall home screen by first painting cached JSON and then replacing it with fresh network
 * data. start() reads the cache store and renders navs, banners, notices and the product feed,
 * then starts the loads for banners, navs, notices, mall categories, new products and the paged
 * recommended feed. Each load delivers its result to the view on the Android main thread and
 * writes it back to the cache under a fixed key, and the next start() reads several of those keys.
 * reload() and refresh() share the page counter and the accumulated products list. Every
 * subscription joins one CompositeDisposable, and destroy() clears it after dropping the view.
 */
package app.mall.presenter;

import app.common.util.CacheStore;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.resource.ids.ResourceIds;

import app.net.rx.ApiObserver;
import app.mall.net.MallRepository2;

import io.reactivex.disposables.CompositeDisposable;

import android.app.Activity;
import android.widget.Toast;

import com.shop.app.base.fragment.mall.model.BaseMall;
import com.shop.app.base.fragment.mall.model.BaseProductEntity;
import com.shop.app.base.fragment.mall.model.MallBean;
import com.shop.app.mall.bean.BaseAdverEntity;

import common.app.base.fragment.mall.model.NavBean;
import com.shop.app.taobaoke.tbkbasemall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.im.model.base.ResponseBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public  class MallPresenter2 implements MallPresenter{

    private Activity activity;
    private MallView view;
    private MallRepository2 repository = new MallRepository2();
    /**
     * Next feed page to request. It starts at 1 and goes up only after a successful, non-empty
     * page.
     */
    private int page=1;
    /**
     * Recommended feed gathered across pages. It is emptied when a page-1 response arrives and is
     * cached in full under "mallyoulike".
     */
    private List<ProductEntity> products=new ArrayList<>();
    private  List<NavBean> navs=new ArrayList<>();
    /**
     * Each ApiObserver is built with this container, so destroy() can dispose every pending
     * request at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Gson jsonParser = new Gson();
    private CacheStore cacheStore;

    public MallPresenter2(Activity activity, MallView view) {
        this.activity = activity;
        this.view = view;
        cacheStore = CacheStore.get(activity);
    }



    @Override public void  start() {
        try{
            // The cached render runs only while page is 1, so calling start() again after the feed
            // has advanced skips the cache and goes straight to the network.
            if(page==1){


                String menuJson=cacheStore.getAsString("mallmenu");
                // The cached menu gates the whole cached render: with no usable menu, cached
                // banners, notices and products are not shown either.
                if(menuJson != null && menuJson.length()>4) {
                    if(view!=null){
                        // A missing banner or notice entry skips only that part of the cached
                        // render; the network loads below still run.
                        view.showNavs(jsonParser.fromJson(menuJson,new TypeToken<List<NavBean>>(){}.getType()));

                        String bannerJson=cacheStore.getAsString("mallbanner");
                        BaseAdverEntity bannerBean = jsonParser.fromJson(bannerJson, BaseAdverEntity.class);
                        if(bannerBean!=null){
                        view.showAdverts(bannerBean.getMobile_index_slide());
                        // These slot numbers match the ones loadBanners uses, so the cached and
                        // fresh banners land in the same places.
                        view.showBanners(bannerBean.getMobile_index_left_up(), 6);
                        view.showBanners(bannerBean.getMobile_index_left_down(),7);
                        view.showBanners(bannerBean.getMobile_index_right_up(),8);
                        view.showBanners(bannerBean.getMobile_index_right_down(),9);
                        }

                        String noticeJson=cacheStore.getAsString("mallnotice");
                        NoticeBean mallNoticeBean=jsonParser.fromJson(noticeJson, NoticeBean.class);
                        if(mallNoticeBean!=null) view.showNotices(mallNoticeBean.getData());

                        String mallproductJson=cacheStore.getAsString("mallproduct");

                        String youLikeJson=cacheStore.getAsString("mallyoulike");
                        List<ProductEntity>  data=jsonParser.fromJson(youLikeJson,new TypeToken<List<ProductEntity>>(){}.getType());

                        // If "mallyoulike" was never cached, Gson yields null here and
                        // showProducts receives null.
                        view.showProducts(data);
                    }

                }

            }
            // The loads below run whether or not the cache was shown. They are asynchronous, so
            // the cached content stays visible until each response replaces its part.
            loadBanners();
            loadNavs();
            loadNotices();
            loadMall();

            loadNewProducts();

            reload();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * The view is nulled before disposing, and clearing the container disposes every subscription
     * while leaving it reusable.
     */
    @Override  public void  destroy() {
        view = null;
        if(disposables != null){
            disposables.clear();
        }
    }

    /**
     * Resets to the first page so refresh() replaces the feed instead of appending to it.
     */
    public void reload(){
        page=1;
        refresh();
    }

    /**

     recommend:1 推荐
            4 新品上架
     */

    @Override
    public void refresh() {
        Map<String, Object> params = new TreeMap<>();
        // The current page goes out as a string, and refresh() itself never resets it.
        params.put("page", ""+page);
        params.put("recommend", "1");
        params.put("_order", "rand");//随机

        repository.getProductList(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ResponseBody<BaseProductEntity>>(activity, disposables) {
                    @Override public void handleResult(ResponseBody<BaseProductEntity> body) {
                        if(body.isOk()) {
                            // Clearing only for page 1 lets later pages append. For example, page
                            // 1 with 10 items gives 10 products and page 2; page 2 with 10 gives
                            // 20 and page 3; an empty page 3 shows the toast and leaves page at 3.
                            if(page==1){
                                products.clear();
                            }
                            BaseProductEntity data = body.getData();
                            // An empty result past page 1 ends load-more and returns here, so
                            // addAll and showProducts do not run and page is not incremented.
                            if(page>1&&(data.getData()==null||data.getData().size()<1)){
                                Toast.makeText(activity, ""+activity.getString(ResourceIds.app_string_11), Toast.LENGTH_SHORT).show();

                                view.showError();
                                return;
                            }

                            products.addAll(data.getData());
                            view.showProducts(products);

                            // The whole accumulated list is cached, so the next cached render
                            // shows every page loaded so far.
                            cacheStore.put("mallyoulike",jsonParser.toJson(products));
                            page++;
                        }else{
                            // On a failed response the server's message is shown and page stays as
                            // it was, so the next refresh asks for the same page again.
                            Toast.makeText(activity, body.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the view is told the
                        // refresh has ended.
                        super.onError(e);

                        view.onRefreshComplete();//刷新完成
                    }
                });

    }

    public final void loadBanners(){
        Map<String, Object> params = new TreeMap<>();
        // Requests the five slide and corner slots that the handler reads back through the five
        // getters.
        params.put("flag_str", "mobile_index_slide,mobile_index_left_down,mobile_index_left_up,mobile_index_right_down,mobile_index_right_up");
        repository.getAdvertList(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ResponseBody<BaseAdverEntity>>(activity, disposables) {
                    @Override public void handleResult(ResponseBody<BaseAdverEntity> body) {
                        if(body.isOk()) {
                            BaseAdverEntity bannerBean = body.getData();
                            // An exception from a view call skips the remaining calls and the
                            // cache write, and it is printed rather than propagated.
                            try{
                                view.showAdverts(bannerBean.getMobile_index_slide());
                                view.showBanners(bannerBean.getMobile_index_left_up(), 6);
                                view.showBanners(bannerBean.getMobile_index_left_down(),7);
                                view.showBanners(bannerBean.getMobile_index_right_up(),8);
                                view.showBanners(bannerBean.getMobile_index_right_down(),9);

                                cacheStore.put("mallbanner",jsonParser.toJson(bannerBean));
                            }catch(Exception e){
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    public final void loadNavs(){
        Map<String, Object> params = new TreeMap<>();
        params.put("type", "mobile_index");
        // Asks the server for up to 16 navigation entries.
        params.put("limit", "16");
        repository.getNavList(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ResponseBody<List<NavBean>>>(activity, disposables) {
                    @Override public void handleResult(ResponseBody<List<NavBean>> body) {
                        if(body.isOk()) {
                            // The list is replaced wholesale, not merged, so the view and the
                            // cache hold only the latest response.
                            navs.clear();
                            navs.addAll(body.getData());
                            view.showNavs(navs);

                            cacheStore.put("mallmenu",jsonParser.toJson(navs));
                        }
                    }
                });
    }


    /**
     * This request carries recommend=4 with no page parameter, unlike the paged feed in refresh().
     */
    public void loadNewProducts(){
        Map<String, Object> params=new TreeMap<>();
        params.put("recommend", "4");
        repository.getProductList(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ResponseBody<BaseProductEntity>>(activity, disposables) {
                    @Override public void handleResult(ResponseBody<BaseProductEntity> body) {
                        if(body.isOk()) {
                            BaseProductEntity data = body.getData();
                            view.showRecommendProducts(data.getData());

                            cacheStore.put("mallnewproduct",jsonParser.toJson(data.getData()));
                        }else {
                            // The success, failure and error paths all call showRecommendProducts,
                            // so the view hears back on every outcome, with null on the last two.
                            view.showRecommendProducts(null);
                        }
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        view.showRecommendProducts(null);

                    }
                });
    }

    public final void loadNotices() {
        // The notice request sends no parameters.
        TreeMap<String, Object> params = new TreeMap<>();
        repository.getNoticeList(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ResponseBody<NoticeBean>>(activity, disposables) {
                    @Override public void handleResult(ResponseBody<NoticeBean> body) {
                        if(body.isOk()) {
                            NoticeBean data = body.getData();
                            view.showNotices(data.getData());

                            cacheStore.put("mallnotice",jsonParser.toJson(data));
                        }
                    }
                });
    }


    public void  loadMall() {//初始化商品和列表项目
        TreeMap<String, Object> params = new TreeMap<>();
        repository.getMallIndex(params)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ResponseBody<BaseMall>>(activity, disposables) {
                    @Override
                    public void handleResult(ResponseBody<BaseMall> body) {
                        if (body.isOk()) {

                            // The mall response holds the category list and the product count
                            // passed to showMall.
                            List<MallBean> mallBeans= body.getData().getList_category();

                            // A missing list becomes empty so the loop and showMall always get a
                            // list.
                            if(mallBeans==null){
                                mallBeans=new ArrayList();
                            }
                            // This is the same list object as in the response, so removals also
                            // change body.getData().
                            List<MallBean> newmallBeans=mallBeans;
                            // drop categories that have no products
                            for (int i=0;i<newmallBeans.size();i++){
                                if(newmallBeans.get(i).getSub_products()==null||newmallBeans.get(i).getSub_products().size()<1){
                                    newmallBeans.remove(i);
                                    // After a removal the next element shifts down into index i,
                                    // and stepping back re-checks that index. For example, with
                                    // product counts [0, 3], index 0 is removed, i becomes -1 and
                                    // then 0, and the former index 1 is checked.
                                    i--;
                                }
                            }

                            view.showMall(newmallBeans, body.getData().getProduct_count());

                            // Because the filtering changed the response's own list, the cached
                            // mall data holds only the categories that have products.
                            cacheStore.put("mallproduct",jsonParser.toJson(body.getData()));
                        }
                    }
                });
    }


}
