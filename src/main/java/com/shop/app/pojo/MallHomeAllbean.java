/*
 * Bundles the separate responses that make up the mall home page into one object: adverts,
 * navigation entries, a HomeMallNum, a category list, and paged notice and product lists. Each
 * part sits in its own Result wrapper, so each part's outcome is held apart from the others.
 */
package com.shop.app.pojo;

import com.shop.app.base.fragment.mall.model.HomeMallNum;
import com.shop.app.mall.bean.BaseAdverEntity;
import com.shop.app.mall.bean.CategoryBean;

import common.app.base.fragment.mall.model.NavBean;
import com.shop.app.taobaoke.tbkbasemall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;
import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.bean.Result;

import java.util.List;

public class MallHomeAllbean {
    public Result<BaseAdverEntity> getAdver() {
        return adver;
    }

    public void setAdver(Result<BaseAdverEntity> adver) {
        this.adver = adver;
    }

    public Result<List<CategoryBean>> getCate() {
        return cate;
    }

    public void setCate(Result<List<CategoryBean>> cate) {
        this.cate = cate;
    }

    public Result<HomeMallNum> getHomemallnum() {
        return homemallnum;
    }

    public void setHomemallnum(Result<HomeMallNum> homemallnum) {
        this.homemallnum = homemallnum;
    }

    public Result<List<NavBean>> getNav() {
        return nav;
    }

    public void setNav(Result<List<NavBean>> nav) {
        this.nav = nav;
    }

    public Result<PageData<NoticeBean.DataBean>> getNotice() {
        return notice;
    }

    public void setNotice(Result<PageData<NoticeBean.DataBean>> notice) {
        this.notice = notice;
    }

    /**
     * Notices and products come wrapped in PageData, unlike the other parts, which hold a single
     * object or a plain list.
     */
    public Result<PageData<ProductEntity>> getProduct() {
        return product;
    }

    public void setProduct(Result<PageData<ProductEntity>> product) {
        this.product = product;
    }

    /**
     * The fields are public and can also be reached through the getters and setters above. Both
     * paths touch the same references, and any part that is never set stays null.
     */
    public Result<BaseAdverEntity> adver;
    public Result<List<NavBean>> nav;
    public Result<HomeMallNum> homemallnum;
    public Result<List<CategoryBean>> cate;
    public Result<PageData<NoticeBean.DataBean>> notice;
    public Result<PageData<ProductEntity>> product;
}
