/*
 * Holds two millisecond timeouts for the captcha WebView, set to 15000 and 10000 by default.
 * GeetestDialog passes timeout to GT3GtWebView.setTimeout and writes webviewTimeout into the page
 * query as its timeout parameter.
 */
package app.captcha.request;

/**
 * webview配置参数
 */
public class ConfigBean {

    /** WebView的超时时间 ms */
    public int timeout = 15000;

    /** webview 超时时间*/
    public int webviewTimeout = 10000;

    /** 默认超时时间 */
    public int getTimeout() {
        return timeout;
    }

    /**
     * 默认超时时间
     * @param timeout 超时时间
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** webview超时时间 */
    public int getWebviewTimeout() {
        return webviewTimeout;
    }

    /**
     * webview超时时间
     * @param webviewTimeout webview超时时间
     */
    public void setWebviewTimeout(int webviewTimeout) {
        this.webviewTimeout = webviewTimeout;
    }

    /**
     * Prints both timeout values on one line, for logging.
     */
    @Override
    public String toString() {
        return "ConfigBean{" +
                "timeout=" + timeout +
                ", webviewTimeout=" + webviewTimeout +
                '}';
    }
}
