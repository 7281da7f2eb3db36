/*
 * Holds host, key id, policy, signature and object key strings as public fields with accessors.
 * The two key id getters fill each other in, so either name yields a value when only one was
 * supplied.
 */
package common.app.pojo;

import android.text.TextUtils;

public class XsyOssDataBean {

    public String host;
    public String AWSAccessKeyId;
    public String OSSAccessKeyId;
    public String policy;
    public String signature;
    public String key;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    // falls back to the OSS key id when the AWS one is missing
    public String getAWSAccessKeyId() {
        // Copies the OSS id into the AWS field and keeps it there. If both are empty, the result
        // is the OSS value, which may be null or empty.
        if(TextUtils.isEmpty(AWSAccessKeyId)){
            AWSAccessKeyId = OSSAccessKeyId;
        }
        return AWSAccessKeyId;
    }

    public void setAWSAccessKeyId(String AWSAccessKeyId) {
        this.AWSAccessKeyId = AWSAccessKeyId;
    }

    // falls back to the AWS key id when the OSS one is missing
    public String getOSSAccessKeyId() {
        // Mirrors the getter above. Because each getter only fills its own empty field, calling
        // them in either order gives both the same value when just one was set.
        if(TextUtils.isEmpty(OSSAccessKeyId)){
            OSSAccessKeyId = AWSAccessKeyId;
        }
        return OSSAccessKeyId;
    }

    public void setOSSAccessKeyId(String OSSAccessKeyId) {
        this.OSSAccessKeyId = OSSAccessKeyId;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
