/*
 * A final class whose one static method takes an InformUserDialog listener.
 */
package unnamed;

import com.vallenix.android.module.coroom.coroom.InformUserDialog;

public final class InformDialogCallbacks {
    /**
     * Does nothing with the listener, so calling it has no effect.
     */
    public static void handleInform(InformUserDialog.OnInformListener onInformListener) {
    }
}
