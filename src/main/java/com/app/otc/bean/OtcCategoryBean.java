/*
 * Holds a category's id and name as two public string fields.
 */
package com.app.otc.bean;

public class OtcCategoryBean {
    public String cateGoryId;
    public String categoryName;
}
