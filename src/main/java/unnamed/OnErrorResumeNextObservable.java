/*
 * Mirrors the source Observable until it fails, then asks resumeFunction for a fallback
 * ObservableSource and subscribes the same observer to it, so downstream sees one stream. The
 * SequentialDisposable arbiter is handed downstream once. Each onSubscribe swaps the current
 * upstream's disposable into the arbiter, so disposing downstream cancels whichever source is
 * active. Only the first error can trigger a resume, and later errors pass straight through. When
 * delayErrors is set, a Throwable that is not an Exception skips the resume and goes downstream.
 */
package unnamed;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class OnErrorResumeNextObservable<T> extends BaseDelegate<T, T> {
    public final boolean delayErrors;
    public final Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction;

    public OnErrorResumeNextObservable(ObservableSource<T> source, Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction, boolean delayErrors) {
        super(source);
        this.resumeFunction = resumeFunction;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        OnErrorResumeNextObserver<T> parent = new OnErrorResumeNextObserver(t, this.resumeFunction, this.delayErrors);
        // onSubscribe is sent before subscribing upstream, so downstream already holds the arbiter
        // when upstream disposables are swapped into it.
        t.onSubscribe(parent.arbiter);
        this.delegate.subscribe(parent);
    }

    public static final class OnErrorResumeNextObserver<T> implements Observer<T> {
        public final Observer<? super T> downstream;
        public final Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction;
        public final boolean delayErrors;
        public final SequentialDisposable arbiter = new SequentialDisposable();
        public boolean completed;
        public boolean errored;

        public OnErrorResumeNextObserver(Observer<? super T> actual, Function<? super Throwable, ? extends ObservableSource<? extends T>> resumeFunction, boolean delayErrors) {
            this.downstream = actual;
            this.resumeFunction = resumeFunction;
            this.delayErrors = delayErrors;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // replace does not dispose the previous disposable; by the time the fallback
            // subscribes, the first source has already terminated.
            this.arbiter.replace(s);
        }

        @Override
        public void onNext(T t) {
            // Items that arrive after completion are dropped.
            if (!this.completed) {
                this.downstream.onNext(t);
            }

        }

        @Override
        public void onError(Throwable t) {
            // For a second error, a completed stream sends it to the global RxJavaPlugins handler;
            // otherwise it is forwarded downstream.
            if (this.errored) {
                if (this.completed) {
                    RxJavaPlugins.onError(t);
                } else {
                    this.downstream.onError(t);
                }

            } else {
                // Set before calling resumeFunction, so an error from the fallback is forwarded
                // instead of being resumed again.
                this.errored = true;

                if (this.delayErrors && !(t instanceof Exception)) {
                    this.downstream.onError(t);
                } else {
                    ObservableSource next;
                    try {
                        // If resumeFunction throws, the stream ends with a CompositeException that
                        // holds both the original and the new error; fatal errors are rethrown by
                        // throwIfFatal.
                        next = (ObservableSource) this.resumeFunction.apply(t);
                    } catch (Throwable resumeError) {
                        Exceptions.throwIfFatal(resumeError);
                        this.downstream.onError(new CompositeException(t, resumeError));
                        return;
                    }

                    // A null fallback ends the stream with a NullPointerException whose cause is
                    // the original error.
                    if (next == null) {
                        NullPointerException nullError = new NullPointerException("Observable is null");
                        nullError.initCause(t);
                        this.downstream.onError(nullError);
                        return;
                    }

                    // Resubscribes this same observer, so its onSubscribe swaps the fallback's
                    // disposable into the arbiter.
                    next.subscribe(this);
                }

            }
        }

        @Override
        public void onComplete() {
            if (!this.completed) {
                this.completed = true;
                // errored is set too, so a late error after completion is routed to RxJavaPlugins.
                this.errored = true;
                this.downstream.onComplete();
            }

        }
    }
}
