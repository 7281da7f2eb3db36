package com.shop.app.taobaoke.model;

/**
 * Successful response handed to the screen: the request tag and its data.
 */
public class ResponseModel<T> extends BaseReponse {
    public T data;

    public ResponseModel(String tag, T data) {
        this.tag = tag;
        this.data = data;
    }
}
