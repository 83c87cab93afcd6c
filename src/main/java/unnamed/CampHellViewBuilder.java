/*
 * Inflates the hell-mode entry view for a path item. Taps on its image, and for an exit item also
 * taps on its abort button, go to the shared item callback with that same item, so the callback
 * alone decides what entering or leaving means.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.training_camp.databinding.CampHellEntryBinding;
import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.vallenix.android.training_camp.home.HellCampHomeStatus;

/**
 * The entry into hell mode at the end of the path, or the way out of it at its start.
 */
public class CampHellViewBuilder {
    public final CampHomeStatus status;
    public final ResultFunction<BaseData, Boolean> itemCallback;

    public CampHellViewBuilder(CampHomeStatus status, ResultFunction<BaseData, Boolean> itemCallback) {
        this.status = status;
        this.itemCallback = itemCallback;
    }

    public View build(BaseData item, ViewGroup parent) {
        // Inflated without attaching to the parent; the caller adds the returned root itself.
        CampHellEntryBinding binding = CampHellEntryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Only an ExitHell item shows the abort button. Any other item hides it with GONE so it
        // takes no space.
        binding.abort.setVisibility(item instanceof HellCampHomeStatus.ExitHell ? View.VISIBLE : View.GONE);
        binding.image.setOnClickListener(v -> {
            if (itemCallback != null) {
                itemCallback.apply(item);
            }
        });
        // The abort listener is set for every item, but a hidden button receives no taps.
        binding.abort.setOnClickListener(v -> {
            if (itemCallback != null) {
                itemCallback.apply(item);
            }
        });
        return binding.getRoot();
    }
}
