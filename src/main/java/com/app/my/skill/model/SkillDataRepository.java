/*
 * Callback-facing layer of the skill module: each method asks the model repository for the
 * observable of the same name with the same map, then hands it with the caller's consumer to the
 * inherited toSubscribe. One lazily created instance is kept in a static field, and the
 * constructor binds to the SkillModeRepository singleton, so calls made through getInstance on
 * both layers reach one shared SkillImpl and its Retrofit service.
 */
package com.app.my.skill.model;

import io.reactivex.functions.Consumer;

import com.app.my.skill.bean.SkillBean;
import com.app.my.skill.bean.SkillCenterDataBean;

import common.app.base.model.DataRepositoryBase;
import common.app.base.model.http.bean.Result;

import java.util.List;
import java.util.Map;

/*
 * 数据管理类
 */

public class SkillDataRepository extends DataRepositoryBase implements SkillDataContact{

    public final String TAG = "FLoginDataRepository";

    /**
     * Stays null until the first getInstance call creates the instance.
     */
    public static SkillDataRepository mDataRepository = null;

    /**
     * Taken from the SkillModeRepository singleton rather than built here; every override below
     * delegates to it.
     */
    public SkillModeRepository mRepository;

    /**
     * Public, so a direct call yields an instance apart from the singleton, though it still reuses
     * the shared model repository.
     */
    public SkillDataRepository() {
        mRepository = SkillModeRepository.getInstance();
    }

    //单例模式
    public static SkillDataRepository getInstance() {
        // Checked outside the lock so calls after the first skip synchronization, and again inside
        // it so two threads racing on the first call do not each create an instance.
        if (mDataRepository == null) {
            synchronized (SkillDataRepository.class) {
                if (mDataRepository == null) {
                    mDataRepository = new SkillDataRepository();
                }
            }
        }
        return mDataRepository;
    }

    @Override
    public void getSkillCenterData(Map map,Consumer<Result<SkillCenterDataBean>> errorResultConsumer) {
        // Every override follows this pattern: the map goes unchanged to the model layer, and the
        // returned observable plus the caller's consumer go to toSubscribe, which decides
        // subscription and delivery.
        toSubscribe(mRepository.getSkillCenterData(map),errorResultConsumer);
    }

    @Override
    public void zanOrCancelZan(Map map, Consumer<Result> errorResultConsumer) {
        toSubscribe(mRepository.zanOrCancelZan(map),errorResultConsumer);
    }

    @Override
    public void commentOrDelComment(Map map, Consumer<Result<String>> errorResultConsumer) {
        toSubscribe(mRepository.commentOrDelComment(map),errorResultConsumer);
    }

    @Override
    public void replyOrDelReplay(Map map, Consumer<Result<String>> errorResultConsumer) {
        toSubscribe(mRepository.replyOrDelReplay(map),errorResultConsumer);
    }

    @Override
    public void exchangeAdd(Map map, Consumer<Result> errorResultConsumer) {
        toSubscribe(mRepository.exchangeAdd(map),errorResultConsumer);
    }

    @Override
    public void delExchange(Map map,Consumer<Result> errorResultConsumer) {
        toSubscribe(mRepository.delExchange(map),errorResultConsumer);
    }

    @Override
    public void setCanSkillLists(Map map, Consumer<Result> errorResultConsumer) {
        toSubscribe(mRepository.setCanSkillLists(map),errorResultConsumer);
    }

    @Override
    public void getCanSkillLists(Map map, Consumer<Result<List<SkillBean>>> errorResultConsumer) {
        toSubscribe(mRepository.getCanSkillLists(map),errorResultConsumer);
    }

    @Override
    public void getSkillLists(Map map,Consumer<Result<List<SkillBean>>> errorResultConsumer) {
        toSubscribe(mRepository.getSkillLists(map),errorResultConsumer);
    }

    @Override
    public void addSkill(Map map,Consumer<Result> errorResultConsumer) {
        toSubscribe(mRepository.addSkill(map),errorResultConsumer);
    }
}
