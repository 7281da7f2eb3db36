/*
 * RequestQueue reports each Request's result through one of these two methods.
 */
package app.captcha.request;

/**
 * 验证码请求的结果回调：成功时给出响应正文，失败时给出错误说明
 */
public interface RequestCallback {
    void onSuccess(String body);

    void onFailure(String error);
}
