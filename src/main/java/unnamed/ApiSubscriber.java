/*
 * An RxJava Observer that ignores values, completion and subscription. On an error that
 * BaseObserver classifies as a certificate-time error, it shows a toast asking the user to correct
 * the phone's clock.
 */
package unnamed;

import com.vallenix.android.retrofit.observer.BaseObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class ApiSubscriber<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        if (BaseObserver.isCertificateTimeError(e)) {
            ToastUtils.show("您的手机时间不正确，请调整手机时间");
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(T response) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
