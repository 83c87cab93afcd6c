/*
 * Manages one dialog held in an AtomicReference. getOrCreate returns the showing dialog if it is
 * of the requested class. Otherwise it dismisses whatever is showing, then builds, stores and
 * shows a new dialog from the factory.
 */
package unnamed;

import android.app.Dialog;

import androidx.arch.core.util.Function;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One dialog slot shared by several screens: a showing dialog of the asked class is reused,
 * anything else in the slot is dismissed and replaced.
 */
public class DialogUtils {

    public static <T extends Dialog> T getOrCreate(AtomicReference<Dialog> dialogRef, Class<T> clazz,
                                                   Function<BaseDialog.DialogListener, T> factory) {
        Dialog current = dialogRef.get();
        if (clazz.isInstance(current) && current.isShowing()) {
            return clazz.cast(current);
        }
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        // A one-element array lets the listener, which exists before the dialog does, refer to the
        // dialog the factory returns.
        T[] created = (T[]) new Dialog[1];
        created[0] = factory.apply(new BaseDialog.DialogListener() {
            @Override
            public void onCancel() {
                // compareAndSet clears the slot only while it still holds this dialog, so a late
                // cancel or dismiss cannot remove a newer one.
                dialogRef.compareAndSet(created[0], null);
            }

            @Override
            public void onDismiss() {
                dialogRef.compareAndSet(created[0], null);
            }
        });
        dialogRef.set(created[0]);
        created[0].show();
        return created[0];
    }
}
