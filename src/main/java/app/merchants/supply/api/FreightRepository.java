/*
 * Wraps the supplier back-end calls for freight, product, store settings, user and report data
 * behind one shared instance. Each method hands its parameter map and callback to the inherited
 * toRequestApi together with a fixed address. The addresses come in three forms: bare relative
 * paths for the freight endpoints, full ApiUrls constants that carry a server root, and a Common
 * constant for the product description. No method here inspects the map or the result; both are
 * left to the base class and the callback.
 */
package app.merchants.supply.api;

import com.shop.app.merchants.merchants.beans.EnterInfoBean;
import com.shop.app.merchants.merchants.beans.LogisticsCostListBean;
import com.shop.app.merchants.merchants.beans.LogisticsCostconfigBean;
import com.shop.app.merchants.merchants.beans.OperationReportBean;
import com.shop.app.merchants.merchants.beans.RegionBean;
import com.shop.app.merchants.merchants.beans.ReleasesPeiZhiBean;
import com.shop.app.merchants.merchants.beans.StoreSettingsBean;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;
import common.app.model.net.okhttps.Common;

import java.util.List;
import java.util.Map;

public class FreightRepository extends HttpDataRepositoryBase {
    /**
     * Public and writable, so code elsewhere can replace the shared instance that getInstance
     * returns.
     */
    public static FreightRepository instance;

    /**
     * Creates the instance lazily under the class lock. The second null check stops a thread that
     * waited on the lock from building another instance after the first thread has finished.
     */
    public static FreightRepository getInstance() {
        if (null == instance) {
            synchronized (FreightRepository.class) {
                if (null == instance) {
                    instance = new FreightRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取企业入驻信息
     */
    public void getEnterInfo(Map parameterMap, ApiNetResponse<EnterInfoBean> response) {
        // Same endpoint as RegisterRepository.getEnterInfo: this class does not override useRetrofit,
        // so the full address on the second server (ApiUrls.baseUrl2) is passed instead of a relative path.
        super.toRequestApi(ApiUrls.registerInfoUrl, parameterMap, response);
    }

    /**
     * 获取物流区域
     *
     * @param parameterMap
     * @param response
     */
    public void getFreightRegions(Map parameterMap, ApiNetResponse<List<RegionBean>> response) {
        // A relative path, unlike the ApiUrls constants, so its server root comes from whatever
        // Retrofit the base class supplies.
        super.toRequestApi("supply/freight/FreightRegion", parameterMap, response);
    }

    /**
     * 获取运费配置
     *
     * @param parameterMap
     * @param apiNetResponse
     */

    public void getFreightConfig(Map parameterMap, ApiNetResponse<LogisticsCostconfigBean> apiNetResponse) {
        super.toRequestApi("supply/freight/FreightConfig", parameterMap, apiNetResponse);
    }

    /**
     * 获取物流费用列表
     *
     * @param parameterMap
     * @param response
     */
    public void getFreightList(Map parameterMap, ApiNetResponse<PageData<LogisticsCostListBean>> response) {
        super.toRequestApi("supply/freight/FreightList", parameterMap, response);
    }

    /**
     * Posts to supply/product/Insert, a different endpoint from addProduct's supply/product/Add.
     */
    public void insertProduct(Map parameterMap, ApiNetResponse<Object> response) {
        super.toRequestApi(ApiUrls.productInsertUrl, parameterMap, response);
    }


    public void updateProduct(Map parameterMap, ApiNetResponse<Object> response) {
        super.toRequestApi(ApiUrls.productUpdateUrl, parameterMap, response);
    }

    /**
     * 获取商品说明
     */
    public void getProductDescription(Map parameterMap, ApiNetResponse<Object> response) {
        // Common.SHANGPINMIAOSHU comes from common.app.model.net.okhttps, so its address is set
        // there rather than in ApiUrls.
        super.toRequestApi(Common.SHANGPINMIAOSHU, parameterMap, response);
    }

    /**
     * 获取用户信息
     *
     * @param parameterMap
     * @param response
     */
    public void getUserInfo(Map parameterMap, ApiNetResponse<UserInfo> response) {
        super.toRequestApi(ApiUrls.userInfoUrl, parameterMap, response);
    }


    /**
     * 获取供应商设置
     *
     * @param parameterMap
     * @param response
     */
    public void getStoreSettings(Map parameterMap, ApiNetResponse<StoreSettingsBean> response) {
        // Reads the store settings from supply/supply/GetSupplyInfo and delivers them to the
        // callback as StoreSettingsBean.
        super.toRequestApi(ApiUrls.supplyInfoUrl, parameterMap, response);
    }

    /**
     * 获取物流费用详情
     *
     * @param parameterMap
     * @param response
     */
    public void getFreightInfo(Map parameterMap, ApiNetResponse<LogisticsCostListBean> response) {
        super.toRequestApi("supply/freight/FreightInfo", parameterMap, response);
    }

    /**
     * 获取运营报表
     *
     * @param parameterMap
     * @param response
     */
    public void getOperationReport(Map parameterMap, ApiNetResponse<OperationReportBean> response) {
        super.toRequestApi(ApiUrls.supplyReportUrl, parameterMap, response);
    }

    /**
     * 添加商品
     *
     * @param parameterMap
     * @param apiNetResponse
     */
    public void addProduct(Map parameterMap, ApiNetResponse<ReleasesPeiZhiBean> apiNetResponse) {
        super.toRequestApi(ApiUrls.productAddUrl, parameterMap, apiNetResponse);
    }

    /**
     * 修改物流费用详情
     *
     * @param parameterMap
     * @param response
     */
    public void updateFreight(Map parameterMap, ApiNetResponse<Boolean> response) {
        // The update, insert and delete freight calls each report a Boolean through the callback,
        // and, like the other freight calls, they use relative paths.
        super.toRequestApi("supply/freight/FreightUpdate", parameterMap, response);
    }

    /**
     * 添加物流费用类型
     *
     * @param parameterMap
     * @param response
     */
    public void insertFreight(Map parameterMap, ApiNetResponse<Boolean> response) {
        super.toRequestApi("supply/freight/FreightInsert", parameterMap, response);
    }

    /**
     * 删除费用配置
     *
     * @param parameterMap
     * @param response
     */
    public void deleteFreight(Map parameterMap, ApiNetResponse<Boolean> response) {
        // Uses supply/freight/FreightDelete, not ApiUrls.freightDeleteUrl.
        super.toRequestApi("supply/freight/FreightDelete", parameterMap, response);
    }

}
