/*
 * Exception that carries a numeric error code, a display message and a needPush flag alongside the
 * original cause, which the constructor passes to Exception so getCause returns it. The three
 * fields are public and also have getters and setters.
 */
package common.app.base.model.http.exception;

public class ResponseThrowable extends Exception {
    public int code;
    public String errorInfo;
    public boolean needPush;

    public ResponseThrowable(Throwable throwable, String info, int code, boolean needPush) {
        super(throwable);
        this.code = code;
        this.errorInfo = info;
        this.needPush = needPush;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public boolean isNeedPush() {
        return needPush;
    }

    public void setNeedPush(boolean needPush) {
        this.needPush = needPush;
    }

}
