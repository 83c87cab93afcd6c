/*
 * Lifecycle owner that also exposes a SavedStateRegistry for saving and restoring state.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleOwner {
    @NonNull
    SavedStateRegistry getSavedStateRegistry();
}
