/*
 * Turns the outcome of a permission request into a microphone switch on the presenter. Both
 * onRequestResult and onResult pass the flag to switchMic. The detailed lists of denied, retry and
 * settings permissions go to the permission dispatcher along with this forwarder.
 */
package unnamed;

import com.vallenix.android.module.video.refact.webrtc.live.MicPresenter;

import java.util.List;

public final class MicStateForwarder implements PermissionRequest.PermissionRequestCallback {

    public final MicPresenter presenter;

    public MicStateForwarder(MicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestResult(boolean granted) {
        onResult(granted);
    }

    @Override
    public final void onResult(boolean isOpen) {
        presenter.switchMic(isOpen);
    }

    @Override
    public void onPermissionsResult(List<String> deniedPermissions, List<String> retryPermissions,
            List<String> settingsPermissions) {
        PermissionDispatcher.onPermissionsResult(this, deniedPermissions, retryPermissions, settingsPermissions);
    }
}
