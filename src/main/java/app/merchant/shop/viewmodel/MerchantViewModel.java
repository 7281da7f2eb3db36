/*
 * Loads a merchant's shop data through two repository singletons and exposes each result on its
 * own LiveData for observers. Each load method sends one request and sets its LiveData from
 * onSuccess, so observers see values only after a successful reply. Enter info has two sources:
 * loadEnterInfoDetail uses RegisterRepository and fills enterInfoDetail, while loadEnterInfo uses
 * FreightRepository and fills enterInfo. loadStoreSettings is the only method that takes
 * caller-built parameters; the others send an empty map.
 */
package app.merchant.shop.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.merchants.supply.api.FreightRepository;
import app.merchants.supply.api.RegisterRepository;
import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.shop.app.merchants.merchants.beans.EnterInfoBean;
import com.shop.app.merchants.merchants.beans.OperationReportBean;
import com.shop.app.merchants.merchants.beans.StoreSettingsBean;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;

import java.util.Map;
import java.util.TreeMap;

/**
 * 商家店铺相关数据的ViewModel
 */
public class MerchantViewModel extends BaseViewModel {


    /**
     * Serves store settings, enter info, operation report and user info.
     */
    public FreightRepository repository = FreightRepository.getInstance();
    /**
     * Used only by loadEnterInfoDetail.
     */
    public RegisterRepository merchantRepository= RegisterRepository.getInstance();

    // 商家入驻信息
    public MutableLiveData<EnterInfoBean> enterInfo = new MutableLiveData<>();
    /**
     * Kept apart from enterInfo so each source updates only its own observers.
     */
    public MutableLiveData<EnterInfoBean> enterInfoDetail = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();

    // 店铺设置
    public MutableLiveData<StoreSettingsBean> storeSettings = new MutableLiveData<>();

    // 运营数据
    public MutableLiveData<OperationReportBean> operationReport = new MutableLiveData<>();

    public MerchantViewModel(Application application) {
        super(application);
    }

    /**
     * 获取入驻信息
     */
    public void loadEnterInfoDetail(){

        // onFaile is overridden with an empty body, so a failure leaves enterInfoDetail at its
        // previous value.
        Map params = new TreeMap();
        merchantRepository.getEnterInfo(params, new ApiNetResponse<EnterInfoBean>(this, true) {
            @Override
            public void onSuccess(EnterInfoBean enterInfoBean) {
                enterInfoDetail.setValue(enterInfoBean);
            }

            @Override
            public void onFaile(String errCode, EnterInfoBean responseData, Throwable error) {
                // 失败时不做处理
            }
        });

    }

    /**
     * 获取店铺设置
     */
    public void loadStoreSettings(Map params){

        // params are passed through unchanged, so the caller decides what is sent.
        repository.getStoreSettings(params, new ApiNetResponse<StoreSettingsBean>(this, true) {
            @Override
            public void onSuccess(StoreSettingsBean data) {
                storeSettings.setValue(data);
            }
        });
    }
    /**
     * 获取入驻信息
     */
    public void loadEnterInfo(){

        // As in loadEnterInfoDetail, a failure changes nothing, here leaving enterInfo as it was.
        Map params = new TreeMap();
        repository.getEnterInfo(params, new ApiNetResponse<EnterInfoBean>(this, true) {
            @Override
            public void onSuccess(EnterInfoBean enterInfoBean) {
                enterInfo.setValue(enterInfoBean);
            }

            @Override
            public void onFaile(String errCode, EnterInfoBean responseData, Throwable error) {
                // 失败时不做处理
            }
        });

    }

    /**
     * 获取运营数据
     */
    public void loadOperationReport(){
        Map params = new TreeMap();
        // LiveData.setValue must run on the main thread, so this relies on ApiNetResponse
        // delivering onSuccess there.
        repository.getOperationReport(params, new ApiNetResponse<OperationReportBean>(this, true) {
            @Override
            public void onSuccess(OperationReportBean operationReportBean) {
                operationReport.setValue(operationReportBean);
            }
        });
    }
    /**
     * 获取用户信息
     */
    public void getUserInfo(){

        // Returns nothing itself; the result arrives through the userInfo LiveData.
        Map params = new TreeMap();
        repository.getUserInfo(params, new ApiNetResponse<UserInfo>(this, true) {
            @Override
            public void onSuccess(UserInfo userInfoBean) {
                userInfo.setValue(userInfoBean);
            }

        });

    }



}
