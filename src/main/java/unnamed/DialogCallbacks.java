/*
 * Static no-op defaults for dialog listener and alert button callbacks. Each takes the listener or
 * callback and returns without touching it, so a caller that keeps the default behaviour can call
 * one of them.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;

/**
 * The default behaviour of the dialog listener callbacks, for listeners that keep it: none of
 * them does anything beyond what the dialog itself already did.
 */
public final class DialogCallbacks {

    /**
     * Private constructor; only the static methods are used.
     */
    private DialogCallbacks() {
    }

    public static void onCancel(BaseDialog.DialogListener listener) {
    }

    public static void onCancelled(BaseDialog.DialogListener listener) {
    }

    public static void cancel(BaseDialog.DialogListener listener) {
    }

    public static void defaultOnCancel(BaseDialog.DialogListener listener) {
    }

    public static void onDismiss(BaseDialog.DialogListener listener) {
    }

    public static void defaultOnDismiss(BaseDialog.DialogListener listener) {
    }

    public static void onPositiveClick(AlertDialog.AlertButtonCallback callback) {
    }

    public static void onNegativeClick(AlertDialog.AlertButtonCallback callback) {
    }
}
