/*
 * Wraps a platform AlertDialog with a fixed message and agree/disagree buttons; the dialog is
 * built in the constructor. show() displays it unless the activity is gone, and either button
 * reports its answer through Callback.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * A message the user must answer with agree or disagree; the answer goes to the callback.
 */
public class ConfirmDialog {
    public final Activity activity;
    public final DialogManager dialogManager;
    public final AlertDialog dialog;

    public ConfirmDialog(Activity activity, DialogManager dialogManager, String message, final Callback callback) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        // The dialog is not cancelable, so back or an outside tap can't close it without an
        // answer. With a null callback, either button just closes it.
        this.dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    if (callback != null) {
                        callback.onResult(true);
                    }
                })
                .setNegativeButton("不同意", (d, which) -> {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                })
                .create();
    }

    public void show() {
        // Skipped when there is no activity or it is finishing; the callback then never fires.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog.show();
    }

    public interface Callback {
        void onResult(boolean agreed);
    }
}
