/*
 * Holds the supply-side request addresses as string constants, each built once at class
 * initialisation by prefixing a path with one of two server roots taken from HttpMethods. Most
 * entries use baseUrl, while registerInfoUrl and baseRegisterUrl use baseUrl2. The last group are
 * aliases that give an existing address under the names pages use, so changing a base entry also
 * changes every alias built from it.
 */
package app.merchants.supply.api;

import common.app.base.model.http.config.HttpMethods;

public class ApiUrls {
    public static final String baseUrl = HttpMethods.BASE_URL;
    public static final String baseUrl2 = HttpMethods.BASE_URL2;
    /**
     * Full addresses such as these can be passed straight to toRequestApi in place of a relative
     * path, as FreightRepository does.
     */
    public static final String industryListUrl = baseUrl + "basic/industry/Lists";
    public static final String registerUrl = baseUrl + "user/register/Enter";
    public static final String registerInfoUrl = baseUrl2 + "user/register/EnterInfo";
    /**
     * Same path as registerUrl but on the second server root, so the two constants differ only in
     * their prefix.
     */
    public static final String baseRegisterUrl = baseUrl2 + "user/register/Enter";
    //供应商管理
    public static final String supplyReportUrl = baseUrl + "supply/report/GetSupplyReport";
    public static final String categoryListUrl = baseUrl + "supply/category/Lists";
    public static final String categoryInsertUrl = baseUrl + "supply/category/Insert";
    public static final String categoryUpdateUrl = baseUrl + "supply/category/Update";
    public static final String categoryDeleteUrl = baseUrl + "supply/category/Delete";
    public static final String productListUrl = baseUrl + "supply/product/Lists";
    public static final String productCategoryLowerUrl = baseUrl + "supply/product/GetCategoryLower";
    public static final String productSpecByCategoryUrl = baseUrl + "supply/product/GetSpecByCategory";
    public static final String productInsertUrl = baseUrl + "supply/product/Insert";
    public static final String productPriceFieldUrl = baseUrl + "supply/product/GetPriceField";
    public static final String productAddUrl = baseUrl + "supply/product/Add";
    public static final String supplyInfoUrl = baseUrl + "supply/supply/GetSupplyInfo";
    public static final String setSupplyInfoUrl = baseUrl + "supply/supply/SetSupplyInfo";
    public static final String productUpdateUrl = baseUrl + "supply/product/Update";
    public static final String productDeleteUrl = baseUrl + "supply/product/Delete";
    public static final String productOnOffUrl = baseUrl + "supply/product/OnOff";
    public static final String productUpdateCategoryUrl = baseUrl + "supply/product/UpdateScategory";
    public static final String orderListUrl = baseUrl + "supply/sorder/Lists";
    public static final String moneyListUrl = baseUrl + "user/money/Lists";
    /**
     * A buyer path among the supply entries, still prefixed with baseUrl.
     */
    public static final String buyerOrderViewUrl = baseUrl + "buyer/order/view";
    public static final String orderSendUrl = baseUrl + "supply/sorder/Send";
    public static final String orderCloseUrl = baseUrl + "supply/sorder/CloseOrder";
    /**
     * supply/freight/Delete is a different path from supply/freight/FreightDelete, which
     * FreightRepository.deleteFreight calls.
     */
    public static final String freightDeleteUrl = baseUrl + "supply/freight/Delete";
    public static final String productInsertSpecUrl = baseUrl + "supply/product/InsertSpecAndSpecValue";
    public static final String productSpecBySupplyUrl = baseUrl + "supply/product/GetSpecBySupply";
    public static final String productUpdateSpecNameUrl = baseUrl + "supply/product/UpdateSpecName";
    public static final String productDeleteSpecUrl = baseUrl + "supply/product/DeleteSpecAndSpecValue";
    public static final String productInsertSpecValueUrl = baseUrl + "supply/product/InsertSpecValue";
    public static final String productDeleteSpecValueUrl = baseUrl + "supply/product/DeleteSpecValue";
    public static final String refundInfoUrl = baseUrl + "supply/refund/Info";
    /**
     * The refund list, view and logs sit under basic/refund, while the refund actions below sit
     * under supply/refund.
     */
    public static final String refundListUrl = baseUrl + "basic/refund/Lists";
    public static final String refundViewUrl = baseUrl + "basic/refund/View";
    public static final String refundLogsUrl = baseUrl + "basic/refund/Logs";
    public static final String agreeReturnRefundUrl = baseUrl + "supply/refund/AgreeReturnRefund";
    public static final String refuseRefundUrl = baseUrl + "supply/refund/RefuseRefund";
    public static final String refuseConfirmUrl = baseUrl + "supply/refund/RefuseConfirm";
    public static final String sellerSayUrl = baseUrl + "supply/refund/SellerSay";
    public static final String agreeOnlyRefundUrl = baseUrl + "supply/refund/AgreeOnlyRefund";
    public static final String refundConfirmUrl = baseUrl + "supply/refund/Confirm";
    public static final String refuseReasonUrl = baseUrl + "supply/refund/GetRefuseReason";
    public static final String refundGuestbookUrl = baseUrl + "supply/refund/Guestbook";
    public static final String userInfoUrl = baseUrl + "user/user/GetUserInfo";
    // 页面里使用的名称
    public static final String REFUSE_RETURN_GOODS = refuseRefundUrl;
    public static final String REFUSE_REFUND = refuseConfirmUrl;
    public static final String REFUND_REASONS = refuseReasonUrl;
    public static final String PRODUCT_PRICE_FIELD = productPriceFieldUrl;
    public static final String PRODUCT_SPEC_BY_CATEGORY = productSpecByCategoryUrl;
    /**
     * agreeRefundUrl resolves to supply/refund/AgreeOnlyRefund, and confirmReceiveUrl resolves to
     * supply/refund/Confirm.
     */
    public static final String agreeRefundUrl = agreeOnlyRefundUrl;
    public static final String confirmReceiveUrl = refundConfirmUrl;

}
