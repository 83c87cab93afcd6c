/*
 * Passes the context, dialog manager and listener straight to BaseDialog and adds no behaviour of
 * its own; being abstract, it is used only through subclasses.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * A dialog over an exercise that keeps its timer stopped while it shows (pause, time-up).
 */
public abstract class BlockingDialog extends BaseDialog {

    public BlockingDialog(@NonNull Context context, DialogManager dialogManager, DialogListener callback) {
        super(context, dialogManager, callback);
    }
}
