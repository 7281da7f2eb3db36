package app.article.api;

import common.app.base.fragment.mall.model.BaseEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import OooO.OooO00o.OooOo;

/**
 * Retrofit interface for article endpoints. Every method posts its params as form fields, so the
 * body is URL-encoded and each map value is sent through its string form.
 */
public interface ArticleApi {
    @FormUrlEncoded
    @POST("user/article/Info")
    OooOo<BaseEntity> getUserArticleInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/Info")
    OooOo<BaseEntity> getArticleInfo(@FieldMap Map<String, Object> params);

    /**
     * Paths under "user/" and "basic/" are separate prefixes on the server; keep each method on
     * the prefix it already uses when adding or moving endpoints.
     */
    @FormUrlEncoded
    @POST("user/article/Lists")
    OooOo<BaseEntity> getUserArticleList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/article/Edit")
    OooOo<BaseEntity> editArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleOperate")
    OooOo<BaseEntity> operateArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleLike")
    OooOo<BaseEntity> likeArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleRemarkLists")
    OooOo<BaseEntity> getArticleRemarkList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleRemarkInfo")
    OooOo<BaseEntity> getArticleRemarkInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleRemark")
    OooOo<BaseEntity> addArticleRemark(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleRemarkDelete")
    OooOo<BaseEntity> deleteArticleRemark(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleReplyLists")
    OooOo<BaseEntity> getArticleReplyList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleReply")
    OooOo<BaseEntity> replyArticle(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("basic/article/ArticleReplyReply")
    OooOo<BaseEntity> replyArticleReply(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("basic/article/ArticleReplyDelete")
    OooOo<BaseEntity> deleteArticleReply(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/article/Add")
    OooOo<BaseEntity> addArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/article/Del")
    OooOo<BaseEntity> deleteArticle(@FieldMap Map<String, Object> params);

    /**
     * Group article endpoints live under "user/grouparticle/", not "user/article/", even though
     * they share this interface.
     */
    @FormUrlEncoded
    @POST("user/grouparticle/Edit")
    OooOo<BaseEntity> editGroupArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/grouparticle/Add")
    OooOo<BaseEntity> addGroupArticle(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/grouparticle/ListsMy")
    OooOo<BaseEntity> getMyGroupArticleList(@FieldMap Map<String, Object> params);

    /**
     * Share data sits under "user/share/" but is requested through the same article base URL as
     * the rest of this interface.
     */
    @FormUrlEncoded
    @POST("user/share/GetShareData")
    OooOo<BaseEntity> getShareData(@FieldMap Map<String, Object> params);

}
