/*
 * Gives callers one place to reach account, area, SMS and email verification, payment and
 * file-transfer calls. Each method takes the observable built by a CommonApiAble or DownUploadAble
 * implementation and passes it, with the caller's Consumer, to toSubscribe from
 * DataRepositoryBase. No method here changes the request or the result, so the mapping of
 * arguments to request keys happens in the implementations. A shared instance is reached through
 * getInstance, and both collaborators are created once in the constructor.
 */
package common.app.model;

import io.reactivex.functions.Consumer;

import app.core.AppState;

import android.content.Context;

import common.app.base.model.DataRepositoryBase;
import common.app.base.model.http.bean.Result;
import common.app.lg4e.entity.Account;
import common.app.model.impl.CommonApiAble;
import common.app.model.impl.CommonApiImpl;
import common.app.model.impl.DownUploadAble;
import common.app.model.impl.DownUploadImpl;
import common.app.pojo.LogUploadConfig;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import java.util.List;
import java.util.Map;

public class CommonDataRepository extends DataRepositoryBase {

    public final String TAG = "DataRepository";
    /**
     * Taken from the application-wide AppState rather than from any caller; none of the methods
     * shown here read it.
     */
    public Context mContext;
    public DownUploadAble mDownUploadAble;
    /**
     * Filled lazily by getInstance; the constructor stays public, so other instances can still be
     * created directly.
     */
    public static CommonDataRepository mDataRepository;
    public CommonApiAble mCommonApiAble;

    /**
     * AppState must already be set up, because the context is read from it here; CommonApiImpl
     * builds its service from the inherited Retrofit instance at this point, once per repository.
     */
    public CommonDataRepository() {
        mContext = AppState.getInstance().getApplicationContext();
        mDownUploadAble = new DownUploadImpl();
        mCommonApiAble = new CommonApiImpl();
    }

    public static CommonDataRepository getInstance() {
        // Double-checked: the outer test skips locking once the instance exists, and the inner
        // test stops two threads that both saw null from each creating one.
        if (mDataRepository == null) {
            synchronized (CommonDataRepository.class) {
                if (mDataRepository == null) {
                    mDataRepository = new CommonDataRepository();
                }
            }
        }
        return mDataRepository;
    }

    //上传文件
    public void uploadImFile(String fileName,
                             String url,
                             Consumer<Result<String>> callback) {
        // The callback receives a Result wrapping a String once toSubscribe runs the upload
        // observable.
        toSubscribe(
                mDownUploadAble.uploadImFile(fileName, url),
                callback);
    }

    //上传文件
    public void uploadImFiles(String fileName,
                              List<String> urls,
                              Consumer<Result<List<String>>> callback) {
        // Several paths are uploaded under a single fileName argument, and the callback gets one
        // Result holding a list of strings.
        toSubscribe(
                mDownUploadAble.uploadImFiles(fileName, urls),
                callback);
    }

    //下载文件
    public void downloadFile(String downloadUrl,
                             String filePath,
                             Consumer<Result<String>> callback) {
        toSubscribe(
                mDownUploadAble.downloadFile(downloadUrl, filePath),
                callback);
    }

    //检测用户是否注册到IM
    public void checkImReg(
            Consumer<Result<Object>> callback
    ) {
        // No arguments are needed, because the implementation supplies no call-specific keys for
        // this request.
        toSubscribe(mCommonApiAble.checkImReg(), callback);
    }

    //用户 更新注册信息等
    public void updateUserInfo(
            Account accountInfo,
            Consumer callback) {
        // On a successful reply the implementation also copies the non-empty avatar, nickname,
        // gender and birthday into the stored account and saves it again.
        toSubscribe(mCommonApiAble.updateUserInfo(accountInfo), callback);
    }

    //用户获取信息
    public void getUserInfo(
            String uid,
            String type,
            Consumer callback) {
        // The implementation sends only type, under the key username; uid does not reach the
        // request.
        toSubscribe(mCommonApiAble.getUserInfo(uid, type), callback);
    }


