/*
 * Both methods pass the caller's map to the HttpMethods singleton and return the map field of the
 * request object it builds, not the input map.
 */
package app.api.user;

import common.app.base.model.http.config.HttpMethods;

import java.util.Map;

public class RequestParams {
    public RequestParams() {}

    public Map<String, Object> buildParams(Map<String, Object> map){
        return HttpMethods.getInstance().getRequest(map).map;
    }
    public Map<String, Object> buildArticleParams(Map<String, Object> map){
        return HttpMethods.getInstance().getArticleRequest(map).map;
    }
}
