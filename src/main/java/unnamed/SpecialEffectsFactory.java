package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.SpecialEffectsController;

/**
 * Creates {@link SpecialEffectsController} instances for containers.
 */
public interface SpecialEffectsFactory {
    /**
     * Called to create a new {@link SpecialEffectsController}.
     *
     * @param container The container for this {@link SpecialEffectsController}
     * @return The {@link SpecialEffectsController}.
     */
    @NonNull
    SpecialEffectsController createSpecialEffectsController(@NonNull ViewGroup container);
}
