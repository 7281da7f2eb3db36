/*
 * Sticky-replay LiveData for TaggedValue. It works like EventLiveData but only on the main thread,
 * and uses a boolean instead of a version counter. dispatchValue marks the next change for direct
 * delivery. The first wrapped observer to receive that change clears the mark, so any other
 * observers handle it through the fresh or replay branches.
 */
package app.event.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StickyLiveData<T extends TaggedValue> extends MutableLiveData<T> {

    public boolean pendingDelivery;

    public boolean freshValue;

    public Map<String, Object> stickyValues = new HashMap<>();

    public void dispatchValue(T value) {
        pendingDelivery = true;
        // setValue must be called on the main thread, so there is no background path here.
        setValue(value);
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, new StickyObserver<>(observer));
        freshValue = false;
    }

    public class StickyObserver<T> implements Observer<T> {

        public Observer<T> delegate;

        public StickyObserver(Observer<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onChanged(T t) {
            // Example: with two observers, dispatchValue sets the flag, the first delivers t and
            // clears it, and the second falls to the freshValue check.
            if (pendingDelivery) {
                if (delegate != null) {
                    delegate.onChanged(t);
                }
                pendingDelivery = false;
                return;
            }

            if (delegate == null) {
                return;
            }

            if (freshValue) {
                delegate.onChanged(t);
            } else {

                // replay every stored value to the new observer
                if (stickyValues != null && stickyValues.size() > 0) {

                    Set<Map.Entry<String, Object>> entries = stickyValues.entrySet();
                    for (Map.Entry<String, Object> entry : entries) {

                        Object value = entry.getValue();
                        // Unchecked cast; the delegate receives the stored objects as if they had
                        // the observed type.
                        delegate.onChanged((T)value);
                    }

                }

            }

        }
    }
}
