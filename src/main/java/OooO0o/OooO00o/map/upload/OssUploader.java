/*
 * Uploads a local file to object storage in two steps: the file name is sent to the backend to get
 * upload settings, then the file is posted with signed form fields to the host those settings
 * name. upload and uploadFile start the chain. fetchOssInfo makes the settings request and caches
 * the reply in the static ossInfo. uploadWithInfo builds the form fields and reports the final
 * host/key address through UploadCallback. getInstance lazily creates one shared instance along
 * with a static client configuration, and every result arrives asynchronously through callbacks
 * passed down the chain.
 */
package OooO0o.OooO00o.map.upload;

import app.common.util.DebugLog;
import app.common.util.ImageFileUtils;

import com.google.gson.Gson;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import common.app.base.model.http.CommonApiRepository;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;
import common.app.pojo.TencentOssInfo;
import common.app.pojo.XsyOssDataBean;
import common.app.pojo.XsyOssInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.TreeMap;

public class OssUploader {
    /**
     * Starts as null; the credential provider built in the constructor reads this field each time
     * it is asked, so it returns whatever value the field holds at that moment.
     */
    public OSSFederationToken federationToken = null;

    public static OssUploader instance = null;
    public static ClientConfiguration clientConfig;
    public interface UploadInfoCallback {
        void onSuccess(XsyOssInfo dataInfo);
        void onFailure(String errorMsg);
    }

    /**
     * The first call creates the instance and the shared client configuration: 60 000 ms connect
     * and socket timeouts, 9 concurrent requests and 2 retries on error. clientConfig stays null
     * until this method runs, even if the public constructor was used before.
     */
    public static OssUploader getInstance() {
        if (instance == null) {
            instance = new OssUploader();
            clientConfig = new ClientConfiguration();
            clientConfig.setConnectionTimeout(60 * 1000);
            clientConfig.setSocketTimeout(60 * 1000);
            clientConfig.setMaxConcurrentRequest(9);
            clientConfig.setMaxErrorRetry(2);
        }
        return instance;
    }

