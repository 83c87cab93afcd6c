package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;

/**
 * Implemented by objects that own a ViewModelStore.
 */
public interface HasViewModelStore {

    /**
     * Returns owned {@link ViewModelStore}
     *
     * @return a {@code ViewModelStore}
     */
    @NonNull
    ViewModelStore getViewModelStore();

}
