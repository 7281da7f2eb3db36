/*
 * Pairs an untyped storage payload with a storage type string; the type getter never returns null.
 */
package common.app.pojo;

import android.text.TextUtils;

public class XsyOssInfo {

    public Object oss_data;
    public String oss_type;

    public Object getOss_data() {
        return oss_data;
    }

    public void setOss_data(Object oss_data) {
        this.oss_data = oss_data;
    }

    public String getOss_type() {
        // Null is replaced by "" and stored, so callers can use string methods on the result.
        if(TextUtils.isEmpty(oss_type)){
            oss_type = "";
        }
        return oss_type;
    }

    public void setOss_type(String oss_type) {
        this.oss_type = oss_type;
    }
}
