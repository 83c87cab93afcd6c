/*
 * Steps through the two-page device test: it routes there with a camera failure message, then
 * clicks the positive button on the camera page and on the microphone page in turn. page() lays
 * out the view pager at 1000 by 1000 and runs the looper so the pager has its fragments, then
 * returns the first fragment of the asked type. The activity ends with result 100 and a success
 * toast.
 */
package com.vallenix.android.module.video.device.test;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device test before a class: the camera page comes first, a passed camera moves on to the microphone page,
 * and a passed microphone ends the test with result 100.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTestActivityTest {

    /**
     * The pager adds its pages during layout, so it is measured and laid out by hand before the
     * fragments are searched; each call repeats this so pages added after a move are found too.
     */
    static <T extends Fragment> T page(DeviceTestActivity activity, Class<T> type) {
        activity.binding.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        activity.binding.viewPager.layout(0, 0, 1000, 1000);
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // The failure lists the fragments that were there, so a missing page is easy to diagnose.
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }

    @Test
    public void cameraThenMicrophoneEndsTheTest() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The %20 in the query reaches the view model decoded as a space.
        assertTrue(Router.getInstance().open(host, "/device/test?cameraTestFailedMsg=no%20camera"));
        DeviceTestActivity activity = Robolectric.buildActivity(DeviceTestActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        assertEquals("no camera", activity.viewModel.getCameraTestFailedMsg());
        assertEquals(0, activity.binding.viewPager.getCurrentItem());

        // A positive answer on the camera page moves the pager to item 1 and shows the step-one
        // mark.
        page(activity, DeviceTestCameraFragment.class).binding.positive.performClick();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.binding.step1Ok.getVisibility());

        // The microphone fragment is fetched only after the pager has moved to it.
        page(activity, DeviceTestMicrophoneFragment.class).binding.positive.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(100, shadowOf(activity).getResultCode());
        assertEquals("音视频设备检测成功", ShadowToast.getTextOfLatestToast());
    }
}