    public void getAreaLists(Consumer consumer) {
        toSubscribe(mCommonApiAble.getAreaLists(), consumer);
    }

    public void getAreaChild(String code, String level, Consumer consumer) {
        toSubscribe(mCommonApiAble.getAreaChild(code, level), consumer);
    }

    public void getMobileVerify(String code, String mobile, Consumer<Result> callback) {
        toSubscribe(mCommonApiAble.getMobileVerify(code, mobile), callback);
    }

    /**
     * No server call is made: the implementation clears the current-account flags in the database
     * and AppState, then emits a Result with status 1, or status 0 if that throws.
     */
    public void logout(Consumer<Result> callback) {
        toSubscribe(mCommonApiAble.logout(), callback);
    }

    /**
     * This overload sends the mobile number alone. The four-argument overload is the one that
     * fills mobile, country code and type.
     */
    public void getSmsVerify(String mobile, Consumer callback) {
        toSubscribe(mCommonApiAble.getSmsVerify(mobile), callback);
    }

    public void getStatusCount(String payStatus, Consumer<Result<List<Number>>> callback) {
        toSubscribe(mCommonApiAble.getStatusCount(payStatus), callback);
    }

    public void getPrePayConf(String objTname, String pay_ids, Consumer<Result<OrderPayRule>> callback) {
        toSubscribe(mCommonApiAble.getPrePayConf(objTname, pay_ids), callback);
    }

    /**
     * The map is passed unchanged to getRequest(Map) in the implementation.
     */
    public void payOrder(Map logMap, Consumer<Result<PayParams>> callback) {
        toSubscribe(mCommonApiAble.payOrder(logMap), callback);
    }

    public void checkLogUpload(Consumer<Result<LogUploadConfig>> callback) {
        toSubscribe(mCommonApiAble.checkLogUpload(), callback);
    }


    /**
     * The implementation fixes the request's type to app, so callers cannot choose another value.
     */
    public void getRecharRule(Consumer<Result<RechargeWay.RecharRule>> callback) {
        toSubscribe(mCommonApiAble.getRecharRule(), callback);
    }

    /**
     * The RechargeWay object is passed whole to getRequest in the implementation.
     */
    public void createPayNo(RechargeWay logMap, Consumer<Result<PayParams>> callback) {
        toSubscribe(mCommonApiAble.createPayNo(logMap), callback);
    }


    public void getPayStatus(String payNo, Consumer<Result> callback) {
        toSubscribe(mCommonApiAble.getPayStatus(payNo), callback);
    }


    public void getAdrList(Consumer callback) {
        toSubscribe(mCommonApiAble.getAdrList(), callback);
    }

    /**
     * The implementation's parameters are (mobile_or_email, type), so mobile fills the email key
     * and email fills the type key.
     */
    public void getEmailVerify(String mobile, String email, Consumer<Result<Object>> callback) {
        toSubscribe(mCommonApiAble.getEmailVerify(mobile, email), callback);
    }

    /**
     * Arguments are passed positionally, so account ends up as "email" and verify as "verify" in
     * the request.
     */
    public void verifyEmailCode(String verify, String account, String type, Consumer<Result<Object>> callback) {
        toSubscribe(mCommonApiAble.verifyEmailCode(account, verify, type), callback);
    }

    /**
     * Passed to (account, verify, code, type): mobile becomes "mobile" and code becomes
     * "mobile_code", with any plus sign removed.
     */
    public void verifySmsCode(String code, String verify, String mobile, String type, Consumer<Result<Object>> callback) {
        toSubscribe(mCommonApiAble.verifySmsCode(mobile, verify, code, type), callback);
    }

    /**
     * An empty account is replaced by the logged-in account's country code, or by an empty string
     * when no one is logged in, before plus signs are stripped.
     */
    public void getSmsVerify(String mobile, String account, String type, Consumer<Result<Object>> callback) {
        toSubscribe(mCommonApiAble.getSmsVerify(mobile, account, type), callback);
    }


}
