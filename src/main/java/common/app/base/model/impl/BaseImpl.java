/*
 * Base for model classes that make network calls. The constructor takes two Retrofit instances, a
 * general one and an IM one, from the HttpMethods singleton, and the getRequest overloads hand a
 * bean, parallel key and value arrays, or a map to that same singleton to build a Request.
 */
package common.app.base.model.impl;

import common.app.base.model.http.bean.Request;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.pojo.BaseBean;

import java.util.Map;

import retrofit2.Retrofit;

public class BaseImpl {

    public Retrofit mRetrofit = null;
    public Retrofit mImRetrofit = null;

    public BaseImpl() {
        mRetrofit = HttpMethods.getInstance().getRetrofit();
        mImRetrofit = HttpMethods.getInstance().getIMRetrofit();
    }

    public Request getRequest(BaseBean bean) {
        return HttpMethods.getInstance().getRequest(bean);
    }
    public Request getRequest(String[] keys, String[] values) {
        return HttpMethods.getInstance().getRequest(keys, values);
    }
    public Request getRequest(Map requestMap) {
        return HttpMethods.getInstance().getRequest(requestMap);
    }


}
