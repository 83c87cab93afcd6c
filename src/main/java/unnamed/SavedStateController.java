/*
 * Owns a new SavedStateRegistry for one SavedStateOwner. performRestore must run on the main
 * thread while the owner's lifecycle is still INITIALIZED. It adds a Recreator observer and passes
 * the lifecycle and bundle to the registry. performSave later passes the outgoing bundle to the
 * registry.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateController {
    public final SavedStateOwner owner;
    public final SavedStateRegistry savedStateRegistry;

    public SavedStateController(SavedStateOwner owner) {
        this.owner = owner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    @NonNull
    public static SavedStateController create(@NonNull SavedStateOwner owner) {
        return new SavedStateController(owner);
    }

    @NonNull
    public SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistry;
    }

    @MainThread
    public void performRestore(@Nullable Bundle savedState) {
        Lifecycle lifecycle = owner.getLifecycle();
        // Any state past INITIALIZED throws, so restore has to happen during the owner's creation.
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }
        // The Recreator is added before the registry receives the lifecycle.
        lifecycle.addObserver(new Recreator(owner));
        savedStateRegistry.b(lifecycle, savedState);
    }

    @MainThread
    public void performSave(@NonNull Bundle outBundle) {
        // The outgoing bundle is passed to the registry's c.
        savedStateRegistry.c(outBundle);
    }
}
