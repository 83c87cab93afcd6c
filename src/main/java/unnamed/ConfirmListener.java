/*
 * Adapts a Consumer to the alert-dialog button callback: a positive click passes true to the
 * consumer unless the activity is finishing.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.app.ui.dialog.AlertDialog;

/**
 * Runs a piece of work when the user confirms a dialog; the work is told true.
 */
public class ConfirmListener implements AlertDialog.AlertButtonCallback {
    public final Activity activity;
    public final Consumer onConfirm;

    public ConfirmListener(Activity activity, Consumer onConfirm) {
        this.activity = activity;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onPositiveClick() {
        // A null consumer does nothing; activity must be non-null here.
        if (onConfirm != null && !activity.isFinishing()) {
            onConfirm.accept(true);
        }
    }
}
