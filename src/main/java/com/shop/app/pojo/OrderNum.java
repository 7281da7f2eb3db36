/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.shop.app.pojo;

public class OrderNum {
}
