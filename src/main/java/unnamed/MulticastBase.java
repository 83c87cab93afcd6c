/*
 * Abstract observable that is also a subscriber and disposable, with hooks to add a multicast
 * subscription and to drain.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowablePublishMulticast$MulticastSubscription;

public abstract class MulticastBase<T> extends AbstractObservable<T> implements Subscriber<T>, Disposable {
  public abstract void add(FlowablePublishMulticast$MulticastSubscription<T> ps);

  public abstract void drain();
}
