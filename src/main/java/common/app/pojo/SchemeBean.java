/*
 * Holds four string values (scheme, token name, target address and amount text), each public and
 * also reachable through plain getters and setters.
 */
package common.app.pojo;

public class SchemeBean {

    public String scheme;
    public String tokenName;
    public String toAddress;
    /**
     * The amount stays a string, so no number parsing or rounding happens here.
     */
    public String amountStr;

    public String getAmountStr() {
        return amountStr;
    }

    public String getScheme() {
        return scheme;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getTokenName() {
        return tokenName;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }
}
