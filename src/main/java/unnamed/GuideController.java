package unnamed;

import android.app.Activity;
import android.app.Dialog;

/**
 * Shows guide overlays of one activity in a dialog; the dialog comes from the app-wide
 * DialogCreator, so it follows the activity's dialog manager.
 */
public class GuideController {

    public interface DialogCreator {
        Dialog create(Activity activity, int theme);
    }

    public static DialogCreator dialogCreator;

    public final Activity activity;
    public Dialog dialog;

    public GuideController(Activity activity) {
        this.activity = activity;
    }

    public static void setDialogCreator(DialogCreator creator) {
        dialogCreator = creator;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