    public OssUploader() {
        /**
         * 获取OSSToken回调类
         */
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                DebugLog.logDebug("logN", "token" + (federationToken == null));
                return federationToken;
            }
        };
    }

    public CommonApiRepository apiRepository = CommonApiRepository.getInstance();

    public Gson gson = HttpMethods.getInstance().getGson();

    /**
     * Static, so it is shared by every instance; each successful fetch overwrites it with the
     * newest reply.
     */
    public static XsyOssInfo ossInfo;

    /**
     * Returns its argument so the stored value can be used inline.
     */
    public static XsyOssInfo setOssInfo(XsyOssInfo info){
        ossInfo = info;
        return info;
    }
    
    public static  XsyOssInfo getOssInfo(){
        return ossInfo;
    }

    /**
     * Sends the name under the key "file_name". A non-null reply is cached and then handed on. A
     * null reply, a failed request or an error each end in onFailure with a message. callback may
     * be null, and then the outcome is only cached or logged.
     */
    public final void fetchOssInfo(String fileName, final UploadInfoCallback callback) {
        Map map = new TreeMap<>();
        map.put("file_name",fileName);
        apiRepository.getXsyOssInfo(map, new ApiNetResponse<XsyOssInfo>(null) {
            @Override
            public void onSuccess(XsyOssInfo data) {
                if (data != null) {
                    setOssInfo(data);
                    if (null != callback) {
                        callback.onSuccess(getOssInfo());
                    }
                } else {
                    Log.w("OssUtils", "" + "alioss 配置获取失败 data=null");
                    if (null != callback) {
                        callback.onFailure( "alioss 配置获取失败 data=null");

                    }
                }
            }

            @Override
            public void onFaile(String info, XsyOssInfo data, Throwable error) {
                super.onFaile(info, data, error);
                if (null != callback) {
                    callback.onFailure(info);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (null != callback) {
                    // getMessage can return null, so onFailure may receive null here.
                    callback.onFailure(e.getMessage());
                }
            }
        });
    }

    public void upload(final String filePath, final UploadCallback callback) {
       uploadFile(filePath, callback);
    }

    public final void uploadFile(final String filePath, final UploadCallback callback) {
        DebugLog.logDebug("zzz", "上传文件路径" + filePath);
        // Only the name derived from the path goes to the settings request; the full path is kept
        // for the upload itself.
        String fileName = ImageFileUtils.getFileName(filePath, false, false);
        fetchOssInfo(fileName, new UploadInfoCallback() {
            @Override
            public void onSuccess(XsyOssInfo dataInfo) {
                uploadWithInfo(filePath, dataInfo, callback);
            }
            @Override
            public void onFailure(String errorMsg) {
                // The error text is dropped, because UploadCallback.onFailure takes no arguments;
                // callback is used without a null check, so callers must pass one.
                callback.onFailure();
            }
        });
    }

    /**
     * The exact, case-sensitive value "tencentoss" selects the q-* signature field set, and any
     * other oss_type selects the AccessKeyId/Policy/Signature set. In both branches host and key
     * are remembered so the final address can be built.
     */
    public final void uploadWithInfo(final String filePath, XsyOssInfo dataInfo, final UploadCallback callback) {
        String locHost;
        String locKey;
        HttpDataRepositoryBase httpDataRepositoryBase = CommonApiRepository.getInstance();
        TreeMap<String,Object> params = new TreeMap<>();
        if (dataInfo.getOss_type().equals("tencentoss")){
            // oss_data is serialized back to JSON and parsed into the typed bean, which turns a
            // loosely typed parsed value into named fields.
            TencentOssInfo tencentOssInfo = gson.fromJson(gson.toJson(dataInfo.getOss_data()),TencentOssInfo.class);
            locHost = tencentOssInfo.getHost();
            locKey = tencentOssInfo.getKey();
            // The host is also sent as a form field, but only in this branch.
            params.put("host",tencentOssInfo.getHost());
            params.put("key",tencentOssInfo.getKey());
            params.put("policy",tencentOssInfo.getPolicy());
            params.put("q-ak",tencentOssInfo.getQak());
            params.put("q-sign-algorithm",tencentOssInfo.getQsignalgorithm());
            params.put("q-sign-time",tencentOssInfo.getQsigntime());
            params.put("q-key-time",tencentOssInfo.getQkeytime());
            params.put("q-signature",tencentOssInfo.getQsignature());
        }else {
            XsyOssDataBean xsyOssDataBean = gson.fromJson(gson.toJson(dataInfo.getOss_data()),XsyOssDataBean.class);
            locHost = xsyOssDataBean.getHost();
            locKey = xsyOssDataBean.getKey();
            // Both access key id fields are sent, each taken from the bean as given.
            params.put("AWSAccessKeyId",xsyOssDataBean.getAWSAccessKeyId());
            params.put("OSSAccessKeyId",xsyOssDataBean.getOSSAccessKeyId());
            params.put("Policy",xsyOssDataBean.getPolicy());
            params.put("Signature",xsyOssDataBean.getSignature());
            params.put("key",xsyOssDataBean.getKey());
        }
        DebugLog.logDebug("zzz", "文件上传uploadOSSFile");
        // Final copies let the anonymous response handler read host and key.
        final String loHost = locHost;
        final String loKey = locKey;
        // TreeMap iterates keys in String order, and uppercase letters sort before lowercase; the
        // second branch therefore yields AWSAccessKeyId, OSSAccessKeyId, Policy, Signature, key.
        httpDataRepositoryBase.uploadOSSFile(filePath, params, locHost, new ApiNetResponse<String>(null, true) {


            @Override
            public void onFaile(String type,String msg,Throwable e) {
                DebugLog.logDebug("zzz", e.toString());
                // Writes the trace of e and then of each nested cause into one buffer, so the
                // whole chain is logged as a single message.
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                e.printStackTrace(printWriter);
                Throwable cause = e.getCause();
                while (cause != null) {
                    cause.printStackTrace(printWriter);
                    cause = cause.getCause();
                }
                printWriter.close();
                DebugLog.logDebug("zzz", writer.toString());
                callback.onFailure();
            }

            @Override
            public void onSuccess(String data) {
                // The response body is ignored, and the address is host + "/" + key; for example,
                // host h and key a/b.jpg give h/a/b.jpg.
                callback.onSuccess(loHost + "/" + loKey);
            }
        });
    }


}
