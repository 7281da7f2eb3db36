/*
 * A MutableLiveData that posts from any thread and keeps the latest response for each tag in map.
 * Every observer is wrapped so that, until postData runs again after subscribing, a delivery
 * replays all stored responses instead of the single value. postSingleData instead passes its
 * value straight through once.
 */
package com.shop.app.taobaoke.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import android.os.Looper;

import com.shop.app.taobaoke.model.BaseReponse;

import java.util.HashMap;
import java.util.Map;

public class LiveBusData<T extends BaseReponse> extends MutableLiveData<T> {

    public boolean isFirstSubscribe;//第一次订阅标记
    public boolean isSendData;// 是否主动post过消息,发送过消息了就把之前的延迟默认消息给过滤掉
    public Map<String, Object> map = new HashMap<>();


    public boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // isSendData is shared by all observers, so subscribing anyone switches every wrapper back
        // to replay mode until the next postData.
        super.observe(owner, new ObserverWrapper<>(observer));
        isSendData = false;
    }

    /**
     * 发送消息，兼容线程
     */
    public void postData(T t) {
        isSendData = true;
        if (isMainThread()) {
            setValue(t);
        } else {
            postValue(t);
        }
        // Responses are keyed by tag, so a later response with the same tag replaces the stored
        // one.
        map.put(t.tag, t);
    }

    /**
     * 发送一次性消息
     */
    public void postSingleData(T t) {
        isFirstSubscribe = true;
        if (isMainThread()) {
            setValue(t);
        } else {
            postValue(t);
        }
    }


    public class ObserverWrapper<T> implements Observer<T> {
        public Observer<T> observer;

        public ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {

            // isFirstSubscribe is shared, so after postSingleData only the first wrapper to
            // receive a value takes this branch before the flag is cleared.
            if(isFirstSubscribe) {
                if (this.observer != null) {
                    this.observer.onChanged(t);
                }
                isFirstSubscribe = false;
            } else {
                if (this.observer != null) {
                    // 执行过postData才需要正常更新即发送消息（和LiveData一致）
                    if (isSendData) {
                        this.observer.onChanged(t);
                    } else { // 在发送消息之前的默认值，使用hash表存在时逐个回放
                        if (map != null && map.size() > 0) {
                            for (Map.Entry<String, Object> entry : map.entrySet()) {
                                this.observer.onChanged((T) entry.getValue());
                            }
                        }
                    }
                }
            }
        }
    }

}
