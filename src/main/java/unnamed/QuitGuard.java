/*
 * Holds back finishing an exercise that has not been handed in. The activity calls interceptFinish
 * when it would finish. When that returns true, the activity must stay open while the dialog asks
 * the user. The guard remembers two things. enabled can be switched off with the setter. confirmed
 * is set once the user chooses to leave. After that, every later call lets the finish through.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;

/**
 * Keeps the user from leaving an exercise that is not handed in: finishing asks first and offers
 * to hand it in. Disabled, it lets every finish through.
 */
public class QuitGuard {

    public boolean enabled = true;
    /**
     * Once true it is never reset here, so after one confirmed exit the guard stops asking.
     */
    public boolean confirmed;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * True when the finish is held back: the exercise is not submitted and the user has not
     * confirmed leaving yet. Leaving is confirmed with the negative button; the positive one runs
     * submit.
     */
    public boolean interceptFinish(FbActivity activity, boolean submitted, Runnable submit) {
        // isFinishing is checked so no dialog is raised while the activity is already going away.
        if (!enabled || submitted || confirmed || activity.isFinishing()) {
            return false;
        }
        new AlertDialog.AlertBuilder(activity)
                .setManager(activity.getDialogManager())
                .setMessage("还未交卷，确定退出吗？")
                .setPositiveText("交卷")
                .setNegativeText("退出")
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        // confirmed is not set here, so if the submit flow then finishes while
                        // still unsubmitted, the dialog would be raised again.
                        submit.run();
                    }

                    @Override
                    public void onNegativeClick() {
                        // Set before finish, so if finish consults this guard again it returns
                        // false and the activity closes.
                        confirmed = true;
                        activity.finish();
                    }
                })
                .build()
                .show();
        return true;
    }
}
