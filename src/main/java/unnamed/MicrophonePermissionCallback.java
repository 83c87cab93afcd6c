/*
 * Permission listener for the microphone device test. A yes or no result goes straight to the
 * fragment's onPermissionResult, while the three permission lists go to PermissionDispatcher along
 * with this callback.
 */
package unnamed;

import com.vallenix.android.module.video.device.test.DeviceTestMicrophoneFragment;

import java.util.List;

public final class MicrophonePermissionCallback implements BestSignListener {
    public final DeviceTestMicrophoneFragment fragment;

    public MicrophonePermissionCallback(DeviceTestMicrophoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(boolean isPositive) {
        this.fragment.onPermissionResult(isPositive);
    }

    @Override
    public void onPermissionsResult(List<String> denied, List<String> retry, List<String> deniedForeverList) {
        PermissionDispatcher.onPermissionsResult(this, denied, retry, deniedForeverList);
    }
}
