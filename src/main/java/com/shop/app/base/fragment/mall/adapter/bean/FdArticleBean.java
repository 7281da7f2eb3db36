package com.shop.app.base.fragment.mall.adapter.bean;

import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.List;

/**
 * Article block of the home: a header advert and the articles.
 */
public class FdArticleBean {
    public AdvertEntity advBean;
    public List<ArticleBean> articleBeanList;

    public AdvertEntity getAdvBean() {
        return advBean;
    }

    public List<ArticleBean> getArticleBeanList() {
        return articleBeanList;
    }

    /**
     * One article: id, picture, title, read count and update time (seconds).
     */
    public static class ArticleBean {
        public String article_id;
        public String image;
        public String title;
        public String look_num;
        public long u_time;

        public String getArticle_id() {
            return article_id;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getLook_num() {
            return look_num;
        }

        public long getU_time() {
            return u_time;
        }
    }
}
