/*
 * Shows upgrade dialogs in response to UpgradeLogic events. Each event builds an UpdateDialogs
 * through createDialog with its own callback: forced upgrades cannot be cancelled or closed, while
 * new-version and warning dialogs can and record state when dismissed. The upgrade action shows
 * the version's URL as a toast.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.upgrade.UpgradeLogic;
import com.vallenix.android.business.upgrade.VersionInfo;
import com.vallenix.android.common.activity.FbActivity;

public class UpgradeDialogHandler implements UpgradeLogic.UpgradeListener {

    /**
     * Ends the process with System.exit(0) right after the toast is requested, so nothing after
     * this call runs.
     */
    public static void installAndExit(Context context, VersionInfo info) {
        UpgradeLogic.showToastIfNotEmpty(context, info.getUrl());
        System.exit(0);
    }

    @Override
    public void onForceUpgrade(Context context, VersionInfo info) {
        // Passing false makes the forced dialog neither cancelable nor closable.
        createDialog(context, info, false, new DialogCallbackImpl(context, info)).show();
    }

    @Override
    public void onNewVersion(final Context context, final VersionInfo info) {
        createDialog(context, info, true, new UpdateDialogs.DialogCallback() {
            @Override
            public void onUpgrade() {
                UpgradeLogic.showToastIfNotEmpty(context, info.getUrl());
            }

            @Override
            public void onDismiss() {
                ((UpgradePreferences.Store) null).setLastNotifiedVersion(info.currentVersion);
            }
        }).show();
    }

    @Override
    public void onWarnUpgrade(final Context context, final VersionInfo info) {
        createDialog(context, info, true, new UpdateDialogs.DialogCallback() {
            @Override
            public void onUpgrade() {
                UpgradeLogic.showToastIfNotEmpty(context, info.getUrl());
            }

            @Override
            public void onDismiss() {
                // On dismiss the warned version id is written to UpgradeStorage.
                UpgradeLogic.UpgradeStorage.setUpgradeDialogVersion(info.versionId);
            }
        }).show();
    }

    /**
     * The DialogManager comes from the context only when it is an FbActivity, otherwise null is
     * passed. Literal backslash-n sequences in the change log become real line breaks, so "a\\nb"
     * displays on two lines. cancelable sets both the cancelable and closable flags.
     */
    public final UpdateDialogs createDialog(Context context, VersionInfo info, boolean cancelable, UpdateDialogs.DialogCallback callback) {
        DialogManager dialogManager;
        if (context instanceof FbActivity) {
            dialogManager = ((FbActivity) context).getDialogManager();
        } else {
            dialogManager = null;
        }
        String changeLog = info.getChangeLog();
        if (TextUtil.isNotEmpty(changeLog)) {
            changeLog = changeLog.replace("\\n", "\n");
        }
        UpdateDialogs updateDialogs = new UpdateDialogs(context, dialogManager, info.getCurrentVersion(), changeLog, callback);
        updateDialogs.setCancelable(cancelable);
        updateDialogs.setClosable(cancelable);
        return updateDialogs;
    }
}
