/*
 * Records an Observable's signals through next, error and complete, and replays them to an
 * ObservableReplay subscriber through replay.
 */
package unnamed;

import io.reactivex.internal.operators.observable.ObservableReplay;

/**
 * Buffer that records events and replays them to a subscriber.
 */
public interface ObservableReplayBuffer<T> {

    public void next(T value);

    public void error(Throwable e);

    public void complete();

    public void replay(ObservableReplay.InnerDisposable<T> output);
}
