/*
 * Disposable that can also report its disposal state for a given index.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public abstract class AbstractDisposable<T> implements Disposable {

    public abstract boolean isDisposedAt(int index);
}
