/*
 * Upgrade dialog built on BaseDialog: onCreate inflates the upgrade layout, fills in the version
 * and change log, and wires the button to the callback. setClosable controls both whether outside
 * taps cancel the dialog and whether the button dismisses it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.upgrade.databinding.UpgradeDefaultDialogBinding;

/**
 * Upgrade dialog: the new version, its change log and an upgrade button.
 */
public class UpdateDialogs extends BaseDialog {

    public interface DialogCallback extends BaseDialog.DialogListener {
        /**
         * The button calls onConfirm, which by default forwards to onUpgrade, so a callback may
         * override either one; both do nothing unless overridden.
         */
        default void onUpgrade() {
        }

        default void onConfirm() {
            onUpgrade();
        }
    }

    public final String version;
    public final String changeLog;
    public final DialogCallback dialogCallback;
    public boolean closable = true;

    public UpdateDialogs(Context context, DialogManager dialogManager, String version, String changeLog,
                         DialogCallback callback) {
        super(context, dialogManager, callback);
        this.version = version;
        this.changeLog = changeLog;
        this.dialogCallback = callback;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
        // Can be called before or after the dialog is shown, since the closable flag is only read
        // when the button is clicked.
        setCanceledOnTouchOutside(closable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpgradeDefaultDialogBinding binding = UpgradeDefaultDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.appVersion.setText(version);
        binding.desc.setText(changeLog);
        binding.button.setOnClickListener(v -> {
            if (dialogCallback != null) {
                dialogCallback.onConfirm();
            }
            // A dialog that cannot be closed stays up after the upgrade starts.
            if (closable) {
                dismiss();
            }
        });
    }
}
