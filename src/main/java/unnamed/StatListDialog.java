/*
 * Shows a titled list of lines in an AlertDialog. The activity's current dialog is tracked in one
 * shared AtomicReference, so that only one such dialog is up at a time and the reference is
 * cleared when it closes.
 */
package unnamed;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.vallenix.android.common.activity.FbActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A titled list of statistics lines in the shared dialog slot of the live page.
 */
public class StatListDialog {

    public static void show(FbActivity activity, String title, List<String> lines, AtomicReference<Dialog> dialogRef) {
        Dialog old = dialogRef.get();
        // A previous dialog that is still showing is closed first, so two list dialogs never
        // stack.
        if (old != null && old.isShowing()) {
            old.dismiss();
        }
        // The item click listener is null and there is only one button, so the lines can only be
        // read, not acted on.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(lines.toArray(new String[0]), null)
                .setPositiveButton("知道了", null)
                .create();
        // compareAndSet clears the slot only if it still holds this dialog. Dismiss callbacks can
        // arrive after a later show has already stored a newer dialog, and a plain set(null) would
        // then wipe out the newer one.
        dialog.setOnDismissListener(d -> dialogRef.compareAndSet(dialog, null));
        dialogRef.set(dialog);
        dialog.show();
    }
}
