/*
 * A lazily created singleton that sends buyer HTTP requests through the inherited toRequestApi and
 * turns each reply into an EventData on the caller's EventLiveData. Each request has its own tag
 * ("orderinfo", "logistics", "userinfo"), so one stream can carry all of them. On success the
 * payload goes out as a sticky event with code 1. On failure or error only a message goes out, as
 * a plain event.
 */
package app.buyer.data;

import com.app.my.beans.MeLogisticsBean;

import common.app.base.model.EventData;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;

import java.util.HashMap;
import java.util.List;

public class BuyerRepository extends HttpDataRepositoryBase {

    public static BuyerRepository instance;

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static BuyerRepository getInstance() {
        if (instance == null) {
            synchronized (BuyerRepository.class) {
                if (instance == null) {
                    instance = new BuyerRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取 当前订单状态 下的不同状态 的数量
     */
    public void fetchStatusCount(EventLiveData<EventData> liveData, String status) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("status", status);
        // The only argument is the status filter; the reply is a list of numbers that is forwarded
        // unchanged.
        toRequestApi("buyer/order/GetStatusCount", args, new ApiNetResponse<List<Number>>(null) {

            @Override
            public void onSuccess(List<Number> data) {
                // Sent as sticky, so the list is kept under "orderinfo" and replayed to observers
                // that subscribe later.
                liveData.sendStickyEvent(new EventData<>("orderinfo", 1, data));
            }

            @Override
            public void onFaile(String msg, List<Number> data, Throwable error) {
                // Failures are sent as plain events carrying only the message, so they are not
                // stored for replay.
                liveData.sendEvent(new EventData<>("orderinfo", msg));
            }

            @Override
            public void onError(Throwable error) {
                // A transport error reuses the same tag; getMessage may be null, and then the
                // event carries no text.
                liveData.sendEvent(new EventData<>("orderinfo", error.getMessage()));
            }

        });
    }

    /**
     * 获取 当前正在发送的 物流信息
     */
    public void fetchCurrentExpress(EventLiveData<EventData> liveData) {
        HashMap<String, Object> args = new HashMap<>();
        toRequestApi("buyer/order/ExpressCur", args, new ApiNetResponse<List<MeLogisticsBean>>(null) {

            @Override
            public void onSuccess(List<MeLogisticsBean> data) {
                liveData.sendStickyEvent(new EventData<>("logistics", 1, data));
            }

            @Override
            public void onFaile(String msg, List<MeLogisticsBean> data, Throwable error) {
                liveData.sendEvent(new EventData<>("logistics", msg));
            }

            @Override
            public void onError(Throwable error) {
                liveData.sendEvent(new EventData<>("logistics", error.getMessage()));
            }

        });
    }

    /**
     * 获取 用户个人信息
     */
    public void fetchUserInfo(EventLiveData<EventData> liveData) {

        HashMap<String, Object> args = new HashMap<>();
        // Same pattern under "userinfo", but the payload is a single UserInfo rather than a list.
        toRequestApi("user/user/getUserInfo", args, new ApiNetResponse<UserInfo>(null) {

            @Override
            public void onSuccess(UserInfo data) {
                liveData.sendStickyEvent(new EventData<>("userinfo", 1, data));
            }

            @Override
            public void onFaile(String msg, UserInfo data, Throwable error) {
                liveData.sendEvent(new EventData<>("userinfo", msg));
            }

            @Override
            public void onError(Throwable error) {
                liveData.sendEvent(new EventData<>("userinfo", error.getMessage()));
            }

        });
    }

}
