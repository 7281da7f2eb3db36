/*
 * A LiveData that carries both one-shot events and sticky values kept per tag. sendEvent bumps a
 * shared counter, so each wrapped observer passes the next change straight through once.
 * sendStickyEvent stores the value by tag and marks it fresh. Every observe call clears that mark,
 * so a newly registered observer replays all stored sticky values instead of the single current
 * one.
 */
package app.buyer.data;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import android.os.Looper;

import common.app.base.model.EventData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EventLiveData<T extends EventData> extends MutableLiveData<T> {

    /**
     * Set by each sticky send and cleared by observe; shared by all observers of this instance.
     */
    public boolean freshValue;

    /**
     * Holds the latest sticky value per tag, and a resend with the same tag replaces it; HashMap
     * order, and so replay order, is unspecified.
     */
    public Map<String, Object> stickyValues = new HashMap<>();

    private int eventVersion;

    public void sendEvent(T value) {
        // Counted before posting, so from a background thread the new version already stands while
        // the value waits on the main loop; another change arriving first would consume it.
        eventVersion++;
        if (isMainThread()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public void sendStickyEvent(T value) {
        freshValue = true;
        if (isMainThread()) {
            setValue(value);
        } else {
            postValue(value);
        }
        // On a background thread, postValue defers delivery, so the store is already updated by
        // the time observers run.
        stickyValues.put(value.tag, value);
    }

    public boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new EventObserver<>(observer));
        freshValue = false;
    }

    public class EventObserver<T> implements Observer<T> {

        public Observer<T> delegate;

        /**
         * Copies the counter at wrap time, so events sent earlier do not count as new for this
         * observer.
         */
        private int seenEventVersion = eventVersion;

        public EventObserver(Observer<T> delegate) {
            this.delegate = delegate;
        }


        @Override
        public void onChanged(T t) {

            // Example: two sends move the counter from 3 to 5 before one coalesced delivery; this
            // observer, still at 3, delivers once and jumps to 5.
            if (seenEventVersion != eventVersion) {

                if (delegate != null) {
                    delegate.onChanged(t);
                }

                seenEventVersion = eventVersion;
                return;
            }

            if (delegate == null) {
                return;
            }

            if (freshValue) {
                delegate.onChanged(t);
            } else {

                // replay every stored sticky event to the new observer
                if (stickyValues != null && stickyValues.size() > 0) {

                    Set<Map.Entry<String, Object>> entries = stickyValues.entrySet();
                    for (Map.Entry<String, Object> entry : entries) {

                        Object value = entry.getValue();
                        // Unchecked cast; the map holds only values that sendStickyEvent stored,
                        // which are of the sent type.
                        delegate.onChanged((T) value);
                    }

                }

            }

        }
    }

}
