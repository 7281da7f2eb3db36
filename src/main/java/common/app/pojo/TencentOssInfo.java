/*
 * Carries upload form values for Tencent Cloud object storage: a policy, host, object key and the
 * q-* signature parts. The hyphenated JSON names are mapped onto legal Java field names through
 * Gson @SerializedName. The getters and setters only pass the values through.
 */
package common.app.pojo;

import com.google.gson.annotations.SerializedName;

public class TencentOssInfo {
    public String policy;
    /**
     * Hyphens can't appear in Java identifiers, so each q-* key is renamed here, and Gson also
     * writes the annotated name, not the field name, when serializing.
     */
    @SerializedName("q-sign-algorithm")
    public String qsignalgorithm;
    @SerializedName("q-ak")
    public String qak;
    @SerializedName("q-key-time")
    public String qkeytime;
    /**
     * host and key have no annotation, so their JSON keys must match these field names exactly,
     * and renaming either field would stop it from being filled.
     */
    public String host;
    public String key;
    @SerializedName("q-signature")
    public String qsignature;
    @SerializedName("q-sign-time")
    public String qsigntime;

    public String getPolicy() {
        return policy;
    }

    public String getQsignalgorithm() {
        return qsignalgorithm;
    }

    public String getQak() {
        return qak;
    }

    public String getQkeytime() {
        return qkeytime;
    }

    public String getHost() {
        return host;
    }

    public String getKey() {
        return key;
    }

    public String getQsignature() {
        return qsignature;
    }

    public String getQsigntime() {
        return qsigntime;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setQsignalgorithm(String qsignalgorithm) {
        this.qsignalgorithm = qsignalgorithm;
    }

    public void setQak(String qak) {
        this.qak = qak;
    }

    public void setQkeytime(String qkeytime) {
        this.qkeytime = qkeytime;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setQsignature(String qsignature) {
        this.qsignature = qsignature;
    }

    public void setQsigntime(String qsigntime) {
        this.qsigntime = qsigntime;
    }
}
