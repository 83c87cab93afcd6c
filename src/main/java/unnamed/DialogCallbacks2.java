package unnamed;

import com.vallenix.android.module.coroom.coroom.InformUserDialog;

public final class DialogCallbacks2 {
    /**
     * Does nothing with the listener, so calling it has no effect.
     */
    public static void handleInform(InformUserDialog.OnInformListener onInformListener) {
    }
}
