/*
 * Holds one static method that receives an InformUserDialog listener.
 */
package unnamed;

import com.vallenix.android.module.zixi.gridroom.inform.InformUserDialog;

public final class InformDialogs {

    public static void onInformDone(InformUserDialog.InformListener listener) {
    }
}
