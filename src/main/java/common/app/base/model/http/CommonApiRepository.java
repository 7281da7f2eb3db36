/*
 * Keeps one shared repository instance whose methods each pair a fixed relative endpoint path with
 * the caller's parameters and a typed ApiNetResponse callback, then hand both to the base class
 * request helpers. Most methods pass the caller's map through unchanged; getXieYi builds its own
 * one-key map, getImgCode sends no parameters, and getXsyConfig uses the GET helper with a
 * caller-supplied URL.
 */
package common.app.base.model.http;

import common.app.base.fragment.mall.model.VersionBean;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.lg4e.entity.Account;
import common.app.pojo.AliOssInfo;
import common.app.pojo.XsyConfigBean;
import common.app.pojo.XsyOssInfo;

import java.util.HashMap;
import java.util.Map;

public class CommonApiRepository extends HttpDataRepositoryBase {
    public static CommonApiRepository mDataRepository;


    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each creating one.
     */
    public static CommonApiRepository getInstance() {
        if (mDataRepository == null) {
            synchronized (CommonApiRepository.class) {
                if (mDataRepository == null) {
                    mDataRepository = new CommonApiRepository();
                }
            }
        }
        return mDataRepository;
    }


    public final String TAG = "ApiDataRepository";
    /**
     * These paths are public non-final instance fields, so code holding the instance can replace
     * them before a request is made.
     */
    public String ALI_OSS_INFO = "user/oss/GetAliOssStsInfo";
    public String GET_IMG_CODE = "user/register/CaptchaSrc";
    public String GET_XIEYI = "user/user/GetAgreement";


    public void getAliOssInfo(Map map, ApiNetResponse<AliOssInfo> apiNetResponse) {
        toRequestApi(ALI_OSS_INFO, map, apiNetResponse);
    }

    public void getImgCode(ApiNetResponse<String> apiNetResponse) {
        toRequestApi(GET_IMG_CODE, null, apiNetResponse);
    }

    // 获取用户信息
    public void getUserInfo(Map map, ApiNetResponse<Account> apiNetResponse) {
        toRequestApi("user/user/GetUserInfo", map, apiNetResponse);

    }

    // 获取XsyConfig
    public void getXsyConfig(String url, ApiNetResponse<XsyConfigBean> apiNetResponse) {
        // Here the caller gives the full address rather than a relative path, and no query
        // parameters are sent.
        toGetApi(url, null, apiNetResponse);

    }

    // 获取XsyOssInfo
    public void getXsyOssInfo(Map map, ApiNetResponse<XsyOssInfo> apiNetResponse) {
        toRequestApi("user/oss/GetOssUploadConf", map, apiNetResponse);

    }

    public void setFollow(Map map, ApiNetResponse<Object> apiNetResponse) {
        toRequestApi("user/fans/Follow", map, apiNetResponse);

    }

    public void getVersion(Map map, ApiNetResponse<VersionBean> apiNetResponse) {
        toRequestApi("basic/version/GetVersion", map, apiNetResponse);

    }

    public void getXieYi(String type, ApiNetResponse<String> apiNetResponse) {
        // The request body carries only the "type" key, set to whatever string the caller passed.
        Map map = new HashMap();
        map.put("type", type);
        toRequestApi(GET_XIEYI, map, apiNetResponse);

    }


}
