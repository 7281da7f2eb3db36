/*
 * Holds the outcome of one captcha request: identifiers, type, challenge, validate and result
 * strings, a session token, user info, an error code and a success flag. Fields are public, and
 * the accessors read and write them directly, so a value set either way is seen both ways. Nothing
 * is validated or copied.
 */
package app.captcha.request;

public class CaptchaResult {
    public String challenge;
    public String userInfo;
    public String captchaId;
    public int errorCode;
    public String captchaType;
    /**
     * Stays false until setSuccess(true). errorCode likewise starts at 0 and every String field at
     * null, so a result that was never filled in reads as failed with code 0 and null strings.
     */
    public boolean success = false;
    public String validate;
    public String result;
    public String sessionToken;

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }


    public String getSessionToken() {
        return this.sessionToken;
    }

    public String getCaptchaType() {
        return this.captchaType;
    }


    public void setExtraData(String extraData) {
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getValidate() {
        return this.validate;
    }

    public String getChallenge() {
        return this.challenge;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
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
