package unnamed;
import io.reactivex.disposables.Disposables;
import kotlin.jvm.internal.Intrinsics;

import android.os.Looper;

import androidx.annotation.RestrictTo;
import io.reactivex.Observer;

/**
 * Reports through the observer instead of throwing. A call off the main thread sends a disposed
 * handle and then an error, so onSubscribe comes before onError.
 */
public final class MainThreadChecker {

    /**
     * This function checks that it is run on the main thread, otherwise
     * {@link SendCallback#onError(Throwable)} will be invoked.
     *
     * @param observer The observer to send the error to.
     * @return true if the current Thread is the main thread, false otherwise.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final boolean checkMainThread(Observer<?> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Looper identity decides the thread. A thread with no Looper gets null here, which never
        // equals the main looper.
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            observer.onSubscribe(Disposables.disposed());
            Thread thread = Thread.currentThread();
            Intrinsics.checkNotNullExpressionValue(thread, "Thread.currentThread()");
            String wrongThreadError = "Expected to be called on the main thread but was "
                    + thread.getName();
            observer.onError(new IllegalStateException(wrongThreadError));
            return false;
        }
        return true;
    }
}
