/*
 * Builds a real BaseActivity host and attaches a VolumePresenter whose view lambda records the
 * current volume. The system volume-changed broadcast is then sent before and after the host is
 * destroyed. Setting the music stream volume first and idling the main looper lets the receiver
 * read the new level before each assertion.
 */
package com.vallenix.android.module.video.refact.common;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.vallenix.android.base.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video screens' volume receiver: a system volume change reaches the volume view while the screen lives.
 */
@RunWith(RobolectricTestRunner.class)
public class VolumePresenterTest {

    /**
     * A concrete activity type that Robolectric can build and run through its lifecycle.
     */
    public static class Host extends BaseActivity {
    }

    /**
     * -1 means no volume has reached the view yet.
     */
    int shown = -1;

    @Test
    public void volumeChangesReachTheViewUntilDestroyed() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Host host = controller.get();
        new VolumePresenter(host, (min, max, current) -> shown = current);
        AudioManager audioManager = (AudioManager) host.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        host.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, shown);

        // After destroy, the broadcast for volume 2 no longer reaches the view, so shown keeps 5.
        controller.destroy();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        host.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, shown);
    }
}
