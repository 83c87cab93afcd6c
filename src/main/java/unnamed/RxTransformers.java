package unnamed;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared Rx transformers.
 */
public final class RxTransformers {

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static final ObservableTransformer ioToMain = upstream -> upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
}
