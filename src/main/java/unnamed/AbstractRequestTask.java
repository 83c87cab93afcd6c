/*
 * Abstract request task that hands only its callback to the base class; subclasses report
 * readiness through isReady.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public abstract class AbstractRequestTask extends BaseRequestTask {
    public AbstractRequestTask(LifecycleOwner owner, RedDotCallback callback) {
        super(callback);
    }

    public abstract boolean isReady();
}
