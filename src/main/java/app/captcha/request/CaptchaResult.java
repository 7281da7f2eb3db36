package app.captcha.request;

/**
 * Plain mutable holder with no synchronization. Strings are null until set, errorCode starts at 0,
 * and success starts false.
 */
public class CaptchaResult {
    /**
     * The fields are public, so writes can bypass the setters.
     */
    public String challenge;
    public String userInfo;
    public String captchaId;
    public int errorCode;
    public String captchaType;
    public boolean success = false;
    public String validate;
    public String result;
    public String sessionToken;

    public void setCaptchaId(String str) {
        captchaId = str;
    }

    public void setErrorCode(int i) {
        errorCode = i;
    }

    public void setCaptchaType(String str) {
        captchaType = str;
    }

    public void setSuccess(boolean z) {
        success = z;
    }

    public void setSessionToken(String str) {
        this.sessionToken = str;
    }

    public void setChallenge(String str) {
        this.challenge = str;
    }


    public String getSessionToken() {
        return this.sessionToken;
    }

    public String getCaptchaType() {
        return this.captchaType;
    }


    public void setExtraData(String str) {
    }

    public void setValidate(String str) {
        this.validate = str;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setResult(String str) {
        this.result = str;
    }

    public String getValidate() {
        return this.validate;
    }

    public String getChallenge() {
        return this.challenge;
    }

    public void setUserInfo(String str) {
        this.userInfo = str;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getResult() {
        return this.result;
    }

    public String getCaptchaId() {
        return this.captchaId;
    }

    public String getUserInfo() {
        return this.userInfo;
    }
}
