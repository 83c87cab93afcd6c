/*
 * Supplies a ViewPager2 with two device-test pages, camera first and microphone second.
 * FragmentStateAdapter asks getItemCount for the page count and calls createFragment to build each
 * page when it is needed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.vallenix.android.module.video.device.test.DeviceTestCameraFragment;
import com.vallenix.android.module.video.device.test.DeviceTestMicrophoneFragment;

public class DeviceTestPagerAdapter extends FragmentStateAdapter {

    public DeviceTestPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 gives the camera test; any other position gives the microphone test, which
        // with a count of 2 means only position 1.
        if (position == 0) {
            return new DeviceTestCameraFragment();
        } else {
            return new DeviceTestMicrophoneFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
