package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.annotation.NonNull;

/**
 * A ViewModel holding one boolean flag, which its nested factory supplies at creation.
 */
public class EnabledFlagViewModel extends ViewModel {

    /**
     * The false initialiser is always replaced by the constructor argument.
     */
    public boolean enabled = false;

    public EnabledFlagViewModel(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Builds the ViewModel with the flag given to this factory, so a ViewModelProvider using it
     * hands out a model preset to that value.
     */
    public static class FlagViewModelFactory implements ViewModelProvider.Factory {
        public final boolean enabled;

        public FlagViewModelFactory(boolean enabled) {
            this.enabled = enabled;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(
                @NonNull Class<T> modelClass) {
            // modelClass is ignored and a EnabledFlagViewModel is always built. The unchecked cast fails
            // at the caller if another type was requested.
            return (T) (new EnabledFlagViewModel(enabled));
        }
    }
}
