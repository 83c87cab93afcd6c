/*
 * Abstract base for Flowables that also act as same-typed Reactive Streams processors.
 */
package unnamed;

import io.reactivex.Flowable;

import org.reactivestreams.Processor;

public abstract class BaseTypedHandler<T> extends Flowable<T> implements Processor<T, T>, Subscriber<T> {
}
