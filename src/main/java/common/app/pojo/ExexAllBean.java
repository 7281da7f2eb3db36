package common.app.pojo;

import java.util.Map;

/**用于执行从点出发所有页面的Api*/
public class ExexAllBean {
    public String api;
    public Map<String, Object> param;

    /**
     * Stores the given map itself rather than a copy, so later changes the caller makes to it show
     * through getParam.
     */
    public ExexAllBean(String api, Map<String, Object> param) {
        this.api = api;
        this.param = param;
    }

    public String getApi() {
        return api;
    }

    public Map<String, Object> getParam() {
        return param;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setParam(Map<String, Object> param) {
        this.param = param;
    }
}
