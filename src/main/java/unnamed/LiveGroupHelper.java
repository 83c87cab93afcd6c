/*
 * Puts a confirmation dialog in front of an exercise action when the exercise belongs to a live
 * group, and runs the action directly otherwise. The caller owns dialogRef, which holds the dialog
 * currently on screen, so a second call replaces the dialog rather than stacking a new one on top.
 */
package unnamed;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.ketang.data.KeTangExercise;
import com.vallenix.android.module.video.ketang.data.LiveGroup;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Before a group exercise starts, tells the student which group they answer for; the exercise
 * opens when they confirm.
 */
public class LiveGroupHelper {

    public static void checkAndRun(FbActivity activity, KeTangExercise exercise, Runnable action,
                                   AtomicReference<Dialog> dialogRef) {
        LiveGroup group = exercise.getLiveGroup();
        if (group == null) {
            action.run();
            return;
        }
        // Closes a dialog left over from an earlier call before the new one is shown.
        Dialog old = dialogRef.get();
        if (old != null && old.isShowing()) {
            old.dismiss();
        }
        // Cancel has no listener, so it only closes the dialog; the action runs only from the
        // start button.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("小组练习")
                .setMessage(String.format("本次练习为小组练习，你所在的小组：%s", group.getTitle()))
                .setPositiveButton("开始练习", (d, which) -> action.run())
                .setNegativeButton("取消", null)
                .create();
        // compareAndSet clears the reference only if it still points at this dialog. When an old
        // dialog's dismissal is reported after the new one was stored, the newer reference is
        // kept.
        dialog.setOnDismissListener(d -> dialogRef.compareAndSet(dialog, null));
        dialogRef.set(dialog);
        dialog.show();
    }
}
