/*
 * Holds access key, token, region, bucket and endpoint strings together with status and error
 * fields, and judges from the Expiration text whether they are still usable. Both checks parse
 * Expiration as a UTC timestamp shaped like yyyy-MM-ddTHH:mm:ssZ and compare it with the device
 * clock. isNeedUpdate also answers true when less than a minute remains, while isTimeOut answers
 * true only once the time has passed.
 */
package common.app.pojo;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AliOssInfo {
    public String AccessKeyId;
    public String AccessKeySecret;
    public String RegionId;
    public String Bucket;
    public String SecurityToken;
    public String EndPoint;
    public String Expiration;
    public int StatusCode;
    public String ErrorCode;
    public String ErrorMessage;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getBucket() {
        return Bucket;
    }

    public String getEndPoint() {
        return EndPoint;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public String getExpiration() {
        return Expiration;
    }

    public String getRegionId() {
        return RegionId;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public void setBucket(String bucket) {
        Bucket = bucket;
    }

    public void setEndPoint(String endPoint) {
        EndPoint = endPoint;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    /**
     * Returns true when Expiration is empty, unparseable, already past, or less than 60 seconds
     * away. Example: 45500 ms ahead gives cha 45500 and times 45.0, so the result is true; 90000
     * ms ahead gives 90.0 and false.
     */
    public boolean isNeedUpdate() {
        if (TextUtils.isEmpty(Expiration)) return true;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        try {
            // The zone is set before parsing so the quoted Z is read as UTC rather than device
            // local time.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateTime = format.parse(Expiration);
            Date nowTime = new Date(System.currentTimeMillis());
            long cha = dateTime.getTime() - nowTime.getTime();
            if (cha <= 0) return true;
            // cha / 1000 is long division, so whole seconds are kept and the fraction is dropped
            // before the float conversion.
            float times = cha / 1000;
            return times < 60;
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Returns true only when Expiration is empty or the parsed time is at or before now. Unlike
     * isNeedUpdate, a parse failure falls through to false.
     */
    public boolean isTimeOut() {
        if (TextUtils.isEmpty(Expiration)) return true;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        try {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateTime = format.parse(Expiration);
            Date nowTime = new Date(System.currentTimeMillis());
            long cha = dateTime.getTime() - nowTime.getTime();
            if (cha <= 0) return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }
}
