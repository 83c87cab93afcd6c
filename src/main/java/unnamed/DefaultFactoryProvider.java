/*
 * Supplies a non-null default ViewModelProvider.Factory to whoever asks for one.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

public interface DefaultFactoryProvider {
    @NonNull
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();
}
