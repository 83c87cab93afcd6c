/*
 * Lifecycle observer that forwards the owner's start event to the owner's own onStart and does
 * nothing on stop.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 生命周期自动回调类
 */
public class StartLifecycleObserver implements LoadableLifecycleObserver {

    @Override
    public void onOwnerStart(@NonNull LoadableLifecycle owner) {
        owner.onStart();
    }

    @Override
    public void onOwnerStop(@NonNull LoadableLifecycle owner) {
    }
}
