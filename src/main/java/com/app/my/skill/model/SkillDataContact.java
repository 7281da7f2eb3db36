/*
 * Callback-style contract for the skill features: each method takes a raw parameter map and a
 * Consumer of the matching Result type, and returns nothing. SkillDataRepository implements it by
 * passing the matching SkillModeContact observable and that consumer to the inherited toSubscribe,
 * so callers get results through the consumer rather than a return value.
 */
package com.app.my.skill.model;

import io.reactivex.functions.Consumer;

import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.bean.SkillCenterDataBean;

import common.app.base.model.http.bean.Result;

import java.util.List;
import java.util.Map;

public interface SkillDataContact {
    void getSkillCenterData(Map map, Consumer<Result<SkillCenterDataBean>> errorResultConsumer);

    void zanOrCancelZan(Map map, Consumer<Result> errorResultConsumer);

    void commentOrDelComment(Map map, Consumer<Result<String>> errorResultConsumer);

    void replyOrDelReplay(Map map, Consumer<Result<String>> errorResultConsumer);

    void exchangeAdd(Map map, Consumer<Result> errorResultConsumer);

    void delExchange(Map map,Consumer<Result> errorResultConsumer);

    void setCanSkillLists(Map map,Consumer<Result> errorResultConsumer);
    void getCanSkillLists(Map map,Consumer<Result<List<SkillBean>>> errorResultConsumer);
    void getSkillLists(Map map,Consumer<Result<List<SkillBean>>> errorResultConsumer);
    void addSkill(Map map,Consumer<Result> errorResultConsumer);
}
