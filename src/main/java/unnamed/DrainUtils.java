/*
 * Serializes value and terminal signals to an RxJava Observer or Subscriber through a wip counter
 * and an AtomicThrowable shared with the calling operator. Whoever moves wip off zero gets the
 * right to emit. A later increment tells the thread that is emitting that a terminal event arrived
 * in the meantime, and that thread then delivers it from the collected errors. The Observer and
 * Subscriber variants are the same logic.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicInteger;

public final class DrainUtils {

    /**
     * Emits only if wip was 0. If an onNext is in progress (wip 1), this increment makes it 2, and
     * drainNextObserver delivers the terminal after its onNext.
     */
    public static  void drainDoneObserver(Observer<?> actual, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.getAndIncrement() == 0) {
            Throwable e = errors.terminate();
            if (e != null) {
                actual.onError(e);
                return;
            }
            actual.onComplete();
        }
    }
    public static void errorObserver(Observer<?> actual, Throwable t, AtomicInteger wip, AtomicThrowable errors) {
        // addThrowable returns false once errors has been terminated, so a late error goes to
        // RxJavaPlugins.onError instead of downstream.
        if (errors.addThrowable(t)) {
            if (wip.getAndIncrement() == 0) {
                actual.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }


    public static void errorSubscriber(Subscriber<?> actual, Throwable t, AtomicInteger wip, AtomicThrowable errors) {
        if (errors.addThrowable(t)) {
            if (wip.getAndIncrement() == 0) {
                actual.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    public static void drainDoneSubscriber(Subscriber<?> actual, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.getAndIncrement() == 0) {
            Throwable e = errors.terminate();
            if (e != null) {
                actual.onError(e);
                return;
            }
            actual.onComplete();
        }
    }

    public static <T> void drainNextObserver(Observer<? super T> actual, T value, AtomicInteger wip, AtomicThrowable errors) {
        // The cheap get() check skips the CAS when busy. A value that arrives while another signal
        // is being emitted is dropped, not queued.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            actual.onNext(value);
            // A nonzero result means a done or error call incremented wip during onNext. For
            // example, wip goes 1→2, then decrements to 1, so this thread emits the terminal. wip
            // stays nonzero afterwards, so later calls emit nothing.
            if (wip.decrementAndGet() != 0) {
                Throwable e = errors.terminate();
                if (e != null) {
                    actual.onError(e);
                } else {
                    actual.onComplete();
                }
            }
        }
    }

    public static <T> void drainNextSubscriber(Subscriber<? super T> actual, T value, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            actual.onNext(value);
            if (wip.decrementAndGet() != 0) {
                Throwable e = errors.terminate();
                if (e != null) {
                    actual.onError(e);
                } else {
                    actual.onComplete();
                }
            }
        }
    }

}
