/*
 * Joins QueueFuseable's queue contract with RxJava's Disposable in one interface.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface QueueDisposable<T> extends QueueFuseable<T>, Disposable {
}
