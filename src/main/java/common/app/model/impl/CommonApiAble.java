/*
 * Declares the server-facing calls the repository depends on, each returning an RxJava Observable
 * of a Result wrapper. CommonApiImpl supplies them, and its logout is handled locally instead of
 * by a request.
 */
package common.app.model.impl;

import io.reactivex.Observable;

import common.app.base.model.http.bean.Result;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mall.bean.QuyuguanliSelect;
import common.app.mall.db.City;
import common.app.pojo.Address;
import common.app.pojo.LogUploadConfig;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import java.util.List;
import java.util.Map;

public interface CommonApiAble {

    //检测用户是不是存在于IM
    Observable<Result<Object>> checkImReg();

    //用户 更新注册信息等
    Observable<Result> updateUserInfo(Account user);

    //检测服务的日志上传策略
    Observable<Result<LogUploadConfig>> checkLogUpload();

    //用户获取信息
    Observable<Result<UserInfo>> getUserInfo(String uid, String type);

    Observable<Result<QuyuguanliSelect>> getAreaLists();

    Observable<Result<List<City>>> getAreaChild(String code, String level);

    Observable<Result<Boolean>> getMobileVerify(String code, String mobile);

    Observable<Result> logout();

    /**
     * The single-argument form sends only mobile; the three-argument form below also carries a
     * country code and a type.
     */
    Observable<Result> getSmsVerify(String mobile);

    Observable<Result<List<Number>>> getStatusCount(String payStatus);

    /**
     * The parameter names differ from CommonApiImpl, which receives the same two values as tname
     * and ids.
     */
    Observable<Result < OrderPayRule>> getPrePayConf(String orderStatus, String orderFlag);

    Observable<Result<PayParams>> payOrder(Map request);

    Observable<Result<RechargeWay.RecharRule>> getRecharRule();

    Observable<Result<PayParams>> createPayNo(RechargeWay rechargeWay);

    Observable<Result> getPayStatus(String payNo);

    Observable<Result<List<Address>>> getAdrList();

    /**
     * The first value is sent under the email key and the second under type.
     */
    Observable<Result> getEmailVerify(String mobile_or_email, String type);

    Observable<Result> verifyEmailCode(String account, String verify, String type);

    Observable<Result> verifySmsCode(String account,String verify, String code, String type);

    Observable<Result> getSmsVerify(String mobile, String account, String type);

}
