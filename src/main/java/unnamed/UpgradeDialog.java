/*
 * Listener for the upgrade check: all three events open the same alert, and only a forced upgrade
 * cannot be cancelled. show builds the dialog from VersionInfo, going through the activity's
 * DialogManager when the context is an FbActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.upgrade.UpgradeLogic;
import com.vallenix.android.business.upgrade.VersionInfo;
import com.vallenix.android.common.activity.FbActivity;

/**
 * Tells the user about a new version with its change log. A forced upgrade cannot be dismissed;
 * upgrading shows where to get the new version.
 */
public class UpgradeDialog implements UpgradeLogic.UpgradeListener {

    @Override
    public void onForceUpgrade(Context context, VersionInfo versionInfo) {
        show(context, versionInfo, false);
    }

    @Override
    public void onWarnUpgrade(Context context, VersionInfo versionInfo) {
        show(context, versionInfo, true);
    }

    @Override
    public void onNewVersion(Context context, VersionInfo versionInfo) {
        show(context, versionInfo, true);
    }

    public void show(Context context, VersionInfo versionInfo) {
        show(context, versionInfo, true);
    }

    public void show(final Context context, final VersionInfo versionInfo, boolean cancelable) {
        // The dialog needs an Activity; any other context, or missing version info, shows nothing.
        if (!(context instanceof Activity) || versionInfo == null) {
            return;
        }
        DialogManager dialogManager = context instanceof FbActivity ? ((FbActivity) context).getDialogManager() : null;
        String changeLog = versionInfo.getChangeLog();
        if (changeLog != null) {
            // The change log may hold a literal backslash followed by n, which becomes a real line
            // break, e.g. "fix\nnew" shows on two lines.
            changeLog = changeLog.replace("\\n", "\n");
        }
        AlertDialog dialog = new AlertDialog.AlertBuilder(context)
                .setManager(dialogManager)
                .setTitle("发现新版本 " + versionInfo.getCurrentVersion())
                .setMessage(changeLog)
                .setPositiveText("立即升级")
                .setNegativeText(cancelable ? "以后再说" : null)
                .setCancelable(cancelable)
                .setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        // Upgrading hands the version's url to UpgradeLogic.showToastIfNotEmpty;
                        // the dialog itself opens nothing.
                        UpgradeLogic.showToastIfNotEmpty(context, versionInfo.getUrl());
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                })
                .build();
        // Without a manager the dialog shows itself through showDialog; with one, show is used.
        if (dialogManager == null) {
            dialog.showDialog();
        } else {
            dialog.show();
        }
    }
}
