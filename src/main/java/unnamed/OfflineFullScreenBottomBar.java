/*
 * A bottom bar whose full-screen and orientation buttons toggle state in a ScreenStateViewModel
 * scoped to the activity, rather than acting on the screen directly; the listener passed in
 * receives the new full-screen value after each toggle.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflineBottomBar;

import androidx.lifecycle.ViewModelProviders;

import java.util.Objects;

public class OfflineFullScreenBottomBar extends OfflineBottomBar {
    public ScreenStateViewModel viewModel;

    public OfflineFullScreenBottomBar(ViewGroup slot, PlayerPresenter.ViewCallback viewCallback, Consumer<Boolean> listener) {
        // The superclass gets a fresh empty View and a no-op listener; the real listener is called
        // from the click handler below.
        super(slot, new View(slot.getContext()), viewCallback, boolValue -> {
        });
        // The switch view's context must be an FbActivity or the cast fails; components in the
        // same activity share this view model.
        viewModel = ViewModelProviders.of((FbActivity) fullScreenSwitchView.getContext()).get(ScreenStateViewModel.class);
        fullScreenSwitchView.setOnClickListener(v -> {
            // Inverts the stored value; requireNonNull throws if no screen state has been set yet.
            boolean full = !Objects.requireNonNull(viewModel.getScreenState().getValue()).isFullScreen();
            viewModel.setFullScreen(full);
            if (listener != null) {
                listener.accept(full);
            }
        });
        // Flips landscape the same way, without notifying the listener.
        orientationSwitchView.setOnClickListener(v -> viewModel.setLandscape(!viewModel.getScreenState().getValue().isLandscape()));
    }
}
