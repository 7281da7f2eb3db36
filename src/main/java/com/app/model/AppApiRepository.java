package com.app.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.app.my.beans.QuyuguanliBean;
import com.app.my.beans.RapidPayBean;
import com.app.otc.bean.OtcListBean;
import com.app.otc.bean.OtcListInfoBean;
import com.app.pojo.ApproveInfo;
import com.app.pojo.ApproveState;
import com.app.pojo.Bank;
import com.app.pojo.BindStatus;
import com.app.pojo.ResetPwdResultBean;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;
import com.app.pojo.WalletInfo;
import com.app.recharge.bean.UnderLineRechargeInfoBean;
import com.cyrevel.bean.CangDanlistBean;
import com.cyrevel.bean.Fankuildetaile;
import com.cyrevel.bean.Myteambean;
import com.cyrevel.bean.SwithcAccBean;
import com.cyrevel.bean.ZhaipaiBeanAll;
import com.shop.app.base.fragment.mall.model.BaseProductEntity;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.my.beans.FriendCircleBean;
import common.app.my.beans.FriendCircleChatBean;
import common.app.pojo.BankCard;
import common.app.pojo.RechargeWay;
import common.app.pojo.RemitCard;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AppApiRepository extends HttpDataRepositoryBase {

    public final String TAG = "ApiDataRepository";
    public static AppApiRepository mDataRepository;

    /**
     * Returns one shared repository for the whole app. The outer null check skips the lock once
     * the instance exists. The inner check keeps two threads that both passed the outer check from
     * creating two instances.
     */
    public static AppApiRepository getInstance() {
        if (mDataRepository == null) {
            synchronized (AppApiRepository.class) {
                if (mDataRepository == null) {
                    mDataRepository = new AppApiRepository();
                }
            }
        }
        return mDataRepository;
    }

    /**
     * The constructor is public, so code that calls it directly gets a separate repository with
     * its own copies of the endpoint fields below, not the shared instance from getInstance.
     */
    public AppApiRepository() {
    }

    /**
     * The endpoint paths are public, mutable instance fields. Changing one affects only the
     * repository instance it is changed on, and every later call made through that instance.
     */
    public String GET_RECHARGE_RULE = "user/recharge/Add";

    /**
     * 获取充值规则
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getRecharRule(Map mapParams, ApiNetResponse<RechargeWay.RecharRule> apiNetCallback) {
        // This method and the other pass-through methods below send the caller's map unchanged.
        // Keys keep the order of the map the caller supplied, and values keep their original
        // types. The methods that call convertToMap first get sorted keys and string values
        // instead.
        toRequestApi(GET_RECHARGE_RULE, mapParams, apiNetCallback);
    }

    public String MY_REMIT_DETAIL = "user/financeuser/Add";

    /**
     * 获取我的汇款详情
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getRemitDetail(Map mapParams, ApiNetResponse<Object> apiNetCallback) {
        toRequestApi(MY_REMIT_DETAIL, mapParams, apiNetCallback);
    }

    public String MY_REMIT_LIST = "user/financeuser/Lists";

    /**
     * 获取我的汇款列表
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getMyRemitList(Map mapParams, ApiNetResponse<RemitCard> apiNetCallback) {
        toRequestApi(MY_REMIT_LIST, mapParams, apiNetCallback);
    }

    public String SUPPORT_REMIT_LIST = "user/financeuser/GetBankConf";

    /**
     * 获取支持汇款列表
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getSupportRemitList(Map mapParams, ApiNetResponse<List<Bank>> apiNetCallback) {
        toRequestApi(SUPPORT_REMIT_LIST, mapParams, apiNetCallback);
    }

    public String ADD_REMIT = "user/financeuser/Insert";

    /**
     * 添加汇款
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void goAddRemit(Map mapParams, ApiNetResponse<Object> apiNetCallback) {
        toRequestApi(ADD_REMIT, mapParams, apiNetCallback);
    }

    public String UNDERLINE_RECHARGE_PASS = "user/remittance/Approve";

    /**
     * 审核线下充值
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getUnderLineRechargePass(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        toRequestApi(UNDERLINE_RECHARGE_PASS, mapParams, apiNetCallback);
    }

    public String UNDERLINE_RECHARGE_DETAIL = "user/remittance/Details";

    /**
     * 查询线下充值详情
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getUnderLineRechargeDetail(Map mapParams, ApiNetResponse<OtcListInfoBean> apiNetCallback) {
        toRequestApi(UNDERLINE_RECHARGE_DETAIL, mapParams, apiNetCallback);
    }

    public String UNDERLINE_RECHARGE_RECORDS = "user/remittance/Lists";

    /**
     * 获取线下充值列表
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getUnderLineRechargeRecords(Map mapParams, ApiNetResponse<OtcListBean> apiNetCallback) {
        toRequestApi(UNDERLINE_RECHARGE_RECORDS, mapParams, apiNetCallback);
    }

    public String SUBMIT_UNDERLINE_RECHARGE = "user/remittance/Insert";

    /**
     * 提交线下充值
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void submitUnderLineRecharge(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        toRequestApi(SUBMIT_UNDERLINE_RECHARGE, mapParams, apiNetCallback);
    }

    public String UNDERLINE_RECHARGE_INFO = "user/remittance/Add";

    /**
     * 获取线下充值信息
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getUnderLineRechargeInfo(Map mapParams, ApiNetResponse<UnderLineRechargeInfoBean> apiNetCallback) {
        toRequestApi(UNDERLINE_RECHARGE_INFO, mapParams, apiNetCallback);
    }

    public String BIND_STATUS = "user/login/GetSocialBindList";

    /**
     * 获取绑定状态
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getBindStatus(Map mapParams, ApiNetResponse<List<BindStatus>> apiNetCallback) {
        toRequestApi(BIND_STATUS, mapParams, apiNetCallback);
    }

    public String UNBIND_THIRD_LOGIN = "user/login/UnbindUser";

    /**
     * 解綁第三方賬號
     *
     * @param mapParams 請求參數
     * @param apiNetCallback 匿名回調
     */
    public void gOUnBindThirdLogin(Map mapParams, ApiNetResponse<Object> apiNetCallback) {
        toRequestApi(UNBIND_THIRD_LOGIN, mapParams, apiNetCallback);
    }

    public String DEL_BANK_CARD = "user/bank/Delete";

    /**
     * 删除银行卡
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void delBankCard(Map mapParams, ApiNetResponse<Object> apiNetCallback) {
        toRequestApi(DEL_BANK_CARD, mapParams, apiNetCallback);
    }

    public String DEFAULT_BANK = "user/bank/SetDefault";

    /**
     * 设置默认银行卡
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void setDefaultBankCard(Map mapParams, ApiNetResponse<Object> apiNetCallback) {
        toRequestApi(DEFAULT_BANK, mapParams, apiNetCallback);
    }

    public String BANK_INFO = "user/bank/Lists";

    /**
     * 获取银行卡列表
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getBankCardList(Map mapParams, ApiNetResponse<BankCard> apiNetCallback) {
        toRequestApi(BANK_INFO, mapParams, apiNetCallback);
    }

    public String ADD_BANK = "user/bank/Insert";

    /**
     * 添加银行卡
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void addBankCard(Map mapParams, ApiNetResponse<Object> apiNetCallback) {
        toRequestApi(ADD_BANK, mapParams, apiNetCallback);
    }

    public String BANK_LIST_INFO = "user/bank/GetBankConf";

    /**
     * 获取银行列表
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getBankList(Map mapParams, ApiNetResponse<List<Bank>> apiNetCallback) {
        toRequestApi(BANK_LIST_INFO, mapParams, apiNetCallback);
    }

    public String BIND_MOBILE = "user/login/MobileBind";

    /**
     * 绑定手机
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void bindMobile(Map mapParams, ApiNetResponse<Object> apiNetCallback) {
        toRequestApi(BIND_MOBILE, mapParams, apiNetCallback);
    }

    public String BIND_EMAIL = "user/login/EmailBind";

    /**
     * 绑定邮箱
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void bindEmail(Map mapParams, ApiNetResponse<Object> apiNetCallback) {
        toRequestApi(BIND_EMAIL, mapParams, apiNetCallback);
    }

    /**
     * 验证邮箱
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void emailCode(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        // This method and the other verification calls use literal paths instead of fields, so
        // their paths cannot be changed at run time.
        toRequestApi("user/verify/CheckEmailVerify", mapParams, apiNetCallback);
    }

    /**
     * 获取邮箱的验证码
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getEmailCode(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        toRequestApi("user/verify/GetEmailVerify", mapParams, apiNetCallback);
    }

    public String LG_BIND_SOCIAL = "user/login/BindUserBySocial";

    /**
     * 綁定社交賬號
     *
     * @param mapParams 請求參數
     * @param apiNetCallback 匿名回調
     */
    public void bindUser(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        toRequestApi(LG_BIND_SOCIAL, mapParams, apiNetCallback);
    }

    public String LG_GET_BIND = "user/login/GetBindOrSocialInfo";

    /**
     * 获取第三方绑定/登录
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getThirdPartyInfo(Map mapParams, ApiNetResponse<Account> apiNetCallback) {
        toRequestApi(LG_GET_BIND, mapParams, apiNetCallback);
    }

    public String PERSONAL_INFO = "user/user/SetUserInfo";

    /**
     * 修改用户信息
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void updateUerInfo(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        toRequestApi(PERSONAL_INFO, mapParams, apiNetCallback);
    }

    public String AreaApply = "cyrevel/area/Apply";

    /**
     * 申请区域
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void areaApply(Map mapParams, ApiNetResponse<String> apiNetCallback) {
        toRequestApi(AreaApply, mapParams, apiNetCallback);
    }

    public String RESET_LOGIN_PWD = "user/password/editPwd";

    /**
     * 修改登录密码
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void resetLoginPwd(Map mapParams, ApiNetResponse<ResetPwdResultBean> apiNetCallback) {
        // The login and pay password changes post to the same path, "user/password/editPwd". The
        // only difference between the two requests is the content of mapParams, so the caller must
        // supply whatever tells them apart.
        toRequestApi(RESET_LOGIN_PWD, mapParams, apiNetCallback);
    }

    public String RESET_PAY_PWD = "user/password/editPwd";

    /**
     * 修改支付密码
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void resetPayPwd(Map mapParams, ApiNetResponse<ResetPwdResultBean> apiNetCallback) {
        // This path is the same as RESET_LOGIN_PWD. Editing one field does not change the other.
        toRequestApi(RESET_PAY_PWD, mapParams, apiNetCallback);
    }

    public String CHECK_IS_SET_PAY_PWD = "user/user/getUserInfo";

    /**
     * 检查是否设置过资金密码
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void checkIsSetPayPwd(Map mapParams, ApiNetResponse<UserInfo> apiNetCallback) {
        // Posts to the same path as GET_USER_INFO, but sends the caller's map as is. getUserInfo
        // sends the map through convertToMap first.
        toRequestApi(CHECK_IS_SET_PAY_PWD, mapParams, apiNetCallback);
    }

    public String RECEIVE_AUTHENTICATION_DATA = "user/approve/GetApproveInfo";

    /**
     * 接收认证参数
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void receiveAuthenticationData(Map mapParams, ApiNetResponse<ApproveState> apiNetCallback) {
        toRequestApi(RECEIVE_AUTHENTICATION_DATA, mapParams, apiNetCallback);
    }

    public String APPROVE_USER_INFO = "user/user/UserApprove";

    /**
     * 实名认证验证
     *
     * @param mparams 请求参数
     * @param apiNetResponse 匿名回调
     */
    public void approveUserInfo(ApproveInfo mparams, ApiNetResponse<Object> apiNetResponse) {
        // The ApproveInfo bean is flattened into sorted string parameters. Any nested object or
        // list field inside it is sent as one JSON string value, not as separate parameters.
        Map<String, Object> mapParams = convertToMap(mparams);
        toRequestApi(APPROVE_USER_INFO, mapParams, apiNetResponse);
    }

    public String GET_USER_INFO = "user/user/getUserInfo";

    /**
     * 获取用户信息
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getUserInfo(Map mapParams, ApiNetResponse<UserInfo> apiNetCallback) {
        // Re-serializes an existing Map so its keys are sorted and its values become strings. For
        // example, {uid=7} becomes {uid="7"}.
        Map<String, Object> mParams = convertToMap(mapParams);
        toRequestApi(GET_USER_INFO, mParams, apiNetCallback);
    }

    public String areaMyarea = "cyrevel/area/Myarea";

    /**
     * 获取我的区域信息
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void areaMyarea(Map mapParams, ApiNetResponse<QuyuguanliBean> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        // The field and the method share the name areaMyarea. Java keeps fields and methods in
        // separate namespaces, so here the name refers to the path string.
        toRequestApi(areaMyarea, mParams, apiNetCallback);
    }

    public String GET_WALLET_INFO = "user/money/Wallet";

    /**
     * 获取钱包信息
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getWalletInfo(Map mapParams, ApiNetResponse<WalletInfo> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        toRequestApi(GET_WALLET_INFO, mParams, apiNetCallback);
    }

    public String LOGOUT = "user/login/Logout";

    /**
     * 退出登录
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void logout(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        toRequestApi(LOGOUT, mParams, apiNetCallback);
    }

    /**
     * 检查手机
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void checkMobile(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        toRequestApi("user/user/CheckMobileExist", mapParams, apiNetCallback);
    }

    /**
     * 获取手机验证码
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getVerifyCode(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        toRequestApi("user/verify/GetMobileVerify", mapParams, apiNetCallback);
    }

    /**
     * 验证手机验证码
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void verifyCode(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        toRequestApi("user/verify/CheckMobileVerify", mapParams, apiNetCallback);
    }

    /**
     * 验证手机验证码有效性
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void verifyCodeValid(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        toRequestApi("user/verify/CheckSmsVerifyValid", mapParams, apiNetCallback);
    }

    public String disabledUser = "user/login/DisabledUser";

    /**
     * 停用账号
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void disabledUser(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        // Same pattern as above. The disabledUser field holds the path, and the method of the same
        // name sends the converted parameters to it.
        toRequestApi(disabledUser, mParams, apiNetCallback);
    }

    public String BindUserLists = "cyrevel/user/BindUserLists";

    /**
     * 换绑账号列表
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void bindUserLists(Map mapParams, ApiNetResponse<List<SwithcAccBean>> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        toRequestApi(BindUserLists, mParams, apiNetCallback);
    }

    public String userBindRelieve = "cyrevel/user/BindRelieve";

    /**
     * 解除绑定账号
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void userBindRelieve(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        // The field userBindRelieve supplies the path. The method is not calling itself here.
        toRequestApi(userBindRelieve, mParams, apiNetCallback);
    }

    public String userBindLogin = "cyrevel/user/BindLogin";

    /**
     * 换绑账号登录
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void userBindLogin(Map mapParams, ApiNetResponse<Account> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        // The server response is parsed as an Account, the same type returned by
        // getThirdPartyInfo.
        toRequestApi(userBindLogin, mParams, apiNetCallback);
    }

    public String userBindUser = "cyrevel/user/BindUser";

    /**
     * 换绑账号添加
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void postNewAcc(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        // Posts to the userBindUser path, although the method is named postNewAcc.
        toRequestApi(userBindUser, mParams, apiNetCallback);
    }

    public String userIndex = "cyrevel/user/Index";

    /**
     * 我的团队
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void userIndex(Map mapParams, ApiNetResponse<Myteambean> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        toRequestApi(userIndex, mParams, apiNetCallback);
    }

    public String zhaipaiDLists = "cyrevel/zhaipai/DLists";

    /**
     * 我的宅拍
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void zhaipaiDLists(Map mapParams, ApiNetResponse<ZhaipaiBeanAll> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        toRequestApi(zhaipaiDLists, mParams, apiNetCallback);
    }

    public String zhaipaiBuy = "cyrevel/zhaipai/Buy";

    /**
     * 新增宅拍申请
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void zhaipaiBuy(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        toRequestApi(zhaipaiBuy, mParams, apiNetCallback);
    }

    public String zhaipaiClaim = "cyrevel/zhaipai/Claim";

    /**
     * 宅拍领取
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void zhaipaiClaim(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        toRequestApi(zhaipaiClaim, mParams, apiNetCallback);
    }

    public String zhaipaiCheckBuy = "cyrevel/zhaipai/CheckBuy";

    /**
     * 检测产品是否合适购买
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void zhaipaiCheckBuy(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        toRequestApi(zhaipaiCheckBuy, mParams, apiNetCallback);
    }

    public String productListss = "basic/product/Listss";

    /**
     * 查询可购买商品
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void searchProduct(Map mapParams, ApiNetResponse<BaseProductEntity> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        // Queries the "basic/product/Listss" path exactly as spelled in the productListss field.
        toRequestApi(productListss, mParams, apiNetCallback);
    }

    public String cangdanLists = "cyrevel/cangdan/Lists";

    /**
     * 仓单代理资产交易列表
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void cangdanLists(Map mapParams, ApiNetResponse<CangDanlistBean> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        toRequestApi(cangdanLists, mParams, apiNetCallback);
    }

    public String cangdanBuy = "cyrevel/cangdan/Buy";

    /**
     * 仓单代理资产收购
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void cangdanBuy(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        toRequestApi(cangdanBuy, mParams, apiNetCallback);
    }

    public String cangdanSell = "cyrevel/cangdan/Sell";

    /**
     * 仓单代理资产卖出
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void cangdanSell(Map mapParams, ApiNetResponse<Boolean> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        toRequestApi(cangdanSell, mParams, apiNetCallback);
    }

    public String moneyLists = "user/money/Lists";

    /**
     * 钱包历史条目
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void moneyLists(Map mapParams, ApiNetResponse<WalletHistory> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        toRequestApi(moneyLists, mParams, apiNetCallback);
    }

    public String feedbackFeedBackInfo = "user/feedback/FeedBackInfo";

    /**
     * 查询反馈信息的详情
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void feedbackFeedBackInfo(Map mapParams, ApiNetResponse<Fankuildetaile> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        toRequestApi(feedbackFeedBackInfo, mParams, apiNetCallback);
    }

    public String transferAdd = "user/transfer/Add";

    /**
     * 转账详情
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void transferAdd(Map mapParams, ApiNetResponse<TransferFeeBean> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        // Despite the path name "Add", the response is parsed as a TransferFeeBean and nothing is
        // submitted here. transferInsert is the call that submits the transfer.
        toRequestApi(transferAdd, mParams, apiNetCallback);
    }

    public String transferInsert = "user/transfer/Insert";

    /**
     * 转账申请
     *
     * @param mapParams 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void transferInsert(Map mapParams, ApiNetResponse<Object> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(mapParams);
        // Sends the transfer request itself. Its Object response type means callers should not
        // rely on a specific structure in the result.
        toRequestApi(transferInsert, mParams, apiNetCallback);
    }

    public String ADD_FEEDBACK = "user/feedback/Add";

    /**
     * 添加反馈
     *
     * @param map 参数
     * @param apiNetResponse 回调
     */
    public void addFeedBack(Map map, ApiNetResponse<Object> apiNetResponse) {
        Map<String, Object> mParams = convertToMap(map);
        // Feedback parameters go through convertToMap, so any list of items in the map is sent as
        // one JSON array string.
        toRequestApi(ADD_FEEDBACK, mParams, apiNetResponse);
    }

    public String QUICK_RAPIDPAY = "user/quickorder/GetQuickOrderList";

    /**
     * 快速订单/快速派单
     *
     * @param map 请求参数
     * @param apiNetCallback 匿名回调
     */
    public void getQuickPayRecord(Map map, ApiNetResponse<RapidPayBean> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(map);
        toRequestApi(QUICK_RAPIDPAY, mParams, apiNetCallback);
    }

    public String GET_DYNAMIC = "user/fandom/Lists";

    /**
     * 获取指定用户的动态列表
     *
     * @param map 参数
     * @param apiNetCallback 回调
     */
    public void getDynamicList(Map map, ApiNetResponse<List<FriendCircleBean>> apiNetCallback) {
        Map<String, Object> mParams = convertToMap(map);
        // The response is parsed as a list of FriendCircleBean, unlike most list calls here, which
        // return a single wrapper bean.
        toRequestApi(GET_DYNAMIC, mParams, apiNetCallback);
    }

    public String GETOTHERINFO = "user/user/GetOtherInfo";

    /**
     * 获取指定用户信息
     *
     * @param map 参数
     * @param apiNetCallback 回调
     */
    public void getOtherInfo(Map map, ApiNetResponse<UserInfo> apiNetCallback) {
        Map<String, Object> params = convertToMap(map);
        toRequestApi(GETOTHERINFO, params, apiNetCallback);
    }

    public String FENSIQUANTOPBG = "user/fandom/EditFandomInfo";

    /**
     * 修改粉丝圈背景
     *
     * @param map 参数
     * @param apiNetCallback 回调
     */
    public void getFenSiBg(Map map, ApiNetResponse<Object> apiNetCallback) {
        Map<String, Object> params = convertToMap(map);
        // Although the method is named getFenSiBg, it posts to the EditFandomInfo path, which
        // changes the background.
        toRequestApi(FENSIQUANTOPBG, params, apiNetCallback);
    }

    public String FENSIQUANFABIAOSHIPIN = "user/fandom/Insert";

    /**
     * 粉丝圈发布视频
     *
     * @param map 参数
     * @param apiNetCallback 回调
     */
    public void publishCircle(Map map, ApiNetResponse<Boolean> apiNetCallback) {
        Map<String, Object> params = convertToMap(map);
        // Any media list in the map is turned into one JSON array string by convertToMap before it
        // is posted.
        toRequestApi(FENSIQUANFABIAOSHIPIN, params, apiNetCallback);
    }

    public String DELETEMYDONGTAI = "user/fandom/Delete";

    /**
     * 删除我的动态
     *
     * @param map 参数
     * @param apiNetCallback 回调
     */
    public void deleteMyCircle(Map map, ApiNetResponse<Boolean> apiNetCallback) {
        Map<String, Object> params = convertToMap(map);
        toRequestApi(DELETEMYDONGTAI, params, apiNetCallback);
    }

    public String FENSIQUANDELETEPINGLUN = "user/fandom/DeleteReply";

    /**
     * 删除自己的评论
     *
     * @param map 参数
     * @param apiNetCallback 回调
     */
    public void deleteCircleReply(Map map, ApiNetResponse<Boolean> apiNetCallback) {
        Map<String, Object> params = convertToMap(map);
        toRequestApi(FENSIQUANDELETEPINGLUN, params, apiNetCallback);
    }

    public String FENSIQUANQUXIAODIANZAN = "user/fandom/DeleteThumbsUp";

    /**
     * 取消点赞
     *
     * @param map 参数
     * @param apiNetCallback 回调
     */
    public void circleCloseZan(Map map, ApiNetResponse<Boolean> apiNetCallback) {
        Map<String, Object> params = convertToMap(map);
        // Removes a like. circleZan adds one. The two calls post to different paths.
        toRequestApi(FENSIQUANQUXIAODIANZAN, params, apiNetCallback);
    }

    public String FENSIQUANDIANZAN = "user/fandom/ThumbsUp";

    /**
     * 添加点赞
     *
     * @param map 参数
     * @param apiNetCallback 回调
     */
    public void circleZan(Map map, ApiNetResponse<Boolean> apiNetCallback) {
        Map<String, Object> params = convertToMap(map);
        toRequestApi(FENSIQUANDIANZAN, params, apiNetCallback);
    }

    public String FENSIQUANHUIFUPINGLUN = "user/fandom/Reply";

    /**
     * 回复评论
     *
     * @param map 参数
     * @param apiNetCallback 回调
     */
    public void replyCircle(Map map, ApiNetResponse<FriendCircleChatBean> apiNetCallback) {
        Map<String, Object> params = convertToMap(map);
        // The reply response is parsed as a FriendCircleChatBean, so the caller receives the
        // created reply entry.
        toRequestApi(FENSIQUANHUIFUPINGLUN, params, apiNetCallback);
    }

    /**
     * 将对象转换为按键排序的参数表，对象和数组类型的值转为 JSON 字符串
     */
    public Map<String, Object> convertToMap(Object mparams) {
        // Builds a fresh Gson on every call, using default settings. With those settings, null
        // fields are left out of the tree, so absent values never reach the map.
        Gson gson = new Gson();
        // The argument must serialize to a JSON object, such as a bean or a Map with string keys.
        // A bare string, number, list or null has no object form, and getAsJsonObject throws
        // IllegalStateException for it.
        JsonObject jsonObject = gson.toJsonTree(mparams).getAsJsonObject();
        // TreeMap orders the parameters by the natural String order of their keys, which is
        // case-sensitive. For example, "Zone" sorts before "area", and "area" before "page". Any
        // step that depends on a stable parameter order, such as building a signature, relies on
        // this sorting.
        TreeMap<String, Object> map = new TreeMap<>();
        if (jsonObject != null) {
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                // Nested objects and arrays are flattened to their compact JSON text, and every
                // other value becomes its string form. For example,
                // {"page":2,"filter":{"t":1},"ids":[3,4]} becomes {filter="{\"t\":1}",
                // ids="[3,4]", page="2"}. Booleans become "true" or "false", and numbers lose
                // their type, so 2 arrives as "2".
                String value = entry.getValue().isJsonObject() || entry.getValue().isJsonArray() ? gson.toJson(entry.getValue()) : entry.getValue().getAsString();
                // Keys come straight from the JSON tree, which holds each key once, so no entry is
                // overwritten here.
                map.put(entry.getKey(), value);
            }
        }
        // An object with no serialized fields yields an empty map, not null, so callers can always
        // pass the result on.
        return map;
    }
}
