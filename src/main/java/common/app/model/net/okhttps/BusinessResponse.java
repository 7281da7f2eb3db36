package common.app.model.net.okhttps;

/**
 * OkHttps 的回调：json 为回复中的 data 部分（失败时为 null），what 为发请求时的标记。
 */
public interface BusinessResponse {
    void OnMessageResponse(int what, String json);
}
