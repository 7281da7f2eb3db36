package app.article.api;

import OooO.OooO00o.OooOo;
import OooO.OooO00o.o00000.OooO00o_2;

import app.api.user.RequestParams;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;

import java.util.Map;

/**
 * Wraps ArticleApi so every call first passes its params through the signer, then runs the request
 * on the scheduler from OooO00o_2.OooO0O0().
 */
public class ArticleRepository {
    public RequestParams requestSigner;
    /**
     * Built from the article Retrofit instance, so the relative paths in ArticleApi resolve
     * against that base URL and not the default one.
     */
    public ArticleApi api;

    public ArticleRepository() {
        requestSigner = new RequestParams();
        api = HttpMethods.getInstance().getArticleRetrofit().create(ArticleApi.class);
    }


    public OooOo<BaseEntity> getUserArticleInfo(Map<String, Object> params) {
        // Send the map returned by buildArticleParams rather than the caller's map; calling api
        // directly would post the params without that step.
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        // subscribeOn only moves the request off the caller's thread. Callers still choose their
        // own observeOn before touching views.
        return api.getUserArticleInfo(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> getArticleInfo(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.getArticleInfo(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> getUserArticleList(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.getUserArticleList(map).subscribeOn(OooO00o_2.OooO0O0());
    }


    /**
     * All the methods below follow the same two steps, build the params and then subscribe on the
     * worker scheduler. A new endpoint should keep both steps in the same order.
     */
    public OooOo<BaseEntity> operateArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.operateArticle(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> likeArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.likeArticle(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> getArticleRemarkList(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.getArticleRemarkList(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> getArticleRemarkInfo(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.getArticleRemarkInfo(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> addArticleRemark(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.addArticleRemark(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> getArticleReplyList(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.getArticleReplyList(map).subscribeOn(OooO00o_2.OooO0O0());
    }


    public OooOo<BaseEntity> replyArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.replyArticle(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> replyArticleReply(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.replyArticleReply(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> deleteArticleReply(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.deleteArticleReply(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> deleteArticleRemark(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.deleteArticleRemark(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> deleteArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.deleteArticle(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> addArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.addArticle(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> editArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.editArticle(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> addGroupArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.addGroupArticle(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    public OooOo<BaseEntity> editGroupArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.editGroupArticle(map).subscribeOn(OooO00o_2.OooO0O0());
    }

    /**
     * 我群内可见的群文档
     */
    public OooOo<BaseEntity> getMyGroupArticleList(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.getMyGroupArticleList(map).subscribeOn(OooO00o_2.OooO0O0());
    }


    public OooOo<BaseEntity> getShareData(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.getShareData(map).subscribeOn(OooO00o_2.OooO0O0());
    }

}
