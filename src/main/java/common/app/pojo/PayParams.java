/*
 * Payment parameters filled from JSON by Gson, with some keys renamed through @SerializedName, and
 * one helper that turns the mini-program type text into a number.
 */
package common.app.pojo;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

/**
 * <b>功能描述：</b>在线支付参数 <br>
 */
public class PayParams {
    public String payWayName; // 支付方式name
    public String out_trade_no;
    @SerializedName("pay_str")
    public String orderInfo;
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * "package" is a Java reserved word, so the JSON key is mapped onto packageValue.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String path;
    public String miniProgramType;
    public String serverMode;
    public String url;

    public int need_code;
    public int version;

    public String pay_link; // 支付链接
    public String pay_name;

    public String ids;
    public String gd_id;
    public String data;
    public String tn;

    /**
     * Null or empty text gives 0, and any other text goes to Integer.parseInt, which throws
     * NumberFormatException on non-numeric input such as "a".
     */
    public int getMiniProgramType() {
        if (!TextUtils.isEmpty(miniProgramType))
            return Integer.parseInt(miniProgramType);
        else
            return 0;
    }
}
