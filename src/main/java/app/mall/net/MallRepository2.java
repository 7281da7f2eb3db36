/*
 * Wraps mall and supply HTTP endpoints as RxJava observables built on one Retrofit OrderApi proxy.
 * Every call first passes the caller's map through RequestParams.buildParams. Typed calls then
 * post to a named path and let RequstData.praseData parse the reply into a ResponseBody of a given
 * type. Raw calls invoke a dedicated OrderApi method and return its BaseEntity. Each returned
 * observable subscribes on the IO scheduler.
 */
package app.mall.net;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.reflect.TypeToken;

import app.api.user.RequestParams;

import com.shop.app.base.fragment.mall.model.BaseMall;
import com.shop.app.base.fragment.mall.model.BaseProductEntity;
import com.shop.app.mall.bean.BaseAdverEntity;
import com.shop.app.mall.bean.BasePopBean;
import com.shop.app.mall.bean.BusinessBean;
import com.shop.app.mall.bean.POPBean;
import com.shop.app.mall.bean.ShaixuanPopBean;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.fragment.mall.model.FankuiListBaen;
import common.app.base.fragment.mall.model.NavBean;
import com.shop.app.taobaoke.tbkbasemall.model.NoticeBean;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.model.base.RequstData;
import common.app.im.model.base.ResponseBody;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class MallRepository2 {

    /**
     * Retrofit proxy created once in the constructor and shared by every request method.
     * requestData reaches it as this.api because its own parameter named api shadows this field.
     */
    public OrderApi api;

    /**
     * Builds the outgoing parameter map from each caller map; one instance serves all calls.
     */
    public RequestParams signer = new RequestParams();

    /**
     * Needs the HttpMethods singleton to already hold a configured Retrofit instance, since the
     * proxy is created from it here.
     */
    public MallRepository2() {
        api = HttpMethods.getInstance().getRetrofit().create(OrderApi.class);
    }

    /**
     * The path string selects the endpoint for postToUrl, and the Type tells praseData what to
     * parse the reply into. The caller must pick T to match that Type, since nothing here checks
     * that they agree.
     */
    public <T> Observable<T> requestData(Map<String, Object> params_, String api, Type type) {
        // buildParams runs on the calling thread as soon as the method is invoked, before
        // subscribeOn takes effect, so building parameters is not moved onto the IO scheduler.
        Map<String, Object> params = signer.buildParams(params_);
        // The built parameters and the path are passed along with the request observable, giving
        // praseData the request details as well as the response.
        return RequstData.praseData(this.api.postToUrl(api, params), params, api, type);
    }

    public Observable<ResponseBody<BaseMall>> getMallIndex(Map<String, Object> params_) {
        // The anonymous TypeToken subclass keeps the full generic type, ResponseBody of BaseMall,
        // which a plain class literal would lose to erasure.
        Type type = new TypeToken<ResponseBody<BaseMall>>(){}.getType();
        // Each request is subscribed on the scheduler returned by Schedulers.io(), so callers
        // choose only where results are observed.
        return this.<ResponseBody<BaseMall>>requestData(params_, "basic/product/IndexTwo", type).subscribeOn(Schedulers.io());
    }

    /**
     * The remaining typed methods repeat the same three steps: capture the response type, post to
     * a fixed path through requestData, and subscribe on IO. Only the path and the type differ.
     */
    public Observable<ResponseBody<BusinessBean>> getSupplyList(Map<String, Object> params_) {
        Type type = new TypeToken<ResponseBody<BusinessBean>>(){}.getType();
        return this.<ResponseBody<BusinessBean>>requestData(params_, "supply/supply/Lists", type).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody<ShaixuanPopBean>> getFilterConditions(Map<String, Object> params_) {
        Type type = new TypeToken<ResponseBody<ShaixuanPopBean>>(){}.getType();
        return this.<ResponseBody<ShaixuanPopBean>>requestData(params_, "basic/product/GetCategoryPropertySearchConditions", type).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody<BaseProductEntity>> getProductList(Map<String, Object> params_) {
        Type type = new TypeToken<ResponseBody<BaseProductEntity>>(){}.getType();
        return this.<ResponseBody<BaseProductEntity>>requestData(params_, "basic/product/Listss", type).subscribeOn(Schedulers.io());
    }

    /**
     * For list replies the element type goes inside the token, here List of NavBean, so Gson
     * parses each element as a NavBean.
     */
    public Observable<ResponseBody<List<NavBean>>> getNavList(Map<String, Object> params_) {
        Type type = new TypeToken<ResponseBody<List<NavBean>>>(){}.getType();
        return this.<ResponseBody<List<NavBean>>>requestData(params_, "basic/nav/Lists", type).subscribeOn(Schedulers.io());
    }

    /**
     * Nested generics are carried the same way: the reply is read as a BasePopBean whose elements
     * are POPBean.
     */
    public Observable<ResponseBody<BasePopBean<POPBean>>> getIndustryList(Map<String, Object> params_) {
        Type type = new TypeToken<ResponseBody<BasePopBean<POPBean>>>(){}.getType();
        return this.<ResponseBody<BasePopBean<POPBean>>>requestData(params_, "basic/industry/Lists", type).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody<List<POPBean>>> getChildAreas(Map<String, Object> params_) {
        Type type = new TypeToken<ResponseBody<List<POPBean>>>(){}.getType();
        return this.<ResponseBody<List<POPBean>>>requestData(params_, "basic/area/GetChildArea", type).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody<BaseAdverEntity>> getAdvertList(Map<String, Object> params_) {
        Type type = new TypeToken<ResponseBody<BaseAdverEntity>>(){}.getType();
        return this.<ResponseBody<BaseAdverEntity>>requestData(params_, "basic/atvert/Lists", type).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody<FankuiListBaen>> getFeedbackList(Map<String, Object> params_) {
        Type type = new TypeToken<ResponseBody<FankuiListBaen>>(){}.getType();
        return this.<ResponseBody<FankuiListBaen>>requestData(params_, "user/feedback/Lists", type).subscribeOn(Schedulers.io());
    }

    public Observable<ResponseBody<NoticeBean>> getNoticeList(Map<String, Object> params_) {
        Type type = new TypeToken<ResponseBody<NoticeBean>>(){}.getType();
        return this.<ResponseBody<NoticeBean>>requestData(params_, "basic/notice/Lists", type).subscribeOn(Schedulers.io());
    }

    /**
     * These methods call the OrderApi method of the same name and return the raw BaseEntity
     * without type parsing.
     */
    public Observable<BaseEntity> getCategoryList(Map<String, Object> params_) {
        // Unlike requestData, these methods skip praseData, so the caller receives the BaseEntity
        // straight from OrderApi and must interpret it itself.
        Map<String, Object> params = signer.buildParams(params_);
        return api.getCategoryList(params).subscribeOn(Schedulers.io());
    }

    /**
     * Each following method repeats the build-then-call pattern; a new raw endpoint needs a
     * matching OrderApi method before it can be wrapped here.
     */
    public Observable<BaseEntity> createQuickOrderQrcode(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.createQuickOrderQrcode(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getInvoiceApplyView(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getInvoiceApplyView(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getProductExtInfo(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getProductExtInfo(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getSupplyOrderList(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getSupplyOrderList(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getSupplyBonusInfo(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getSupplyBonusInfo(params).subscribeOn(Schedulers.io());
    }

    /**
     * Writes such as setFavorite and deleteFavorite take the same path as reads; nothing here
     * retries or caches a result.
     */
    public Observable<BaseEntity> setFavorite(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.setFavorite(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> createSupplyQrcode(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.createSupplyQrcode(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getGroupBuyList(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getGroupBuyList(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getQuickOrderList(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getQuickOrderList(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getInvoiceHeaderLast(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getInvoiceHeaderLast(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> deleteFavorite(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.deleteFavorite(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getShareOrderList(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getShareOrderList(params).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getSupplyIndex(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getSupplyIndex(params).subscribeOn(Schedulers.io());
    }

    /**
     * As in every method here, the parameters are built when the method is called, even if the
     * returned observable is never subscribed.
     */
    public Observable<BaseEntity> applyInvoice(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.applyInvoice(params).subscribeOn(Schedulers.io());
    }
}
