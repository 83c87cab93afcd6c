package unnamed;

import androidx.annotation.NonNull;

/**
 * Implementations must return a non-null ViewModelProvider.Factory.
 */
public interface DefaultFactoryProvider {
    @NonNull
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
