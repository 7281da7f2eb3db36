/*
 * Declares the Retrofit endpoints for articles, their remarks and replies, group articles and
 * share data. Every method is a form-encoded POST whose fields all come from one caller map, and
 * every reply is parsed into the same BaseEntity. The paths are relative, so they resolve against
 * the base URL of whichever Retrofit instance creates this interface. The returned Observable
 * sends its request only when subscribed. Paths are split between user/ and basic/ prefixes, so
 * moving a method between groups changes the URL it hits.
 */
package app.article.api;

import common.app.base.fragment.mall.model.BaseEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * ArticleRepository wraps each method here, passing the map through
 * RequestParams.buildArticleParams before the call.
 */
public interface ArticleApi {
    @FormUrlEncoded
    @POST("user/article/Info")
    Observable<BaseEntity> getUserArticleInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/Info")
    Observable<BaseEntity> getArticleInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/article/Lists")
    Observable<BaseEntity> getUserArticleList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/article/Edit")
    Observable<BaseEntity> editArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleOperate")
    Observable<BaseEntity> operateArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleLike")
    Observable<BaseEntity> likeArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleRemarkLists")
    Observable<BaseEntity> getArticleRemarkList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleRemarkInfo")
    Observable<BaseEntity> getArticleRemarkInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleRemark")
    Observable<BaseEntity> addArticleRemark(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleRemarkDelete")
    Observable<BaseEntity> deleteArticleRemark(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleReplyLists")
    Observable<BaseEntity> getArticleReplyList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleReply")
    Observable<BaseEntity> replyArticle(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("basic/article/ArticleReplyReply")
    Observable<BaseEntity> replyArticleReply(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleReplyDelete")
    Observable<BaseEntity> deleteArticleReply(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/article/Add")
    Observable<BaseEntity> addArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/article/Del")
    Observable<BaseEntity> deleteArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/grouparticle/Edit")
    Observable<BaseEntity> editGroupArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/grouparticle/Add")
    Observable<BaseEntity> addGroupArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/grouparticle/ListsMy")
    Observable<BaseEntity> getMyGroupArticleList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/share/GetShareData")
    Observable<BaseEntity> getShareData(@FieldMap Map<String, Object> params);

}
