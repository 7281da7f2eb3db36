/*
 * Groups advert lists by the slot they fill, with one List<AdvertEntity> per slot. It offers only
 * plain getters and setters plus a toString that prints every slot.
 */
package com.shop.app.mall.bean;

import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.List;

public class BaseAdverEntity {
    /**
     * Each slot is independent. Any of them may be null, and a reader must check before iterating.
     */
    public List<AdvertEntity> mobile_index_slide;
    public List<AdvertEntity> mobile_supply_list_top;
    public List<AdvertEntity> mobile_index_left_down;
    public List<AdvertEntity> mobile_index_left_up;
    public List<AdvertEntity> mobile_index_right_down;
    public List<AdvertEntity> mobile_index_right_up;
    public List<AdvertEntity> mobile_index_like;
    public List<AdvertEntity> mobile_tbk_banner;

    public List<AdvertEntity> getMobile_index_slide() {
        return mobile_index_slide;
    }

    public void setMobile_index_slide(List<AdvertEntity> mobile_index_slide) {
        this.mobile_index_slide = mobile_index_slide;
    }

    public List<AdvertEntity> getMobile_supply_list_top() {
        return mobile_supply_list_top;
    }

    public void setMobile_supply_list_top(List<AdvertEntity> mobile_supply_list_top) {
        this.mobile_supply_list_top = mobile_supply_list_top;
    }

    public List<AdvertEntity> getMobile_index_left_down() {
        return mobile_index_left_down;
    }

    public void setMobile_index_left_down(List<AdvertEntity> mobile_index_left_down) {
        this.mobile_index_left_down = mobile_index_left_down;
    }

    public List<AdvertEntity> getMobile_index_left_up() {
        return mobile_index_left_up;
    }

    public void setMobile_index_left_up(List<AdvertEntity> mobile_index_left_up) {
        this.mobile_index_left_up = mobile_index_left_up;
    }

    public List<AdvertEntity> getMobile_index_right_down() {
        return mobile_index_right_down;
    }

    public void setMobile_index_right_down(List<AdvertEntity> mobile_index_right_down) {
        this.mobile_index_right_down = mobile_index_right_down;
    }

    public List<AdvertEntity> getMobile_index_right_up() {
        return mobile_index_right_up;
    }

    public void setMobile_index_right_up(List<AdvertEntity> mobile_index_right_up) {
        this.mobile_index_right_up = mobile_index_right_up;
    }

    public List<AdvertEntity> getMobile_index_like() {
        return mobile_index_like;
    }

    public void setMobile_index_like(List<AdvertEntity> mobile_index_like) {
        this.mobile_index_like = mobile_index_like;
    }

    public List<AdvertEntity> getMobile_tbk_banner() {
        return mobile_tbk_banner;
    }

    public void setMobile_tbk_banner(List<AdvertEntity> mobile_tbk_banner) {
        this.mobile_tbk_banner = mobile_tbk_banner;
    }

    /**
     * String concatenation prints each list through its own toString, and a slot that was never
     * set prints as "null".
     */
    @Override
    public String toString() {
        return "BaseAdverEntity{" +
                "mobile_index_slide=" + mobile_index_slide +
                ", mobile_supply_list_top=" + mobile_supply_list_top +
                ", mobile_index_left_down=" + mobile_index_left_down +
                ", mobile_index_left_up=" + mobile_index_left_up +
                ", mobile_index_right_down=" + mobile_index_right_down +
                ", mobile_index_right_up=" + mobile_index_right_up +
                ", mobile_index_like=" + mobile_index_like +
                ", mobile_tbk_banner=" + mobile_tbk_banner +
                '}';
    }
}
