/*
 * Adds nothing to MutableLiveData and behaves exactly like it.
 */
package app.base.mvvm;

import androidx.lifecycle.MutableLiveData;

public class EventLiveData<T> extends MutableLiveData<T> {
}
