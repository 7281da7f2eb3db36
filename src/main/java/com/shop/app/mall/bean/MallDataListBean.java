/*
 * Holds two ProductEntity values, youLikeList and youLikeList1, with plain getters and setters.
 * Both start null, and neither getter supplies a default.
 */
package com.shop.app.mall.bean;

import common.app.base.fragment.mall.model.ProductEntity;

public class MallDataListBean {
    /**
     * you_like_list	-array	猜你喜欢
     * hot_like_list	-array	热卖区推荐
     */
    public ProductEntity youLikeList;
    public ProductEntity youLikeList1;

    public ProductEntity getYouLikeList() {
        return youLikeList;
    }

    public ProductEntity getYouLikeList1() {
        return youLikeList1;
    }

    public void setYouLikeList(ProductEntity youLikeList) {
        this.youLikeList = youLikeList;
    }

    public void setYouLikeList1(ProductEntity youLikeList1) {
        this.youLikeList1 = youLikeList1;
    }
}
