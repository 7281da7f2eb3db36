package app.base.mvvm;

import support.lifecycle.MutableData;

/**
 * Typed subclass used for one-off view model events.
 */
public class EventLiveData<T> extends MutableData<T> {
}
