/*
 * Shows a single dialog that cannot be cancelled and whose only action signs the user out and
 * opens /login/router. A static flag stops a second dialog from opening while one is up.
 */
package unnamed;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;

/**
 * The account was signed out by the server (signed in on too many devices): the user is told,
 * signed out here, and sent to the login page.
 */
public final class AccountKickHelper {

    /**
     * Set before the dialog is shown and cleared only in onDismiss, so all activities share one
     * dialog at a time.
     */
    public static boolean showing;

    private AccountKickHelper() {
    }

    public static void showKickDialog(final FbActivity activity) {
        // A finishing activity cannot host the dialog, so the call is dropped and the flag stays
        // unset.
        if (activity == null || activity.isFinishing() || showing) {
            return;
        }
        showing = true;
        AlertDialog dialog = new AlertDialog.AlertBuilder(activity)
                .setManager(activity.getDialogManager())
                .setTitle("登录失效")
                .setMessage("你的帐号已在其他设备登录，请重新登录")
                .setPositiveText("重新登录")
                .setNegativeText((CharSequence) null)
                .setCancelable(false)
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        UserManager.getInstance().logout();
                        Router.getInstance().open(activity, "/login/router");
                    }

                    @Override
                    public void onNegativeClick() {
                    }

                    @Override
                    public void onDismiss() {
                        showing = false;
                    }
                })
                .build();
        dialog.show();
    }
}
