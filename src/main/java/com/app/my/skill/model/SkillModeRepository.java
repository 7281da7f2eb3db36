/*
 * Model-layer facade for the skill endpoints: a lazily created singleton that forwards every call
 * unchanged to the SkillImpl it builds in its constructor. It both implements and holds a
 * SkillModeContact, so the layer above sees the same observable-returning interface while the
 * request building happens in SkillImpl. SkillDataRepository reaches it only through getInstance.
 */
package com.app.my.skill.model;

import io.reactivex.Observable;

import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.bean.SkillCenterDataBean;
import com.app.my.skill.model.impl.SkillImpl;

import common.app.base.model.http.bean.Result;

import java.util.List;
import java.util.Map;

public class SkillModeRepository implements SkillModeContact {
    /**
     * Filled in by getInstance on first use.
     */
    public static SkillModeRepository mModelRepository = null;

    /**
     * Typed as the interface; the constructor sets it to a SkillImpl.
     */
    public SkillModeContact mSkillModeContact;

    public SkillModeRepository() {
        // Creating SkillImpl builds the Retrofit service proxy, so this happens once per
        // repository instance.
        mSkillModeContact = new SkillImpl();
    }

    //单例模式
    public static SkillModeRepository getInstance() {
        // Double-checked: the outer test avoids locking once the instance exists, and the inner
        // one stops a second instance when two threads arrive before the first is set.
        if (mModelRepository == null) {
            synchronized (SkillModeRepository.class) {//保证线程安全
                if (mModelRepository == null) {
                    mModelRepository = new SkillModeRepository();
                }
            }
        }
        return mModelRepository;
    }

    @Override
    public Observable<Result<SkillCenterDataBean>> getSkillCenterData(Map map) {
        // Returns the service observable as is, with no threading or error handling added; the
        // remaining overrides are the same pass-through.
        return mSkillModeContact.getSkillCenterData(map);
    }

    @Override
    public Observable<Result> zanOrCancelZan(Map map) {
        return mSkillModeContact.zanOrCancelZan(map);
    }

    @Override
    public Observable<Result<String>> commentOrDelComment(Map map) {
        return mSkillModeContact.commentOrDelComment(map);
    }

    @Override
    public Observable<Result<String>> replyOrDelReplay(Map map) {
        return mSkillModeContact.replyOrDelReplay(map);
    }

    @Override
    public Observable<Result> exchangeAdd(Map map) {
        return mSkillModeContact.exchangeAdd(map);
    }

    @Override
    public Observable<Result> delExchange(Map map) {
        return mSkillModeContact.delExchange(map);
    }

    @Override
    public Observable<Result> setCanSkillLists(Map map) {
        return mSkillModeContact.setCanSkillLists(map);
    }

    @Override
    public Observable<Result<List<SkillBean>>> getCanSkillLists(Map map) {
        return mSkillModeContact.getCanSkillLists(map);
    }

    @Override
    public Observable<Result<List<SkillBean>>> getSkillLists(Map map) {
        return mSkillModeContact.getSkillLists(map);
    }

    @Override
    public Observable<Result> addSkill(Map map) {
        return mSkillModeContact.addSkill(map);
    }
}
