package unnamed;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BooleanSupplier;
import io.reactivex.internal.fuseable.SimplePlainQueue;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.internal.util.ObservableQueueDrain;
import org.reactivestreams.Subscription;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.queue.SpscArrayQueue;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Utility methods to perform the work for source operators when requests come in.
 */
public final class BackpressureUtils {

    /**
     * Check the terminal status of the producer and perform cleanup/error reporting if necessary.
     * @param done is the producer done
     * @param empty is the producer queue empty
     * @param actual the consumer to report the termination signal
     * @param delayError should the terminal signal be delayed until the producer queue is empty?
     * @param queue the queue to use for clearing in case of error
     * @param s the trackable source that may have to be dsiposed/cancelled
     * @param qs the drain state that tracks cancellation and the terminal error
     * @return true if the pipeline was terminated
     */
    public static <T, U> boolean checkTerminated(boolean done, boolean empty,
                                                 Observer<?> actual, boolean delayError, SimpleQueue<?> queue, Disposable s, ObservableQueueDrain<T, U> qs) {
        // Once the drain state is done, the queue is cleared and the source disposed, whatever
        // done and empty say.
        if (qs.cancelled()) {
            queue.clear();
            s.dispose();
            return true;
        }
        if (done) {
            // With delayError, termination waits until the queue is empty. A stored error is then
            // reported instead of completion.
            if (delayError) {
                if (empty) {
                    if (s != null) {
                        s.dispose();
                    }

                    Throwable e = qs.error();
                    if (e != null) {
                        actual.onError(e);
                    } else {
                        actual.onComplete();
                    }
                    return true;
                }
            } else {
                // Without delay, an error drops queued items at once. Completion still waits for
                // an empty queue.
                Throwable e = qs.error();
                if (e != null) {
                    queue.clear();
                    if (s != null) {
                        s.dispose();
                    }
                    actual.onError(e);
                    return true;
                } else
                if (empty) {
                    if (s != null) {
                        s.dispose();
                    }
                    actual.onComplete();
                    return true;
                }
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static <T> SimpleQueue<T> createQueue(int capacityHint) {
        // A negative hint selects the unbounded queue sized by its magnitude: -16 gives an
        // unbounded queue with 16. Zero or more gives a bounded SPSC array queue.
        if (capacityHint < 0) {
            return new SpscLinkedArrayQueue<T>(-capacityHint);
        }
        return new SpscArrayQueue<T>(capacityHint);
    }

    /**
     * Perform a fused drain loop with terminal checks after
     * polling the upstream and checking if it was empty, then forwarding
     * the polled value.
     * @param q the fused queue
     * @param a the actual consumer
     * @param delayError if true, the error is delayed until the queue is drained
     * @param dispose if not null, disposed when the drain loop terminates
     * @param qd the fusion base class that tracks the request amount and disposed state.
     * @see #checkTerminated(boolean, boolean, SendCallback, boolean, PollableQueue, Disposable, Subscription2)
     */
    public static <T, U> void drainLoop(SimplePlainQueue<T> q, Observer<? super U> a, boolean delayError, Disposable dispose, ObservableQueueDrain<T, U> qd) {
        // missed starts at 1 for this call. The outer loop ends only when requestFusion(-missed)
        // returns 0.
        int missed = 1;
        for (;;) {
            if (checkTerminated(qd.done(), q.isEmpty(), a, delayError, q, dispose, qd)) {
                return;
            }
            for (;;) {
                // The done flag is read before poll, so a null poll seen together with done cannot
                // skip items queued before completion.
                boolean d = qd.done();
                T v = q.poll();
                boolean empty = v == null;

                if (checkTerminated(d, empty, a, delayError, q, dispose, qd)) {
                    return;
                }

                if (empty) {
                    break;
                }

                qd.accept(a, v);
            }

            missed = qd.leave(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    /**
     * A non-fatal exception from the condition counts as true, so a failing cancel check stops
     * emission.
     */
    public static boolean evaluateSafely(BooleanSupplier s) {
        try {
            return s.getAsBoolean();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            return true;
        }
    }

    /**
     * The state keeps a completion flag in the sign bit and the outstanding request count in the
     * low 63 bits.
     */
    public static <T> void postComplete(Observer3<? super T> a, Queue<T> queue, AtomicLong state, BooleanSupplier isCancelled) {

        if (queue.isEmpty()) {
            a.onComplete();
            return;
        }

        if (postCompleteDrain(state.get(), a, queue, state, isCancelled)) {
            return;
        }

        // The highest bit of the state marks completion, the rest counts requests.
        for (;;) {
            long r = state.get();
            if ((r & 0x8000000000000000L) != 0L) {
                break;
            }

            long u = r | 0x8000000000000000L;
            // Sets the completion bit. If requests were outstanding, they are drained now;
            // otherwise postCompleteRequested drains on the next request.
            if (state.compareAndSet(r, u)) {
                if (r != 0L) {
                    postCompleteDrain(u, a, queue, state, isCancelled);
                }

                return;
            }
        }

    }

    public static <T> boolean postCompleteDrain(long n,
            Observer3<? super T> a,
            Queue<T> queue, AtomicLong state, BooleanSupplier isCancelled) {

        // e starts as just the flag bit, so comparing it with n counts emitted items in the low
        // bits. For example, n = flag | 3 allows up to 3 items.
        long e = n & 0x8000000000000000L;

        for (;;) {

            while (e != n) {
                if (evaluateSafely(isCancelled)) {
                    return true;
                }

                T t = queue.poll();

                if (t == null) {
                    a.onComplete();
                    return true;
                }

                a.onNext(t);
                e++;
            }

            if (evaluateSafely(isCancelled)) {
                return true;
            }

            if (queue.isEmpty()) {
                a.onComplete();
                return true;
            }

            n = state.get();
            if (n == e) {
                // Subtracts the emitted count and keeps the flag. It returns false when no
                // requests remain, so a later request resumes draining.
                n = state.addAndGet(-(e & 0x7fffffffffffffffL));

                if ((n & 0x7fffffffffffffffL) == 0L) {
                    return false;
                }
                e = n & 0x8000000000000000L;
            }
        }
    }


    public static <T> boolean postCompleteRequested(long n, Observer3<? super T> a,
            Queue<T> queue, AtomicLong state, BooleanSupplier cancel) {

        for (;;) {
            long r = state.get();

            // Adds n to the request count through addCap and keeps the completion bit unchanged.
            long u = r & 0x8000000000000000L | BackpressureHelper.addCap(r & 0x7fffffffffffffffL, n);

            if (state.compareAndSet(r, u)) {
                // This caller drains only when completion is set and zero requests were
                // outstanding. Otherwise a running drain sees the new count.
                if (r == 0x8000000000000000L) {
                    postCompleteDrain(n | 0x8000000000000000L, a, queue, state, cancel);
                    return true;
                }
                return false;
            }
        }
    }

    public static void requestN(Subscription s, int prefetch) {
        // A negative prefetch requests Long.MAX_VALUE, meaning unbounded.
        long r = prefetch < 0 ? Long.MAX_VALUE : prefetch;
        s.request(r);
    }
}
