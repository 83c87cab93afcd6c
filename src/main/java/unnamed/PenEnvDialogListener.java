/*
 * Dialog callback that routes a PenEnv choice to one consumer: the negative button answers false
 * at once, the positive button defers to PenEnv.requestPermissionsFor with the same env and
 * consumer, and cancel or dismiss keep the interface defaults.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.smartpen.manager.PenEnv;

public class PenEnvDialogListener implements AlertDialog.AlertButtonCallback {

    public final PenEnv env;
    public final Consumer consumer;

    public PenEnvDialogListener(PenEnv env, Consumer consumer) {
        this.env = env;
        this.consumer = consumer;
    }

    @Override
    public void onNegativeClick() {
        consumer.accept(Boolean.FALSE);
    }

    @Override
    public void onPositiveClick() {
        // Accepting asks for the permissions again; PenEnv then answers the consumer.
        PenEnv.requestPermissionsFor(env, consumer);
    }

    @Override
    public void onCancel() {
        AlertDialog.AlertButtonCallback.super.onCancel();
    }

    @Override
    public void onDismiss() {
        AlertDialog.AlertButtonCallback.super.onDismiss();
    }
}
