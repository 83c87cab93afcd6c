/*
 * Drives the audio service directly through onStartCommand. Each intent carries an int "type": 1
 * plays the JSON in "audioWrapper", 2 pauses. The foreground notification is then read through
 * Robolectric's service shadow. The stop test goes through the shared playback controller, which
 * reaches the service by starting it with an intent, and the test hands that intent back in. The
 * player manager and the controller are singletons, so both tests share their state.
 */
package com.vallenix.android.business.moment.auido;

import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import unnamed.AudioPlaybackController;
import unnamed.AudioPlayerManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The article audio service as the moment screens start it: play puts the audio in a foreground notification
 * with a pause button, pause swaps it for a play button and leaves the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayServiceTest {

    @Test
    public void playThenPauseUpdatesTheNotification() {
        ServiceController<AudioPlayService> controller = Robolectric.buildService(AudioPlayService.class).create();
        AudioPlayService service = controller.get();
        String audio = "{\"audio\":{\"name\":\"Morning reading\",\"sourceURL\":\"http://localhost:8080/a.mp3\"},\"articleId\":7}";
        // The wrapper is parsed from JSON, and the test checks only its name, through the shared
        // manager's current item.
        service.onStartCommand(new Intent().putExtra("type", 1).putExtra("audioWrapper", audio), 0, 1);
        assertEquals("Morning reading", AudioPlayerManager.getInstance().getCurrentItem().audio.getName());
        Notification playing = shadowOf(service).getLastForegroundNotification();
        assertEquals("Morning reading", playing.extras.getString(Notification.EXTRA_TITLE));
        // Slot 1 of the actions is the play and pause toggle: it shows Pause while playing and
        // Play after pausing or stopping.
        assertEquals("Pause", playing.actions[1].title.toString());
        assertTrue(shadowOf(service).isForegroundStopped() == false);

        // The pause intent carries only the type and no audio extra.
        service.onStartCommand(new Intent().putExtra("type", 2), 0, 2);
        // Read from the service's own notification field, not from the shadow's last foreground
        // notification.
        assertEquals("Play", service.notification.actions[1].title.toString());
        assertTrue(shadowOf(service).isForegroundStopped());
        // The service leaves the foreground but keeps its notification, so the Play button stays
        // on screen.
        assertFalse(shadowOf(service).getNotificationShouldRemoved());
        controller.destroy();
    }

    @Test
    public void stopLeavesPlaybackStopped() {
        ServiceController<AudioPlayService> controller = Robolectric.buildService(AudioPlayService.class).create();
        AudioPlayService service = controller.get();
        String audio = "{\"audio\":{\"name\":\"Morning reading\",\"sourceURL\":\"http://localhost:8080/a.mp3\"},\"articleId\":7}";
        service.onStartCommand(new Intent().putExtra("type", 1).putExtra("audioWrapper", audio), 0, 1);

        // stop() does not call the service. It starts the service with an intent, which
        // Robolectric records instead of delivering, so the test takes that intent and delivers it
        // by hand.
        AudioPlaybackController.getInstance().stop();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        service.onStartCommand(sent, 0, 2);
        // A stop shows the same Play button as a pause.
        assertEquals("Play", service.notification.actions[1].title.toString());
        controller.destroy();
    }
}
