/*
 * Handles the buttons of an alert shown over an Mp4Activity. The negative button finishes the
 * activity, and the positive button passes it to Mp4Activity.requestPermissionFor. Cancel and
 * dismiss fall through to the interface's default handling.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.module.video.refact.mp4.Mp4Activity;

public class Mp4DialogListener implements AlertDialog.AlertButtonCallback {

    public final Mp4Activity activity;

    public Mp4DialogListener(Mp4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegativeClick() {
        activity.finish();
    }

    @Override
    public void onPositiveClick() {
        Mp4Activity.requestPermissionFor(activity);
    }

    @Override
    public void onCancel() {
        AlertDialog.AlertButtonCallback.super.onCancel();
    }

    @Override
    public void onDismiss() {
        AlertDialog.AlertButtonCallback.super.onDismiss();
    }
}
