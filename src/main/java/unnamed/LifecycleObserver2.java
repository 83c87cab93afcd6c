package unnamed;

import androidx.annotation.NonNull;

/**
 * Told when a LoadableLifecycle owner starts and stops.
 */
public interface LifecycleObserver2 {
    void onOwnerStart(@NonNull LoadableLifecycle owner);

    void onOwnerStop(@NonNull LoadableLifecycle owner);
}
