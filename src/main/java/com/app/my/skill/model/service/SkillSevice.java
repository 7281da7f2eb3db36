/*
 * Retrofit interface for the skill endpoints: each method sends the given map as form-encoded
 * fields in a POST to a path under user/skill/ and returns an RxJava Observable of the parsed
 * Result. Retrofit generates the implementation at runtime, which SkillImpl obtains through
 * create, and these relative paths are resolved against that Retrofit instance's base URL.
 */
package com.app.my.skill.model.service;

import io.reactivex.Observable;

import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.bean.SkillCenterDataBean;

import common.app.base.model.http.bean.Result;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The feed endpoint returns a SkillCenterDataBean page, the two skill-list endpoints a Result
 * holding a List of SkillBean, comment and reply a Result of String, and the rest an untyped
 * Result; with Retrofit's RxJava adapter each subscription sends its own request.
 */
public interface SkillSevice {

    //技能中心首页
    @FormUrlEncoded
    @POST("user/skill/ExchangeLists")
    Observable<Result<SkillCenterDataBean>> getSkillCenterData(@FieldMap Map<String, Object> params);

    //技能交换朋友圈-点赞或取消点赞
    @FormUrlEncoded
    @POST("user/skill/ExchangeThumbup")
    Observable<Result> zanOrCancelZan(@FieldMap Map<String, Object> params);

    //技能交换朋友圈-评论或删除评论
    @FormUrlEncoded
    @POST("user/skill/ExchangeComment")
    Observable<Result<String>> commentOrDelComment(@FieldMap Map<String, Object> params);

    //技能交换朋友圈-回复或删除回复
    @FormUrlEncoded
    @POST("user/skill/ExchangeReply")
    Observable<Result<String>> replyOrDelReplay(@FieldMap Map<String, Object> params);

    //发布动态
    @FormUrlEncoded
    @POST("user/skill/ExchangeAdd")
    Observable<Result> exchangeAdd(@FieldMap Map<String, Object> params);


    //删除动态
    @FormUrlEncoded
    @POST("user/skill/ExchangeDelete ")
    Observable<Result> delExchange(@FieldMap Map<String, Object> params);

    //技能中心-我的-我可以提供的技能
    @FormUrlEncoded
    @POST("user/skill/SkillSetGoodAt")
    Observable<Result> setCanSkillLists(@FieldMap Map<String, Object> params);

    //技能中心-我的-我可以提供的技能
    @FormUrlEncoded
    @POST("user/skill/SkillListsGoodAt")
    Observable<Result<List<SkillBean>>> getCanSkillLists(@FieldMap Map<String, Object> params);

    //技能中心-我的-我更想学的技能
    @FormUrlEncoded
    @POST("user/skill/SkillLists")
    Observable<Result<List<SkillBean>>> getSkillLists(@FieldMap Map<String, Object> params);


    //技能中心-我的-我更想学的技能
    @FormUrlEncoded
    @POST("user/skill/SkillAdd")
    Observable<Result> addSkill(@FieldMap Map<String, Object> params);

}
