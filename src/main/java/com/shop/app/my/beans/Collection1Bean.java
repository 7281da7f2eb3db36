/*
 * Wraps a single Collection1Bean_list, reachable both as the public field and through its getter
 * and setter.
 */
package com.shop.app.my.beans;

public class Collection1Bean {

    public Collection1Bean_list list;

    public Collection1Bean_list getList() {
        return list;
    }

    public void setList(Collection1Bean_list list) {
        this.list = list;
    }

}
