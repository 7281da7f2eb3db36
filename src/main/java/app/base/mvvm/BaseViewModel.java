/*
 * Holds one-shot event channels for the view layer plus lifecycle objects injected after
 * construction. The helpers below only set event values. observe() attaches observers to
 * lifecycleOwner, so setLifecyleOwner must run first.
 */
package app.base.mvvm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * View model base: dialog, toast and loading requests go out as events that BaseFragment shows.
 */
public class BaseViewModel extends AndroidViewModel {
    public EventLiveData<DialogParams> showDialogEvent = new EventLiveData<>();
    public EventLiveData<Object> dismissDialogEvent = new EventLiveData<>();
    public EventLiveData<String> showToastEvent = new EventLiveData<>();
    public EventLiveData<String> showLoadingEvent = new EventLiveData<>();
    public EventLiveData<Object> dismissLoadingEvent = new EventLiveData<>();
    public LifecycleProvider lifecycleProvider;
    public boolean isFragment;
    public LifecycleOwner lifecycleOwner;

    public BaseViewModel(Application application) {
        super(application);
    }

    public void injectLifecycleProvider(LifecycleProvider provider, boolean isFragment) {
        this.lifecycleProvider = provider;
        this.isFragment = isFragment;
    }

    public void setLifecyleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    /**
     * Until setLifecyleOwner has run, lifecycleOwner is null and that null is what
     * LiveData.observe receives.
     */
    public <T> void observe(LiveData<T> liveData, Observer<T> observer) {
        liveData.observe(lifecycleOwner, observer);
    }

    public void showLoadingDialog(String message) {
        showLoadingEvent.setValue(message);
    }

    public void dismissLoadingDialog() {
        // The value is null because this event carries no data.
        dismissLoadingEvent.setValue(null);
    }

    public void showToast(String message) {
        showToastEvent.setValue(message);
    }
}
