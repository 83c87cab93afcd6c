/*
 * Stores next, error and completion signals and replays them to one inner subscription.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableReplay$InnerSubscription;

public interface ReplayBuffer<T> {

    void complete();

    void error(Throwable e);

    void next(T t);

    void replay(FlowableReplay$InnerSubscription<T> innerSubscription);
}
