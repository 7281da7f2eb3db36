package app.common.util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulerTransformers {
    public static <T> OooO.OooO00o.o00O0O<T, T> schedulerTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.OooO0O0())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
