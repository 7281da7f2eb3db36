package app.mall.net;

import OooO.OooO00o.OooOo;
import OooO.OooO00o.o00000.OooO00o_2;

import OooO0o0.OooOO0.OooO0O0.o00ooo.OooOO0_2;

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
import common.app.base.fragment.mall.model.NoticeBean;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.model.base.RequstData;
import common.app.im.model.base.ResponseBody;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Mall requests: every call goes through signer.buildParams first, so callers pass only their own
 * fields and the signed map is what gets sent.
 */
public class MallRepository2 {

    public OrderApi api;

    public RequestParams signer = new RequestParams();

    public MallRepository2() {
        // The API object is built once per repository from the shared Retrofit instance.
        api = HttpMethods.getInstance().getRetrofit().create(OrderApi.class);
    }

    /**
     * Posts the signed params to the relative path and parses the body into the given type. The
     * path and the signed params are passed on as well as the call itself.
     */
    public <T> OooOo<T> requestData(Map<String, Object> params_, String api, Type type) {
        Map<String, Object> params = signer.buildParams(params_);
        return RequstData.praseData(this.api.postToUrl(api, params), params, api, type);
    }

    public OooOo<ResponseBody<BaseMall>> getMallIndex(Map<String, Object> params_) {
        // The anonymous subclass keeps the full generic type, including nested lists, so the body
        // can be parsed into it; a plain class literal would lose the type arguments.
        Type type = new OooOO0_2<ResponseBody<BaseMall>>(){}.OooO0o0();
        // Each request is subscribed on the scheduler returned by OooO00o_2.OooO0O0(), so callers
        // choose only where results are observed.
        return this.<ResponseBody<BaseMall>>requestData(params_, "basic/product/IndexTwo", type).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<ResponseBody<BusinessBean>> getSupplyList(Map<String, Object> params_) {
        Type type = new OooOO0_2<ResponseBody<BusinessBean>>(){}.OooO0o0();
        return this.<ResponseBody<BusinessBean>>requestData(params_, "supply/supply/Lists", type).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<ResponseBody<ShaixuanPopBean>> getFilterConditions(Map<String, Object> params_) {
        Type type = new OooOO0_2<ResponseBody<ShaixuanPopBean>>(){}.OooO0o0();
        return this.<ResponseBody<ShaixuanPopBean>>requestData(params_, "basic/product/GetCategoryPropertySearchConditions", type).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<ResponseBody<BaseProductEntity>> getProductList(Map<String, Object> params_) {
        Type type = new OooOO0_2<ResponseBody<BaseProductEntity>>(){}.OooO0o0();
        return this.<ResponseBody<BaseProductEntity>>requestData(params_, "basic/product/Listss", type).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<ResponseBody<List<NavBean>>> getNavList(Map<String, Object> params_) {
        Type type = new OooOO0_2<ResponseBody<List<NavBean>>>(){}.OooO0o0();
        // The body here is a list, so the captured type carries List<NavBean> rather than a
        // wrapper bean.
        return this.<ResponseBody<List<NavBean>>>requestData(params_, "basic/nav/Lists", type).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<ResponseBody<BasePopBean<POPBean>>> getIndustryList(Map<String, Object> params_) {
        Type type = new OooOO0_2<ResponseBody<BasePopBean<POPBean>>>(){}.OooO0o0();
        return this.<ResponseBody<BasePopBean<POPBean>>>requestData(params_, "basic/industry/Lists", type).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<ResponseBody<List<POPBean>>> getChildAreas(Map<String, Object> params_) {
        Type type = new OooOO0_2<ResponseBody<List<POPBean>>>(){}.OooO0o0();
        return this.<ResponseBody<List<POPBean>>>requestData(params_, "basic/area/GetChildArea", type).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<ResponseBody<BaseAdverEntity>> getAdvertList(Map<String, Object> params_) {
        Type type = new OooOO0_2<ResponseBody<BaseAdverEntity>>(){}.OooO0o0();
        return this.<ResponseBody<BaseAdverEntity>>requestData(params_, "basic/atvert/Lists", type).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<ResponseBody<FankuiListBaen>> getFeedbackList(Map<String, Object> params_) {
        Type type = new OooOO0_2<ResponseBody<FankuiListBaen>>(){}.OooO0o0();
        return this.<ResponseBody<FankuiListBaen>>requestData(params_, "user/feedback/Lists", type).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<ResponseBody<NoticeBean>> getNoticeList(Map<String, Object> params_) {
        Type type = new OooOO0_2<ResponseBody<NoticeBean>>(){}.OooO0o0();
        return this.<ResponseBody<NoticeBean>>requestData(params_, "basic/notice/Lists", type).subscribeOn(OooO00o_2.OooO0O0());
    }

    /**
     * These fetch methods call fixed API methods and return the raw BaseEntity without type
     * parsing. The method names do not match the API calls they make, so go by the call, for
     * example fetchSummary calls getCategoryList.
     */
    public OooOo<BaseEntity> fetchSummary(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getCategoryList(params).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> fetchCart(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.createQuickOrderQrcode(params).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> fetchMessages(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getInvoiceApplyView(params).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> fetchProfile(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getProductExtInfo(params).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> fetchOrders(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getSupplyOrderList(params).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> fetchCoupons(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getSupplyBonusInfo(params).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> fetchBanner(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        // fetchBanner sends to setFavorite, and fetchExtraInfo below sends to deleteFavorite.
        return api.setFavorite(params).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> fetchDetail(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.createSupplyQrcode(params).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> fetchAddress(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getGroupBuyList(params).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> fetchStock(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getQuickOrderList(params).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> fetchBaseInfo(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getInvoiceHeaderLast(params).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> fetchExtraInfo(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.deleteFavorite(params).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> fetchRecords(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getShareOrderList(params).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> fetchFavorites(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.getSupplyIndex(params).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> fetchRefunds(Map<String, Object> params_) {
        Map<String, Object> params = signer.buildParams(params_);
        return api.applyInvoice(params).subscribeOn(OooO00o_2.OooO0O0());
    }
}
