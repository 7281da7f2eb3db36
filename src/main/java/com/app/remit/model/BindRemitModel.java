/*
 * Wraps remittance-account and user-info requests for the view layer. Each public request method
 * builds a parameter map and calls the matching AppApiRepository method with an ApiNetResponse
 * bound to this view model. Each result becomes a TaggedValue posted on the one shared event
 * stream, where observers tell results apart by the tag string. A success carries 1 plus the
 * response, while failure and error carry only a message.
 */
package com.app.remit.model;

import app.base.mvvm.BaseViewModel;
import app.common.util.DebugLog;

import app.event.core.StickyLiveData;
import app.event.core.TaggedValue;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.app.pojo.Bank;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;
import common.app.pojo.RemitCard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindRemitModel extends BaseViewModel {

    /**
     * This is the single stream shared by every request method; getData returns this same object,
     * so observing either one gives the same events.
     */
    public StickyLiveData<TaggedValue> event = new StickyLiveData<>();
    public final AppApiRepository apiRepository;

    public StickyLiveData<TaggedValue> getData() {
        return event;
    }

    public BindRemitModel(Application app) {
        super(app);
        // The repository is obtained once here and reused by every request method.
        apiRepository = AppApiRepository.getInstance();
    }

    /**
     * The caller's map is passed on unchanged; isLoadding is handed to ApiNetResponse together
     * with this view model.
     */
    public void goAddRemit(Map<String, Object> map, boolean isLoadding) {
        apiRepository.goAddRemit(map, new ApiNetResponse<Object>(this, isLoadding) {

            // Errors and failures call super first and then post only a message under the tag,
            // while success posts 1 plus the response, so observers can branch on which form
            // arrived.
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                event.dispatchValue(new TaggedValue("getThirdPgoAddRemitartyInfo", error.getMessage()));
                DebugLog.logDebug("dev", " goAddRemit ==> onError : " + error.getMessage());
            }

            @Override
            public void onFaile(String msg, Object data, Throwable error) {
                super.onFaile(msg, data, error);
                event.dispatchValue(new TaggedValue("getThirdPgoAddRemitartyInfo", msg));
                DebugLog.logDebug("dev", " goAddRemit ==> onFaile : " + msg);
            }

            @Override
            public void onSuccess(Object response) {
                // A null success body posts nothing, so an observer waiting on this tag gets no
                // event at all in that case.
                if (null == response) return;
                // getRemitDetail posts under this same tag, so observers cannot tell the two
                // results apart by tag alone.
                event.dispatchValue(new TaggedValue("getThirdPgoAddRemitartyInfo", 1, response));

            }
        });
    }

    public void getSupportRemitList(boolean isLoadding) {
        // The supported-list request sends an empty parameter map.
        Map<String, Object> map = new HashMap<>();
        apiRepository.getSupportRemitList(map, new ApiNetResponse<List<Bank>>(this, isLoadding) {
            @Override
            public void onFaile(String msg, List<Bank> data, Throwable error) {
                super.onFaile(msg, data, error);
                event.dispatchValue(new TaggedValue("getSupportRemitList", msg));
                DebugLog.logDebug("dev", " getSupportRemitList ==> onFaile : " + msg);
            }

            @Override
            public void onSuccess(List<Bank> response) {
                if (null == response) return;
                event.dispatchValue(new TaggedValue("getSupportRemitList", 1, response));
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                event.dispatchValue(new TaggedValue("getSupportRemitList", error.getMessage()));
                DebugLog.logDebug("dev", " getSupportRemitList ==> onError : " + error.getMessage());
            }
        });
    }

    /**
     * Follows the same pattern for the user's saved cards, which arrive as a single RemitCard
     * object under the "getMyRemitList" tag.
     */
    public void getMyRemitList(boolean isLoadding) {
        Map<String, Object> map = new HashMap<>();
        apiRepository.getMyRemitList(map, new ApiNetResponse<RemitCard>(this, isLoadding) {
            @Override
            public void onFaile(String msg, RemitCard data, Throwable error) {
                super.onFaile(msg, data, error);
                event.dispatchValue(new TaggedValue("getMyRemitList", msg));
                DebugLog.logDebug("dev", " getMyRemitList ==> onFaile : " + msg);
            }

            @Override
            public void onSuccess(RemitCard response) {
                if (null == response) return;
                event.dispatchValue(new TaggedValue("getMyRemitList", 1, response));
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                event.dispatchValue(new TaggedValue("getMyRemitList", error.getMessage()));
                DebugLog.logDebug("dev", " getMyRemitList ==> onError : " + error.getMessage());
            }
        });
    }

    public void delBankCard(String bankcard, int position, boolean isLoadding) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", bankcard);
    }

    /**
     * Follows the same pattern, with results under the "getUserInfo" tag.
     */
    public void getUserInfo(boolean isloadding) {
        Map<String, Object> map = new HashMap<>();
        apiRepository.getUserInfo(map, new ApiNetResponse<UserInfo>(this, isloadding) {
            @Override
            public void onFaile(String msg, UserInfo data, Throwable error) {
                super.onFaile(msg, data, error);
                event.dispatchValue(new TaggedValue("getUserInfo", msg));
                DebugLog.logDebug("dev", " getUserInfo ==> onFaile : " + msg);
            }

            @Override
            public void onSuccess(UserInfo response) {
                if (null == response) return;
                event.dispatchValue(new TaggedValue("getUserInfo", 1, response));
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                event.dispatchValue(new TaggedValue("getUserInfo", error.getMessage()));
                DebugLog.logDebug("dev", " getUserInfo ==> onError : " + error.getMessage());
            }
        });
    }

    public void getRemitDetail(boolean isLoadding) {
        Map<String, Object> map = new HashMap<>();
        // Every call sends this same fixed id.
        map.put("id", "1");
        apiRepository.getRemitDetail(map, new ApiNetResponse<Object>(this, isLoadding) {

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                // Errors, failures and success all reuse goAddRemit's tag, so a listener for that
                // tag also receives remit-detail results.
                event.dispatchValue(new TaggedValue("getThirdPgoAddRemitartyInfo", error.getMessage()));
                DebugLog.logDebug("dev", " getRemitDetail ==> onError : " + error.getMessage());
            }

            @Override
            public void onFaile(String msg, Object data, Throwable error) {
                super.onFaile(msg, data, error);
                event.dispatchValue(new TaggedValue("getThirdPgoAddRemitartyInfo", msg));
                DebugLog.logDebug("dev", " getRemitDetail ==> onFaile : " + msg);
            }

            @Override
            public void onSuccess(Object response) {
                if (null == response) return;
                event.dispatchValue(new TaggedValue("getThirdPgoAddRemitartyInfo", 1, response));

            }
        });
    }
}
