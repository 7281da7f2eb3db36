/*
 * Provides an HTTP repository base that collects Rx subscriptions and publishes results on two
 * LiveBusData channels. Errors are wrapped as ErrorModel and responses as tag-plus-data
 * ResponseModel. Subclasses register subscriptions with addDisposable and report through sendError
 * or sendData. BaseViewModel exposes both channels and calls unDisposable when it is cleared.
 */
package app.base.mvvm2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.shop.app.taobaoke.model.ErrorModel;
import com.shop.app.taobaoke.model.ResponseModel;
import com.shop.app.taobaoke.viewmodel.LiveBusData;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.Request;
import common.app.base.model.http.config.HttpMethods;

public class DataRepository2 extends HttpDataRepositoryBase {
    /**
     * This stays null until the first addDisposable call creates it.
     */
    public CompositeDisposable mCompositeDisposable;
    public LiveBusData<ErrorModel> errorModel = new LiveBusData<>();
    public LiveBusData<ResponseModel> response = new LiveBusData<>();
    /**
     * Holds the most recently sent error and is overwritten by each sendError overload.
     */
    public ErrorModel error;

    public void addDisposable(Disposable token) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(token);
    }

    public LiveBusData<ErrorModel> getErrorModel() {
        return errorModel;
    }

    public void unDisposable() {
        // clear runs only while the group is live. clear keeps the group usable for later tokens.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }

    public Request getRequest(String[] keys, String[] value) {
        // Delegates to the HttpMethods singleton, which receives the keys and values arrays as
        // given.
        return HttpMethods.getInstance().getRequest(keys, value);
    }

    /**
     * The three sendError overloads differ only in the ErrorModel constructor used, and each posts
     * through postSingleData.
     */
    public void sendError(int code, String errorMsg) {
        error = new ErrorModel(code, errorMsg);
        getErrorModel().postSingleData(error);
    }

    public void sendError(String code, String msgCode, String errorMsg) {
        error = new ErrorModel(code, msgCode, errorMsg);
        getErrorModel().postSingleData(error);
    }

    public void sendError(String code, String errorMsg) {
        error = new ErrorModel(code, errorMsg);
        getErrorModel().postSingleData(error);
    }


    /**
     * sendData and sendSingleData differ only in which LiveBusData method posts the model. The tag
     * reaches MvvmFragment.onResponseData so a subclass can tell requests apart.
     */
    public void sendData(String tag, Object data) {
        ResponseModel<Object> responseModel = new ResponseModel<>(tag, data);
        getResponse().postData(responseModel);
    }

    public void sendSingleData(String tag, Object data) {
        ResponseModel<Object> responseModel = new ResponseModel<>(tag, data);
        getResponse().postSingleData(responseModel);
    }


    public LiveBusData<ResponseModel> getResponse() {
        return response;
    }

}
