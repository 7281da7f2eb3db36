/*
 * Declares form-encoded POST endpoints for favorites, invoices, quick-order QR codes, group buys,
 * supply data, product extensions and categories, for Retrofit to implement. Each relative path is
 * resolved against the base URL of whichever Retrofit instance builds the proxy, every map entry
 * becomes one form field, and replies pass through that instance's converter into BaseEntity.
 * postToUrl alone takes a full URL per call and returns the raw ResponseBody unconverted.
 */
package app.mall.net;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import common.app.base.fragment.mall.model.BaseEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit rejects a null field map, or a null key or value inside one, with
 * IllegalArgumentException while building the request, so callers must pass a map even when it is
 * empty.
 */
public interface OrderApi {

    // 设置收藏商品
    @FormUrlEncoded
    @POST("user/favorite/SetFavorite")
    Observable<BaseEntity> setFavorite(@FieldMap Map<String, Object> params);

    // 取消收藏商品
    @FormUrlEncoded
    @POST("user/favorite/Delete")
    Observable<BaseEntity> deleteFavorite(@FieldMap Map<String, Object> params);

    // 获取订单申请开票信息
    @FormUrlEncoded
    @POST("user/invoice/InvoiceApplyView")
    Observable<BaseEntity> getInvoiceApplyView(@FieldMap Map<String, Object> params);

    // 申请开票
    @FormUrlEncoded
    @POST("user/invoice/InvoiceApply")
    Observable<BaseEntity> applyInvoice(@FieldMap Map<String, Object> params);

    // 上次的发票抬头
    @FormUrlEncoded
    @POST("user/invoice/HeaderLast")
    Observable<BaseEntity> getInvoiceHeaderLast(@FieldMap Map<String, Object> params);

    /**
     * Ends in the same CreateQrcode segment as createSupplyQrcode; only the user versus supply
     * prefix decides which service answers.
     */
    @FormUrlEncoded
    @POST("user/quickorder/CreateQrcode")
    Observable<BaseEntity> createQuickOrderQrcode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/quickorder/GetQuickOrderList")
    Observable<BaseEntity> getQuickOrderList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("buyer/groupbuy/Lists")
    Observable<BaseEntity> getGroupBuyList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("supply/supply/GetSupplyIndex")
    Observable<BaseEntity> getSupplyIndex(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("supply/electvoucher/GetSupplyOrderList")
    Observable<BaseEntity> getSupplyOrderList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("supply/electvoucher/GetSupplyBonusInfo")
    Observable<BaseEntity> getSupplyBonusInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("supply/shareorder/Lists")
    Observable<BaseEntity> getShareOrderList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("supply/quickorder/CreateQrcode")
    Observable<BaseEntity> createSupplyQrcode(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("basic/product_ext/Info")
    Observable<BaseEntity> getProductExtInfo(@FieldMap Map<String, Object> map);

    /**
     * The whole path string, spelling included, is what the server matches, so it must stay
     * exactly as the server expects.
     */
    @FormUrlEncoded
    @POST("basic/category/Listss")
    Observable<BaseEntity> getCategoryList(@FieldMap Map<String, Object> map);

    //映射到具体的url
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postToUrl(@Url String url, @FieldMap Map<String, Object> map);

}
