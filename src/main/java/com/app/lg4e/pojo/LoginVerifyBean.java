/*
 * Maps the server's flags for which login checks (email, Google, SMS) to show, plus the email,
 * mobile and country code to use.
 */
package com.app.lg4e.pojo;

import com.google.gson.annotations.SerializedName;

public class LoginVerifyBean {
    @SerializedName("is_show_email")
    public int checkEmail;
    public String email;
    @SerializedName("is_show_google")
    public int checkGoogle;
    public String country_code;
    @SerializedName("is_show_message")
    public int checkSms;
    public String mobile;
}
