package unnamed;

import androidx.annotation.NonNull;

/**
 * Implemented by objects that own a ModelStore.
 */
public interface HasViewModelStore {

    /**
     * Returns owned {@link ModelStore}
     *
     * @return a {@code ModelStore}
     */
    @NonNull
    ModelStore getViewModelStore();

}
