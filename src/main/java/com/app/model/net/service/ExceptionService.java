/*
 * Declares a single Retrofit form-encoded POST that sends a report built from the caller's map and
 * returns an untyped Result.
 */
package com.app.model.net.service;

import io.reactivex.Observable;

import common.app.base.model.http.bean.Result;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ExceptionService {

   //异常上报
    @FormUrlEncoded
    @POST("app/report/Report")
    Observable<Result> reportException(@FieldMap Map<String, Object> map);
}
