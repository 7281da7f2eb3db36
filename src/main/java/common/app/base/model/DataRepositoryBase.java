/*
 * Runs an Rx request on an io thread and passes its result to the consumer on the main thread. A
 * failed request reaches the same consumer as a Result, so the consumer is typed as a raw Consumer
 * and must tell the value and the Result apart.
 */
package common.app.base.model;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import common.app.base.model.http.bean.Result;
import common.app.base.model.http.exception.ExceptionHandle;

/**
 * 回调式仓库基类：在 io 线程请求、主线程交给 consumer；请求出错时交给 consumer 一个 status 为 0、info 为错误说明的 Result。
 */
public class DataRepositoryBase {

    /**
     * Holds every subscription; disposing it cancels all outstanding requests and their callbacks.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public <T> void toSubscribe(Observable<T> observable, Consumer consumer) {
        // Widened to Consumer<Object> so that both the value and the error Result can be passed to
        // it.
        Consumer<Object> callback = consumer;
        mCompositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, e -> {
                    Result result = new Result();
                    result.setStatus(0);
                    result.setInfo(ExceptionHandle.handleException(e).getErrorInfo());
                    callback.accept(result);
                }));
    }
}
