/*
 * Shows a volume progress overlay inside a ConstraintLayout while a gesture changes volume through
 * a VolumePresenter. adjustVolume inflates the overlay on first use, captures the starting volume
 * once, and sets the volume offset by a fraction of the maximum. dismiss clears both, so the next
 * gesture starts fresh. setPresenter must be called before adjustVolume.
 */
package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.common.VolumePresenter;

public class VolumeOverlay implements VolumeView {

    public ConstraintLayout container;
    public View overlayView;
    public VolumePresenter presenter;
    /**
     * -1 means no start level is captured yet.
     */
    public int startVolume = -1;

    public VolumeOverlay(ConstraintLayout constraintLayout) {
        this.container = constraintLayout;
    }

    public void dismiss() {
        startVolume = -1;
        if (overlayView != null) {
            container.removeView(overlayView);
            overlayView = null;
        }
    }

    public final void updateProgress(int min, int max, int value) {
        if (overlayView == null) {
            return;
        }
        ProgressBar progressBar = overlayView.findViewById(R.id.video_volume_progress);
        if (Build.VERSION.SDK_INT >= 26) {
            // ProgressBar.setMin exists only from API 26; below that, the minimum keeps its
            // default.
            progressBar.setMin(min);
        }
        progressBar.setMax(max);
        progressBar.setProgress(value);
    }
    @Override
    public void setVolumeRange(int min, int max, int value) {
        // Volume levels are multiplied by 20, the same scale adjustVolume uses for the bar.
        updateProgress(min * 20, max * 20, value * 20);
    }

    public void adjustVolume(float frac) {
        if (overlayView == null) {
            LayoutInflater.from(container.getContext()).inflate(R.layout.video_volume_view, container);
            overlayView = container.findViewById(R.id.video_volume_change_container);
        }
        if (startVolume == -1) {
            startVolume = presenter.getVolume();
        }

        int minVolume = presenter.getMinVolume();
        int maxVolume = presenter.getMaxVolume();
        // For example, start 5, max 15 and frac 0.2 give 5 + 3 = 8. The bar value comes from the
        // unrounded sum, 20*5 + 20*15*0.2 = 160.
        int next = (int) (startVolume + (maxVolume * frac));

        presenter.setVolume(next, 0);
        updateProgress(minVolume * 20, maxVolume * 20, (int) (20 * startVolume +  20 * maxVolume * frac));
    }

    public void setPresenter(VolumePresenter presenter) {
        this.presenter = presenter;
    }
}
