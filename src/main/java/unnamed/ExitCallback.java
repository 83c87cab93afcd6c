/*
 * Answers the two buttons of an alert dialog: positive asks ScrambleMicHelper to request
 * permissions again with the activity, dialog manager and engine this callback was built with;
 * negative finishes the activity.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.refact.webrtc.scramblemic.ScrambleMicHelper;

/**
 * The missing-permission prompt of scramble mic: ask again, or leave the room.
 */
public final class ExitCallback implements AlertDialog.AlertButtonCallback {

    public final ScrambleMicHelper helper;
    public final FragmentActivity activity;
    public final DialogManager dialogManager;
    public final Live engine;

    public ExitCallback(ScrambleMicHelper helper, FragmentActivity activity, DialogManager dialogManager, Live engine) {
        this.helper = helper;
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.engine = engine;
    }

    @Override
    public void onPositiveClick() {
        helper.requestPermissions(activity, dialogManager, engine);
    }

    @Override
    public void onNegativeClick() {
        // Leaving means finishing the whole activity, not just closing the dialog.
        activity.finish();
    }
}
