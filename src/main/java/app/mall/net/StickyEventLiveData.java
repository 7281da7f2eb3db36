/*
 * Extends MutableLiveData so that values sent with dispatch reach observers as ordinary updates.
 * Values sent with dispatchSticky are also kept by tag and replayed in later non-sticky
 * deliveries. Two shared flags steer each ObserverWrapper: dispatched marks a pending ordinary
 * update, and sticky marks a value from dispatchSticky until the next observe call clears it.
 */
package app.mall.net;

import androidx.lifecycle.MutableLiveData;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import common.app.base.model.EventData;

import java.util.HashMap;
import java.util.Map;

/**
 * dispatch 的消息只投递一次；
 * 非粘性状态下变化时，向观察者重放按 tag 保存的全部粘性事件
 */
public class StickyEventLiveData<T extends EventData> extends MutableLiveData<T> {
    public boolean sticky;
    public boolean dispatched;

    /**
     * Keyed by each event's tag, so a later sticky event with the same tag replaces the earlier
     * one. Access is guarded by locking the map itself.
     */
    public Map<String, Object> stickyEvents;
    public StickyEventLiveData() {
        super();
        stickyEvents = new HashMap<>();
    }

    //手动触发消息
    public void dispatch(T t) {
        dispatched = true;
        // setValue is allowed only on the main thread, so other threads use postValue, which
        // delivers later on the main thread.
        if (isMainThread()) {
            setValue(t);
        } else {
            postValue(t);
        }
    }

    //手动触发消息 粘性事件 数据没有被发送观察者也可以立刻收到数据
    public void dispatchSticky(T t) {
        sticky = true;
        if (isMainThread()) {
            setValue(t);
        } else {
            postValue(t);
        }
        synchronized (stickyEvents) {
            stickyEvents.put(t.tag, t);
        }
    }

    public boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // A newly registered observer that LiveData hands the current value sees sticky as false.
        // Unless a dispatch is still pending, it receives every stored sticky event instead of
        // that value.
        super.observe(owner, new ObserverWrapper(observer));
        sticky = false;
    }

    public class ObserverWrapper<T> implements Observer<T> {
        public Observer<T> observer;

        public ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onChanged(T o) {
            if (dispatched) {
                if (observer != null) {
                    observer.onChanged(o);
                }
                dispatched = false;
            }
            else if (observer != null) {
                if (sticky) {
                    observer.onChanged(o);
                } else {
                    if (stickyEvents != null && stickyEvents.size() > 0) {
                        Object[] events;
                        synchronized (stickyEvents) {
                            events = stickyEvents.values().toArray();
                        }
                        for (Object event : events) {
                            observer.onChanged((T)event);
                        }
                    }
                }
            }
        }
    }
}
