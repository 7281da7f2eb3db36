/*
 * Multi-type list row holding a product list; with no constructor, type stays 0 until it is set,
 * and getItemType returns it as it stands.
 */
package com.cyrevel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

public class JdTihuoBean implements MultiItemEntity {
    public int type;

    public List<ProductEntity> data;

    @Override
    public int getItemType() {
        return type;
    }
}
