/*
 * Observable-returning contract for the skill endpoints, one method per server action, each taking
 * the raw parameter map. SkillModeRepository and SkillImpl both implement it; the first forwards
 * to the second, which wraps the map and calls the Retrofit service.
 */
package com.app.my.skill.model;

import io.reactivex.Observable;

import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.bean.SkillCenterDataBean;

import common.app.base.model.http.bean.Result;

import java.util.List;
import java.util.Map;

public interface SkillModeContact {

    Observable<Result<SkillCenterDataBean>> getSkillCenterData(Map map);

    Observable<Result> zanOrCancelZan(Map map);

    Observable<Result<String>> commentOrDelComment(Map map);

    Observable<Result<String>> replyOrDelReplay(Map map);

    Observable<Result> exchangeAdd(Map map);

    Observable<Result> delExchange(Map map);

    Observable<Result> setCanSkillLists(Map map);
    Observable<Result<List<SkillBean>>> getCanSkillLists(Map map);
    Observable<Result<List<SkillBean>>> getSkillLists(Map map);
    Observable<Result> addSkill(Map map);
}
