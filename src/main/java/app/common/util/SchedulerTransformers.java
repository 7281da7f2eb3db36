/*
 * Supplies an RxJava transformer that subscribes upstream work on the io scheduler and delivers
 * the results on the Android main thread.
 */
package app.common.util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerTransformers {
    public static <T> io.reactivex.ObservableTransformer<T, T> schedulerTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
