/*
 * Provides a ViewModel that gets its repository of type T from TypeUtil using itself and index 0.
 * It exposes the repository's error and response channels for observers and clears the
 * repository's subscriptions when it is cleared.
 */
package app.base.mvvm2;

import androidx.lifecycle.AndroidViewModel;

import module.shop.core.base.util.TypeUtil;

import android.app.Application;

import com.shop.app.taobaoke.model.ErrorModel;
import com.shop.app.taobaoke.model.ResponseModel;
import com.shop.app.taobaoke.viewmodel.LiveBusData;

public class BaseViewModel<T extends DataRepository2> extends AndroidViewModel {

    public T mRepository;

    @SuppressWarnings("unchecked")
    public BaseViewModel(Application application) {
        super(application);
        mRepository = (T) TypeUtil.newGenericInstance(this, 0);
    }

    public T getRepository() {
        return mRepository;
    }



    public LiveBusData<ErrorModel> observeErrorData() {
        return mRepository.getErrorModel();
    }

    public LiveBusData<ResponseModel> observeResponse() {
        return mRepository.getResponse();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The null check covers the case where the reflective lookup yielded no repository.
        if (mRepository != null) {
            mRepository.unDisposable();
        }

    }
}
