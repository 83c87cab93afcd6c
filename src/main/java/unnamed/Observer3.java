package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * 接收事件的观察者接口。
 *
 * @param <T> 事件值类型
 */
public interface Observer3<T> {

    /**
     * 订阅建立时回调。
     *
     * @param d 可用于取消订阅的句柄
     */
    void onSubscribe(Disposable d);

    /**
     * 收到一个新的数据项。
     *
     * @param t 数据项
     */
    void onNext(T t);

    /**
     * 出现错误，序列终止。
     *
     * @param e 错误
     */
    void onError(Throwable e);

    /**
     * 序列正常完成。
     */
    void onComplete();

}
