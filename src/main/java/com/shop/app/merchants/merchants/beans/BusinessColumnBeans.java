package com.shop.app.merchants.merchants.beans;

/**
 * One entry of a merchant-centre grid: the key the click switch tests, its title, icon resource and count text.
 */
public class BusinessColumnBeans {
    public String id;
    public String title;
    public int img;
    public String sum;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }

    public String getSum() {
        return sum;
    }

    public BusinessColumnBeans(String id, String title, int img, String sum) {
        this.id = id;
        this.title = title;
        this.img = img;
        this.sum = sum;
    }
}
