/*
 * One static no-op for a dialog listener's dismiss, for listeners that keep the default.
 */
package unnamed;

/**
 * Default dismiss behaviour of a dialog listener: nothing beyond the dialog's own cleanup.
 */
public final class DialogLifecycleCallbacks {

    private DialogLifecycleCallbacks() {
    }

    public static void onDismiss(BaseDialog.DialogListener listener) {
    }
}
