/*
 * Callback pair invoked with the owning LoadableLifecycle when it starts and when it stops.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Told when a LoadableLifecycle owner starts and stops.
 */
public interface LoadableLifecycleObserver {
    void onOwnerStart(@NonNull LoadableLifecycle owner);

    void onOwnerStop(@NonNull LoadableLifecycle owner);
}
