/*
 * Holds the tips container, the countdown text view and an optional CountDownTimer. stop cancels
 * any running timer and clears the field, so a second stop skips the cancel. It then hides the
 * container with GONE, which also frees its layout space.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * Tips shown over the camera for a few seconds, counting down in the tips view; stop hides them
 * and drops the countdown.
 */
public class CameraTipsController {
    public final View container;
    public final TextView countdownView;
    public CountDownTimer timer;

    public CameraTipsController(View container, TextView countdownView) {
        this.container = container;
        this.countdownView = countdownView;
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        container.setVisibility(View.GONE);
    }
}
