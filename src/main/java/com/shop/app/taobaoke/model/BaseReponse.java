/*
 * Abstract base for response models; it holds only a public tag string.
 */
package com.shop.app.taobaoke.model;

public abstract class BaseReponse {

	public String tag;

}
