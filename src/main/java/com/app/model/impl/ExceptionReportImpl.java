/*
 * Sends client exception reports to the server. It builds a request from two keys, operate and
 * content, where content is the whole info object serialised by Gson. The request map then goes to
 * the Retrofit ExceptionService that the constructor creates from BaseImpl's mRetrofit.
 */
package com.app.model.impl;

import io.reactivex.Observable;

import com.google.gson.Gson;

import com.app.model.ModelContact;
import com.app.model.net.service.ExceptionService;
import com.app.pojo.AppExceptionInfo;

import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;

public class ExceptionReportImpl extends BaseImpl
        implements ModelContact.ExceptionAble {

    public ExceptionService mExceptionService = null;

    public ExceptionReportImpl() {
        mExceptionService = mRetrofit.create(ExceptionService.class);
    }

    @Override
    public Observable<Result> reportException(AppExceptionInfo info) {
        Gson gsonHelper = new Gson();
        // Keys and values are parallel arrays matched by index; operate is sent both on its own
        // and again inside the JSON content, and a null info fails here at getOperate.
        Request request = getRequest(new String[]{"operate", "content"},
                new String[]{info.getOperate(), gsonHelper.toJson(info)});
        return mExceptionService.reportException(request.map);
    }
}
