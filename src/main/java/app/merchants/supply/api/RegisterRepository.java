/*
 * Fetches the enterprise entry information from the second server by overriding useRetrofit, so
 * relative paths in this class resolve against that server.
 */
package app.merchants.supply.api;

import com.shop.app.merchants.merchants.beans.EnterInfoBean;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;

import retrofit2.Retrofit;

public class RegisterRepository extends HttpDataRepositoryBase {
    public static RegisterRepository instance;

    /**
     * Creates the shared instance lazily and checks for null again under the class lock.
     */
    public static RegisterRepository getInstance() {
        if (null == instance) {
            synchronized (RegisterRepository.class) {
                if (null == instance) {
                    instance = new RegisterRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取企业入驻信息
     */
    public void getEnterInfo(Map parameterMap, ApiNetResponse<EnterInfoBean> response) {
        super.toRequestApi("user/register/EnterInfo", parameterMap, response);
    }

    @Override
    public Retrofit useRetrofit() {
        // Without this override, the relative path would go through the base class's default
        // Retrofit.
        return mHttpMethods.getSecondServerRetrofit();
    }

}
