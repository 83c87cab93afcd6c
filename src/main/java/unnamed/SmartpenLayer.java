/*
 * Wires a SmartpenView to a SmartpenPresenter tied to an episode and lifecycle owner, and forwards
 * playback time to the view.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.lifecycle.LifecycleOwner;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.refact.common.SmartpenPresenter;

public class SmartpenLayer implements PlayTimeListener {
    public SmartpenView view;

    public SmartpenLayer(LifecycleOwner lifecycleOwner, Episode episode, ViewGroup container, ConstraintLayout layout, final ValueProvider<Boolean> provider) {
        // The lambda calls provider.get() on every use, so each read sees the current value rather
        // than one captured here.
        this.view = new SmartpenView(container, layout, () -> provider.get());
        SmartpenPresenter presenter = new SmartpenPresenter(lifecycleOwner, episode);
        // The presenter reports to the view's listener and the view holds the presenter, so both
        // links exist before any time update.
        presenter.setListener(this.view.listener);
        this.view.setPresenter(presenter);
    }

    @Override
    public void onTimeChanged(int concurrentTime) {
        this.view.onTimeChanged(concurrentTime);
    }

    public interface Callback2 {
        void onReady();

        void onVisibilityChanged(boolean visible);
    }
}
