/*
 * Wraps bank-card, bank-list and user-info calls on AppApiRepository and turns each asynchronous
 * result into a TaggedValue posted on one shared event stream. Every public method builds a
 * parameter map and passes it with an ApiNetResponse callback. That callback dispatches a value
 * tagged with the method's own name: a success carries the code 1 and the result, while a failure
 * or error carries only a message. Callers observe getData() and branch on the tag string, so the
 * tags here and the observers' string comparisons have to stay in step. The showDialog flag goes
 * to the ApiNetResponse base class unchanged.
 */
package com.app.my.wallet.viewmodel;

import app.base.mvvm.BaseViewModel;
import app.common.util.DebugLog;

import app.event.core.TaggedValue;
import app.event.core.StickyLiveData;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.app.pojo.Bank;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;
import common.app.im.pojo.UserInfo;
import common.app.pojo.BankCard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankViewModel extends BaseViewModel {
    /**
     * One stream is shared by all six requests; responses arrive asynchronously, so results of
     * overlapping calls can be dispatched in any order and are told apart only by tag.
     */
    public StickyLiveData<TaggedValue> event = new StickyLiveData<>();
    /**
     * Taken from the repository's shared instance when the view model is created.
     */
    public final AppApiRepository apiRepository = AppApiRepository.getInstance();

    public BankViewModel(Application application) {
        super(application);
    }

    /**
     * Returns the same object as the public field event.
     */
    public StickyLiveData<TaggedValue> getData() {
        return this.event;
    }

    /**
     * Sends an empty parameter map; this class supplies no inputs for the request.
     */
    public void getBankCardList(boolean showDialog) {
        Map<String, String> map = new HashMap<>();
        // The view model itself goes to the base callback together with showDialog.
        this.apiRepository.getBankCardList(map, new ApiNetResponse<BankCard>(this, showDialog) {
            @Override
            public void onSuccess(BankCard object) {
                // A null body dispatches nothing, so an observer waiting for the getBankCardList
                // tag gets no event at all in that case.
                if (object == null) {
                    return;
                }
                // The value 1 is the success marker; failure values use the two-argument
                // constructor and carry the message in its place.
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("getBankCardList", 1, object));
            }

            @Override
            public void onFaile(String errorMsg, BankCard object, Throwable e) {
                // The base class's failure handling runs before the event is posted.
                super.onFaile(errorMsg, object, e);
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("getBankCardList", errorMsg));
                DebugLog.logDebug("kpt", " getBankCardList ==> onFaile : " + errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // e.getMessage() is null for an exception built without a message, and that null
                // is then the error text observers receive.
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("getBankCardList", e.getMessage()));
                DebugLog.logDebug("kpt", " getBankCardList ==> onError : " + e.getMessage());
            }
        });
    }

    public void addBankCard(BankCard.Card card, boolean showDialog) {
        // The card is turned into a map by HttpMethods.convertToMap, so this is the only request
        // here whose map values are typed as Object rather than String.
        Map<String, Object> map = HttpMethods.getInstance().convertToMap(card);
        this.apiRepository.addBankCard(map, new ApiNetResponse<Object>(this, showDialog) {
            @Override
            public void onSuccess(Object object) {
                if (object == null) {
                    return;
                }
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("addBankCard", 1, object));
            }

            @Override
            public void onFaile(String errorMsg, Object object, Throwable e) {
                super.onFaile(errorMsg, object, e);
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("addBankCard", errorMsg));
                DebugLog.logDebug("kpt", " addBankCard ==> onFaile : " + errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("addBankCard", e.getMessage()));
                DebugLog.logDebug("kpt", " addBankCard ==> onError : " + e.getMessage());
            }
        });
    }

    public void getUserInfo(boolean showDialog) {
        Map<String, String> map = new HashMap<>();
        this.apiRepository.getUserInfo(map, new ApiNetResponse<UserInfo>(this, showDialog) {
            @Override
            public void onSuccess(UserInfo object) {
                if (object == null) {
                    return;
                }
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("getUserInfo", 1, object));
            }

            @Override
            public void onFaile(String errorMsg, UserInfo object, Throwable e) {
                super.onFaile(errorMsg, object, e);
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("getUserInfo", errorMsg));
                DebugLog.logDebug("kpt", " getUserInfo ==> onFaile : " + errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("getUserInfo", e.getMessage()));
                DebugLog.logDebug("kpt", " getUserInfo ==> onError : " + e.getMessage());
            }
        });
    }

    /**
     * position is not sent to the server. The callback captures it and echoes it back in every
     * outcome so the observer can find the list row the request was about. For example, deleting
     * row 2 yields a delBankCard value carrying 2, whether the call succeeds or fails.
     */
    public void delBankCard(String id, final int position, boolean showDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        this.apiRepository.delBankCard(map, new ApiNetResponse<Object>(this, showDialog) {
            @Override
            public void onSuccess(Object object) {
                if (object == null) {
                    return;
                }
                // The four-argument form adds position after the result; the failure forms add it
                // after the message.
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("delBankCard", 1, object, position));
            }

            @Override
            public void onFaile(String errorMsg, Object object, Throwable e) {
                super.onFaile(errorMsg, object, e);
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("delBankCard", errorMsg, position));
                DebugLog.logDebug("kpt", " delBankCard ==> onFaile : " + errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("delBankCard", e.getMessage(), position));
                DebugLog.logDebug("kpt", " delBankCard ==> onError : " + e.getMessage());
            }
        });
    }

    /**
     * Same shape as delBankCard: id goes into the request map under "id", and position only
     * travels back through the event.
     */
    public void setDefaultBankCard(String id, final int position, boolean showDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        this.apiRepository.setDefaultBankCard(map, new ApiNetResponse<Object>(this, showDialog) {
            @Override
            public void onSuccess(Object object) {
                if (object == null) {
                    return;
                }
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("setDefaultBankCard", 1, object, position));
            }

            @Override
            public void onFaile(String errorMsg, Object object, Throwable e) {
                super.onFaile(errorMsg, object, e);
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("setDefaultBankCard", errorMsg, position));
                DebugLog.logDebug("kpt", " setDefaultBankCard ==> onFaile : " + errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("setDefaultBankCard", e.getMessage(), position));
                DebugLog.logDebug("kpt", " setDefaultBankCard ==> onError : " + e.getMessage());
            }
        });
    }

    /**
     * Any non-null list is dispatched as a success, including an empty one.
     */
    public void getBankList(boolean showDialog) {
        Map<String, String> map = new HashMap<>();
        this.apiRepository.getBankList(map, new ApiNetResponse<List<Bank>>(this, showDialog) {
            @Override
            public void onSuccess(List<Bank> object) {
                if (object == null) {
                    return;
                }
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("getBankList", 1, object));
            }

            @Override
            public void onFaile(String errorMsg, List<Bank> object, Throwable e) {
                super.onFaile(errorMsg, object, e);
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("getBankList", errorMsg));
                DebugLog.logDebug("kpt", " getBankList ==> onFaile : " + errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BankViewModel.this.event.dispatchValue(new TaggedValue<>("getBankList", e.getMessage()));
                DebugLog.logDebug("kpt", " getBankList ==> onError : " + e.getMessage());
            }
        });
    }
}
