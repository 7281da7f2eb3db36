/*
 * Runs the group QR lookup through a lazily created shared instance. The one-argument groupQrInfo
 * builds, through RequstData, an Observable that posts the id to "group/chkUserInGroup" and parses
 * the reply into an ImGroup. The two-argument overload applies io_main, so the request runs on
 * RxJava's io scheduler and the result reaches the observer on the Android main thread.
 */
package common.app.im.model;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import common.app.im.model.base.RequstData;
import common.app.im.model.entity.ImGroup;

public class CommonImDataRepository {

    public static final String TAG = "ImDataRepository";
    public static CommonImDataRepository mDataRepository;

    public CommonImDataRepository() {

    }

    public static CommonImDataRepository getInstance() {
        if (mDataRepository == null) {
            // Testing again inside the lock keeps two threads that both saw null from each
            // creating an instance.
            synchronized (CommonImDataRepository.class) {
                if (mDataRepository == null)
                    mDataRepository = new CommonImDataRepository();
            }
        }
        return mDataRepository;
    }


    /**
     * Subscribes on the io scheduler and observes on the main thread.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     *  群二维码扫描  群信息查询  公共
     */
    public void groupQrInfo(String id, Observer<ImGroup> baseSubscriber) {
        // Nothing is sent until subscribe runs; the caller's observer receives the ImGroup or the
        // error on the main thread.
        groupQrInfo(id)
                .compose(CommonImDataRepository.<ImGroup>io_main())
                .subscribe(baseSubscriber);
    }

    public Observable<ImGroup> groupQrInfo(String id) {
        return RequstData.getImResponseBody("group/chkUserInGroup", new String[]{"id"}, new String[]{id}, ImGroup.class);
    }


}
