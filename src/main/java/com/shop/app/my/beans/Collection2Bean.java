/*
 * Wraps a single Collection2Bean_list, reachable both as the public field and through its getter
 * and setter.
 */
package com.shop.app.my.beans;

public class Collection2Bean {

        public Collection2Bean_list list;

        public Collection2Bean_list getList() {
            return list;
        }

        public void setList(Collection2Bean_list list) {
            this.list = list;
        }

}
