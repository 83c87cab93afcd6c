/*
 * Builds a two-button alert dialog warning that the device is not on Wi-Fi and will use more data,
 * offering to continue answering or not answer for now; button presses go to the given callback.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;

public class NonWifiDialogFactory {

    public static AlertDialog create(Context context, DialogManager manager, AlertDialog.AlertButtonCallback callback) {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(context);
        builder.setManager(manager);
        builder.setMessage("当前为非Wifi状态，将耗费较多流量，确认是否继续？");
        builder.setPositiveText("继续作答");
        builder.setNegativeText("暂不作答");
        builder.setCallback(callback);
        return builder.build();
    }
}
