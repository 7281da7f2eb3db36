package com.shop.app.merchants.merchants.beans;

/**
 * One charge item of a freight type (first weight, renewal ...): its title.
 */
public class FreightTypeClassBean {
    public String title;

    public String getTitle() {
        return title;
    }
}
