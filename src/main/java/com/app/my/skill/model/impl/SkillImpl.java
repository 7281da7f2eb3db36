/*
 * Bottom of the skill model chain: turns each caller's parameter map into the form the Retrofit
 * service expects and returns that service's observable. Every method passes the map to the
 * inherited getRequest and sends the resulting Request's map field as form fields to the
 * SkillSevice method of the same name. The service proxy is created once in the constructor from
 * the mRetrofit that BaseImpl provides, so super() has to run before it.
 */
package com.app.my.skill.model.impl;

import io.reactivex.Observable;

import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.bean.SkillCenterDataBean;
import com.app.my.skill.model.SkillModeContact;
import com.app.my.skill.model.service.SkillSevice;

import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;

import java.util.List;
import java.util.Map;

public class SkillImpl extends BaseImpl implements SkillModeContact {

	/**
	 * Retrofit-generated proxy for SkillSevice; each call on it yields an observable for one POST
	 * request.
	 */
	public SkillSevice mSkillSevice;

    public SkillImpl() {
		super();
		// Relies on super() having set mRetrofit; the proxy is then reused by every method of this
		// instance.
		mSkillSevice = mRetrofit.create(SkillSevice.class);
    }

    @Override
    public Observable<Result<SkillCenterDataBean>> getSkillCenterData(Map map) {
		// Only the Request's map field reaches the wire, so anything the server needs has to end
		// up in that map after getRequest.
		Request instance = getRequest(map);
		return mSkillSevice.getSkillCenterData(instance.map);
    }

    @Override
    public Observable<Result> zanOrCancelZan(Map map) {
        Request instance = getRequest(map);
        return mSkillSevice.zanOrCancelZan(instance.map);
    }

    @Override
    public Observable<Result<String>> commentOrDelComment(Map map) {
        Request instance = getRequest(map);
        return mSkillSevice.commentOrDelComment(instance.map);
    }

    @Override
    public Observable<Result<String>> replyOrDelReplay(Map map) {
        Request instance = getRequest(map);
        return mSkillSevice.replyOrDelReplay(instance.map);
    }

    @Override
    public Observable<Result> exchangeAdd(Map map) {
        Request instance = getRequest(map);
        return mSkillSevice.exchangeAdd(instance.map);
    }

    @Override
    public Observable<Result> delExchange(Map map) {
        Request instance = getRequest(map);
        return mSkillSevice.delExchange(instance.map);
    }

    @Override
    public Observable<Result> setCanSkillLists(Map map) {
        Request instance = getRequest(map);
        return mSkillSevice.setCanSkillLists(instance.map);
    }

    @Override
    public Observable<Result<List<SkillBean>>> getCanSkillLists(Map map) {
        Request instance = getRequest(map);
        return mSkillSevice.getCanSkillLists(instance.map);
    }

    @Override
    public Observable<Result<List<SkillBean>>> getSkillLists(Map map) {
        Request instance = getRequest(map);
        return mSkillSevice.getSkillLists(instance.map);
    }

    @Override
    public Observable<Result> addSkill(Map map) {
        Request instance = getRequest(map);
        return mSkillSevice.addSkill(instance.map);
    }
}
