/*
 * Wraps repository calls for a feed of FriendCircleBean posts and the user profiles around it,
 * each publishing its result on its own MutableLiveData field. Every method builds or forwards a
 * parameter map, starts the request with an ApiNetResponse tied to this view model and given true
 * as its second argument, and in onSuccess sets the reply on the matching LiveData; failures are
 * left to ApiNetResponse. Each field holds only the latest value, so a new reply of a kind
 * replaces the previous one.
 */
package com.app.my.dynamic.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;
import android.text.TextUtils;

import com.app.model.AppApiRepository;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;
import common.app.my.beans.FriendCircleBean;
import common.app.my.beans.FriendCircleChatBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyDynamicViewModel extends BaseViewModel {

    /**
     * Obtained through getInstance, the same accessor BugSubmitModel uses.
     */
    public AppApiRepository mRepository = AppApiRepository.getInstance();

    public MutableLiveData<List<FriendCircleBean>> dynamicListLiveData = new MutableLiveData<>();

    public MutableLiveData<UserInfo> getUserInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<UserInfo> getOtherUserInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> getFensiBgLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteCircleReplyLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteMyCircleLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> closeZanLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> circleZanLiveData = new MutableLiveData<>();
    public MutableLiveData<FriendCircleChatBean> replyCircleLiveData = new MutableLiveData<>();

    public MyDynamicViewModel(Application application) {
        super(application);
    }



    /**
     * page is always sent; uid is added only when non-empty, so a null or empty uid sends a
     * request without it. The reply replaces the whole list in dynamicListLiveData rather than
     * being appended.
     */
    public void getDynamicList(String page,String uid){

        Map<String,String> itemValue = new HashMap<>();
        itemValue.put("page",page);
        if(!TextUtils.isEmpty(uid))
            itemValue.put("uid",uid);

        mRepository.getDynamicList(itemValue, new ApiNetResponse<List<FriendCircleBean>>(this,true) {
            @Override
            public void onSuccess(List<FriendCircleBean> result) {
                dynamicListLiveData.setValue(result);
            }
        });
    }




    public void getUserInfo(){

        // An empty TreeMap is sent, so this request carries no parameters of its own.
        mRepository.getUserInfo(new TreeMap<String,String>(), new ApiNetResponse<UserInfo>(this,true) {
            @Override
            public void onSuccess(UserInfo result) {
                getUserInfoLiveData.setValue(result);
            }
        });
    }

    public void getOtherUserInfo(String uid){

        Map<String,String> itemValue = new HashMap<>();
        // The uid argument is sent under the key username, not uid.
        itemValue.put("username",uid);

        mRepository.getOtherInfo(itemValue, new ApiNetResponse<UserInfo>(this,true) {
            @Override
            public void onSuccess(UserInfo result) {
                getOtherUserInfoLiveData.setValue(result);
            }
        });
    }

    public void setFenSiBg(String url){

        Map<String,String> itemValue = new HashMap<>();
        // The url is sent under the key logo_fandom_bg through the repository's getFenSiBg call,
        // and the reply is posted unchanged.
        itemValue.put("logo_fandom_bg",url);
        mRepository.getFenSiBg(itemValue, new ApiNetResponse<Object>(this,true) {
            @Override
            public void onSuccess(Object result) {
                getFensiBgLiveData.setValue(result);
            }
        });
    }


    /**
     * Forwards the caller's raw map untouched, so the caller must supply the keys the endpoint
     * expects; the same holds for the delete, zan and reply methods below.
     */
    public void deleteCircleReply(Map mapData){


        mRepository.deleteCircleReply(mapData, new ApiNetResponse<Boolean>(this,true) {
            @Override
            public void onSuccess(Boolean result) {
                deleteCircleReplyLiveData.setValue(result);
            }
        });
    }
    public void deleteMyCircle(Map mapData){


        mRepository.deleteMyCircle(mapData, new ApiNetResponse<Boolean>(this,true) {
            @Override
            public void onSuccess(Boolean result) {
                deleteMyCircleLiveData.setValue(result);
            }
        });
    }
    public void closeCircleZan(Map mapData){


        mRepository.circleCloseZan(mapData, new ApiNetResponse<Boolean>(this,true) {
            @Override
            public void onSuccess(Boolean result) {
                closeZanLiveData.setValue(result);
            }
        });
    }


    public void circleZan(Map mapData){


        mRepository.circleZan(mapData, new ApiNetResponse<Boolean>(this,true) {
            @Override
            public void onSuccess(Boolean result) {
                circleZanLiveData.setValue(result);
            }
        });
    }

    /**
     * Unlike the Boolean calls above, this publishes the returned FriendCircleChatBean.
     */
    public void replyCircle(Map mapData){


        mRepository.replyCircle(mapData, new ApiNetResponse<FriendCircleChatBean>(this,true) {
            @Override
            public void onSuccess(FriendCircleChatBean result) {
                replyCircleLiveData.setValue(result);
            }
        });
    }
}
