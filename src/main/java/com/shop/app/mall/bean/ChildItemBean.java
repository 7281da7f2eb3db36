/*
 * Describes one selectable item row: a checked flag, image, name, money, guige and count, with
 * plain getters and setters. Its toString lists every field. ExpandBean groups a list of these
 * under a GroupItemBean.
 */
package com.shop.app.mall.bean;

public class ChildItemBean {
    /**
     * Defaults to false, so a new item starts unchecked until setChildIsChecked changes it.
     */
    public boolean childIsChecked;//标识商品是否被选中的标志

    public void setChildIsChecked(boolean childIsChecked) {
        this.childIsChecked = childIsChecked;
    }

    public boolean isChildIsChecked() {
        return childIsChecked;
    }

    public String childImage;//商品图片
    public String name;//商品名称
    public float money;//商品价格
    public String guige;//商品规格
    public int count;//商品条目数

    public void setChildImage(String childImage) {
        this.childImage = childImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getChildImage() {
        return childImage;
    }

    public String getName() {
        return name;
    }

    public float getMoney() {
        return money;
    }

    public String getGuige() {
        return guige;
    }

    public int getCount() {
        return count;
    }

    /**
     * Prints money in quotes like the string fields, for example money='9.9', even though it is a
     * float.
     */
    @Override
    public String toString() {
        return "ChildItemBean{"
                + "childIsChecked=" + childIsChecked
                + ", childImage='" + childImage + '\''
                + ", name='" + name + '\''
                + ", money='" + money + '\''
                + ", guige='" + guige + '\''
                + ", count=" + count
                + '}';
    }
}
