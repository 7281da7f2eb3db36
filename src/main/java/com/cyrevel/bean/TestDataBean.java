/*
 * Holds a single name, set once in the constructor.
 */
package com.cyrevel.bean;

public class TestDataBean {
    public String name;

    public TestDataBean(String name) {
        this.name = name;
    }
}
