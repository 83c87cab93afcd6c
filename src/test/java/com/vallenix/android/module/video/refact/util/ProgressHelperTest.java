/*
 * Feeds a ProgressHelper a volume that it reads from a field on every sample, and advances the
 * main looper clock by whole seconds to check the totals. At volume 0.5, three seconds give 3,000
 * speaking ms and 1,500 weighted ms. Silence adds nothing, and neither does anything after
 * ON_DESTROY.
 */
package com.vallenix.android.module.video.refact.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * A live lecture counts the seconds the student speaks (volume above zero), weighted by volume, until the screen is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressHelperTest {

    float volume;
    LifecycleRegistry lifecycle;

    @Test
    public void speakingSecondsCountUntilDestroyed() {
        // The owner lambda reads the field, so the registry can be assigned afterwards.
        LifecycleOwner owner = () -> lifecycle;
        lifecycle = new LifecycleRegistry(owner);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        ProgressHelper helper = new ProgressHelper(owner, () -> volume, 0);
        volume = 0.5f;
        helper.start();
        // Advancing the fake clock runs the helper's scheduled sampling.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(3000, helper.getSpeakingMillis());
        assertEquals(1500, helper.getWeightedMillis());
        volume = 0;
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(3000, helper.getSpeakingMillis());
        volume = 1;
        // Volume is raised to 1 before destroy, so any counting after destroy would show in the
        // total.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(3000, helper.getSpeakingMillis());
    }
}
