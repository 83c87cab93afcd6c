/*
 * Upgrade dialog callback bound to one context and version: confirming passes both to
 * UpgradeDialogHandler.installAndExit, and dismissing passes this callback to
 * DialogHelper.dismiss.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.upgrade.VersionInfo;

public final class DialogCallbackImpl implements UpdateDialogs.DialogCallback {

    public final Context context;
    public final VersionInfo versionInfo;

    public DialogCallbackImpl(Context context, VersionInfo versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }

    @Override
    public final void onConfirm() {
        UpgradeDialogHandler.installAndExit(context, versionInfo);
    }

    @Override
    public void onDismiss() {
        DialogHelper.dismiss(this);
    }
}
