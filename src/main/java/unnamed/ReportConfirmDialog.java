/*
 * A yes/no alert with a fixed message, a "举报" button and a "取消" button, passed to AlertDialog
 * together with the caller's manager and button callback.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * Asked before reporting a room member: the positive button goes on to the report dialog, the
 * negative one just closes.
 */
public class ReportConfirmDialog extends AlertDialog {
    public ReportConfirmDialog(Context context, DialogManager manager, AlertButtonCallback callback) {
        // No title is passed, only the message and the two button labels.
        super(context, manager, null, "是否举报该用户？", "举报", "取消", 0, 0, 0, true, callback,
                Gravity.CENTER, Gravity.CENTER);
    }
}
