/*
 * Declares an empty type with no fields or methods, so it holds no data.
 */
package com.shop.app.mall.bean;

public class BusinessCategoriesEntity {
}
