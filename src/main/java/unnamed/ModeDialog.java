/*
 * Shows a single-choice dialog of the two recite modes with the current one checked, and hands a
 * different pick to the caller's setter. prompt shows it only once, until the flag in the recite
 * preferences is cleared.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.recite.keypoints.data.ReciteMode;

/**
 * Picks the recite mode: 检测模式 (testing) or 默记模式 (memorize).
 */
public class ModeDialog {
    public static final String PREF_NAME = "recite";
    public static final String KEY_MODE_PROMPTED = "mode.prompted";

    public final Activity activity;
    public final DialogManager dialogManager;

    public ModeDialog(Activity activity, DialogManager dialogManager) {
        this.activity = activity;
        this.dialogManager = dialogManager;
    }

    /**
     * Asks for the mode the first time the books page opens; later visits keep the chosen mode.
     */
    public static void prompt(Activity activity, DialogManager dialogManager, ReciteMode mode, Consumer<ReciteMode> modeSetter) {
        if (SharedPrefs.getBoolean(PREF_NAME, KEY_MODE_PROMPTED, false)) {
            return;
        }
        // The flag is stored before the dialog opens, so the prompt is not repeated even when this
        // dialog is cancelled or never shown.
        SharedPrefs.put(PREF_NAME, KEY_MODE_PROMPTED, true);
        new ModeDialog(activity, dialogManager).show(activity, mode, modeSetter);
    }

    public void show(Activity activity, ReciteMode currentMode, Consumer<ReciteMode> modeSetter) {
        // A null or finishing activity gets no dialog, since there is no live window to show it
        // on.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final ReciteMode[] modes = {ReciteMode.testing, ReciteMode.memorize};
        String[] names = {"检测模式", "默记模式"};
        // Any mode other than memorize, null included, checks the first item, testing.
        int checked = currentMode == ReciteMode.memorize ? 1 : 0;
        new AlertDialog.Builder(activity)
                .setTitle("背诵模式")
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    // Picking the mode already in use only closes the dialog, and a null setter
                    // makes every pick a no-op.
                    if (modeSetter != null && modes[which] != currentMode) {
                        modeSetter.accept(modes[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
