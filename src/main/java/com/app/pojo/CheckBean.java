/*
 * Holds a code string that reads back without a trailing ".0".
 */
package com.app.pojo;

public class CheckBean {

    public String getCode() {
        // Trims and stores the result: "12.0" becomes "12". code must be non-null here.
        if (code.endsWith(".0")) {
            code = code.substring(0, code.length() - 2);
        }
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String code;
}
