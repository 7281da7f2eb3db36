/*
 * Error response model with a tag, numeric code, message and method name. Each constructor fills
 * only some of these fields, so the others stay at their defaults (null, or 0 for code).
 */
package com.shop.app.taobaoke.model;

public class ErrorModel extends BaseReponse {
	public int code;
	public String errorMsg;
	public String method;

	public ErrorModel(String tag, String errorMsg, String method) {
		this.tag = tag;
		this.errorMsg = errorMsg;
		this.method = method;
	}

	public ErrorModel(int code, String errorMsg) {
		this.code = code;
		this.errorMsg = errorMsg;
	}

	public ErrorModel(String tag, String errorMsg) {
		this.tag = tag;
		this.errorMsg = errorMsg;
	}
}
