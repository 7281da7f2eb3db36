/*
 * Declares the Retrofit endpoints for user lookup, friends, fans and group chats. Each method is a
 * form-encoded POST whose Map entries become the request's form fields, so callers build the
 * parameter map and Retrofit generates the implementation. Every call returns an RxJava Observable
 * of Result, either typed with the payload (Friends, ImGroup, ShareData, UserInfo or lists of
 * them) or left untyped for actions such as create, delete, follow and cancel. The three list
 * queries add a request header so that a cached response is acceptable.
 */
package com.app.model.net.service;

import io.reactivex.Observable;

import common.app.base.model.http.bean.Result;
import common.app.base.share.bean.ShareData;
import common.app.im.model.entity.Friends;
import common.app.im.model.entity.ImGroup;
import common.app.im.pojo.UserInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ChatContactService {

    /**
     * 用户详细信息
     *
     * @return ApiObservable
     */
    @FormUrlEncoded
    @POST("app/user/fetch")
    Observable<Result<Friends>> fetchUser(@FieldMap Map<String, Object> map);

    /**
     * 分享数据
     *
     * @return ApiObservable
     */
    @FormUrlEncoded
    @POST("app/friend/getShareData")
    Observable<Result<ShareData>> getShareData(@FieldMap Map<String, Object> map);

    /**
     * 修改群备注信息
     */
    @FormUrlEncoded
    @POST("app/groupchat/update")
    Observable<Result> updateGroupInfo(@FieldMap Map<String, Object> map);

    /**
     * 搜索好友
     */
    @FormUrlEncoded
    @POST("app/user/search")
    Observable<Result<List<Friends>>> searchUser(@FieldMap Map<String, Object> map);

    /**
     * 获取群聊详细信息
     */
    @FormUrlEncoded
    @POST("app/groupchat/fetch")
    Observable<Result<ImGroup>> getGroupInfo(@FieldMap Map<String, Object> map);

    /**
     * 获取群聊列表详细信息
     */
    @FormUrlEncoded
    @POST("app/groupchat/lists")
    Observable<Result<List<ImGroup>>> getGroupLists(@FieldMap Map<String, Object> map);

    /**
     * 创建群聊
     */
    @FormUrlEncoded
    @POST("app/groupchat/add")
    Observable<Result> createGroup(@FieldMap Map<String, Object> map);

    /**
     * 删除群聊
     */
    @FormUrlEncoded
    @POST("app/groupchat/delete")
    Observable<Result> delGroup(@FieldMap Map<String, Object> map);

    /**
     * 好友列表
     */
    @FormUrlEncoded
    @Headers("Cache-Control: max-age=640000")
    @POST("app/friend/lists")
    Observable<Result<List<Friends>>> getFriends(@FieldMap Map<String, Object> map);

    /**
     * 我的偶像列表
     */
    @FormUrlEncoded
    @Headers("Cache-Control: max-age=640000")
    @POST("app/fans/followLists")
    Observable<Result<List<Friends>>> getIdols(@FieldMap Map<String, Object> map);

    /**
     * 获取粉丝列表
     */
    @FormUrlEncoded
    @Headers("Cache-Control: max-age=640000")
    @POST("app/fans/lists")
    Observable<Result<List<Friends>>> getFans(@FieldMap Map<String, Object> map);

    /**
     * Posts to the fans follow path and pairs with fansCancel below. Like the other write calls,
     * it sends no Cache-Control header, and its Result has no type argument, so no payload type is
     * declared.
     */
    @FormUrlEncoded
    @POST("app/fans/follow")
    Observable<Result> fansFollow(@FieldMap Map<String, Object> map);

    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("app/fans/cancel")
    Observable<Result> fansCancel(@FieldMap Map<String, Object> map);

    /**
     * 寻找粉丝
     */
    @FormUrlEncoded
    @POST("app/fans/find")
    Observable<Result<List<UserInfo>>> findFans(@FieldMap Map<String, Object> map);
}
