/*
 * Gives each ArticleApi endpoint a same-named method that runs the caller's map through
 * RequestParams.buildArticleParams and forwards the returned map to the Retrofit proxy. The
 * returned Observable is cold and subscribes on Schedulers.io(), so the HTTP call leaves the
 * calling thread. No observeOn is applied, so results and errors arrive off the main thread, and
 * callers must switch threads before touching views. Both collaborators are created once in the
 * constructor and shared by all calls on an instance.
 */
package app.article.api;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import app.api.user.RequestParams;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;

import java.util.Map;

/**
 * Wraps ArticleApi so every call first passes its params through the signer, then runs the request
 * on the scheduler from Schedulers.io().
 */
public class ArticleRepository {
    /**
     * This field is public and non-final, so code holding the repository can replace it. Every
     * method reads it at call time.
     */
    public RequestParams requestSigner;
    /**
     * Built from the Retrofit instance that HttpMethods.getArticleRetrofit() returns, so its base
     * URL and converters decide where the relative ArticleApi paths go and how BaseEntity is
     * parsed.
     */
    public ArticleApi api;

    public ArticleRepository() {
        requestSigner = new RequestParams();
        // A repository can only be built once HttpMethods can supply the article Retrofit
        // instance. Each new repository asks Retrofit for a new proxy.
        api = HttpMethods.getInstance().getArticleRetrofit().create(ArticleApi.class);
    }


    public Observable<BaseEntity> getUserArticleInfo(Map<String, Object> params) {
        // The params are prepared before the Observable exists, so they are fixed at call time.
        // Resubscribing to the returned Observable repeats the request with this same map, not a
        // freshly built one.
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        // Without subscribeOn, the request would start on whichever thread subscribes, and on
        // Android that may be the main thread.
        return api.getUserArticleInfo(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getArticleInfo(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.getArticleInfo(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getUserArticleList(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.getUserArticleList(map).subscribeOn(Schedulers.io());
    }


    public Observable<BaseEntity> operateArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.operateArticle(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> likeArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.likeArticle(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getArticleRemarkList(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.getArticleRemarkList(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getArticleRemarkInfo(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.getArticleRemarkInfo(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> addArticleRemark(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.addArticleRemark(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getArticleReplyList(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.getArticleReplyList(map).subscribeOn(Schedulers.io());
    }


    public Observable<BaseEntity> replyArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.replyArticle(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> replyArticleReply(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.replyArticleReply(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> deleteArticleReply(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.deleteArticleReply(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> deleteArticleRemark(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.deleteArticleRemark(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> deleteArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.deleteArticle(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> addArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.addArticle(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> editArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.editArticle(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> addGroupArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.addGroupArticle(map).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> editGroupArticle(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.editGroupArticle(map).subscribeOn(Schedulers.io());
    }

    /**
     * 我群内可见的群文档
     */
    public Observable<BaseEntity> getMyGroupArticleList(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        return api.getMyGroupArticleList(map).subscribeOn(Schedulers.io());
    }


    public Observable<BaseEntity> getShareData(Map<String, Object> params) {
        Map<String, Object> map = requestSigner.buildArticleParams(params);
        // Share data goes through the same buildArticleParams step and the io scheduler, even
        // though its path sits under user/share rather than an article group.
        return api.getShareData(map).subscribeOn(Schedulers.io());
    }

}
