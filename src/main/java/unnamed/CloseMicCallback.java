/*
 * Dialog callback whose positive button cancels the current user's mic on the live engine and then
 * stops the helper's speak timer; the negative button does nothing.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.scramblemic.ScrambleMicHelper;

/**
 * Confirms leaving the mic while speaking: the user's mic is cancelled and the speak timer stops.
 */
public final class CloseMicCallback implements AlertDialog.AlertButtonCallback {

    public final ScrambleMicHelper helper;
    public final Live engine;

    public CloseMicCallback(ScrambleMicHelper helper, Live engine) {
        this.helper = helper;
        this.engine = engine;
    }

    @Override
    public void onPositiveClick() {
        // The user id is read from UserManager when the button is clicked, not at construction.
        engine.cancelMic(UserManager.getInstance().getUserIdOrZero());
        helper.stopSpeakTimer();
    }

    @Override
    public void onNegativeClick() {
    }
}
