/*
 * Shows the welcome layout over the given container the first time it is called, then removes it
 * with a fade when the welcome view is clicked.
 */
package unnamed;

import androidx.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Fade;

import com.vallenix.android.module.shuatiban.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class WelcomeOverlay {
    public final ViewGroup container;

    public WelcomeOverlay(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    public void showWelcomeIfNeeded() {
        if (SharedPrefs.get("com.vallenix.android.servant.shuatiban", "KEY_WELCOME_SHOW", Boolean.FALSE).booleanValue()) {
            return;
        }
        // The flag is stored before inflating, so the overlay is not offered again even if this
        // call fails afterwards.
        SharedPrefs.put("com.vallenix.android.servant.shuatiban", "KEY_WELCOME_SHOW", Boolean.TRUE);
        final View view = LayoutInflater.from(this.container.getContext()).inflate(R.layout.stb_welcome, this.container, false);
        this.container.addView(view);
        new ViewHelper2(view).setOnClickListener(R.id.welcome, clickedView -> {
            // Mode 2 is Fade.OUT. beginDelayedTransition must come before removeView so the
            // removal animates over 300 ms.
            Fade fade = new Fade(2);
            fade.setDuration(300L);
            TransitionManager.beginDelayedTransition(container, fade);
            container.removeView(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
        });
    }

}
