/*
 * Adapts a BestSignListener state callback into a call on the owning ChromeClient. The action and
 * the permission list captured at construction are passed to ensurePermission together with the
 * reported grant result.
 */
package unnamed;

import com.vallenix.android.module.pay.payagreement.BestSignWebView;

public final class PermissionResultListener implements BestSignListener {
    public final BestSignWebView.ChromeClient owner;
    public final Runnable action;
    public final String[] permissions;

    public PermissionResultListener(BestSignWebView.ChromeClient owner, Runnable action, String[] permissions) {
        this.owner = owner;
        this.action = action;
        this.permissions = permissions;
    }

    @Override
    public final void onStateChanged(boolean granted) {
        owner.ensurePermission(action, permissions, granted);
    }
}
