/*
 * Wraps a single upstream Subscription in an atomic reference so the subscriber can also be
 * cancelled as a Disposable. onSubscribe accepts only the first subscription and then calls
 * onStart, which by default requests Long.MAX_VALUE items. dispose and cancel both swap in the
 * cancelled marker, which isDisposed checks for.
 */
package unnamed;
import io.reactivex.internal.util.EndConsumerHelper;
import org.reactivestreams.Subscription;
import org.reactivestreams.Subscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableSubscriber<T> implements Subscriber<T>, Disposable {

    public final AtomicReference<Subscription> subscription = new AtomicReference<Subscription>();

    @Override
    public final void onSubscribe(Subscription s) {
        if (EndConsumerHelper.setOnce(this.subscription, s, getClass()))
        {
            onStart();
        }
    }

    public void onStart() {
        subscription.get().request(Long.MAX_VALUE);
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscription);
    }

    @Override
    public final boolean isDisposed() { return subscription.get() == SubscriptionHelper.CANCELLED; }

    public final void cancel() {
        dispose();
    }
}
