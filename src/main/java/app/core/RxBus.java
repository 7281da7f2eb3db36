/*
 * Lazily builds one shared bus and forwards each object passed to post through a PublishSubject to
 * every current subscriber of getSubject; subscribers miss events posted before they subscribed.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxBus {

    public static volatile RxBus instance;

    public PublishSubject<Object> subject = PublishSubject.create();

    /**
     * 获取单例
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                // Checked again under the lock so racing threads create only one instance.
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        subject.onNext(event);
    }

    /**
     * 返回可订阅的事件流
     */
    public Observable<Object> getSubject() {
        return subject;
    }

}
