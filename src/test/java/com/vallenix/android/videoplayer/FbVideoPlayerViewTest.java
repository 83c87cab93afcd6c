/*
 * Drives the player view by hand with no real media: the file URL does not exist, and the test
 * calls the player listener's callbacks directly. Each callback is then checked against what the
 * inline controller shows. The time labels, the seek bar, the speed button, the cover and the big
 * play button are checked after each step. The main looper clock is advanced to test the
 * controller's auto-hide. A second test enters full screen and sends back through the activity's
 * back dispatcher.
 */
package com.vallenix.android.videoplayer;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AudioPlayerCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The in-page video player: play shows the inline controller, the player's progress (duration, position) fills the
 * time labels and seek bar unless the user drags it, the speed button cycles the speed table, the first start hides
 * the cover, completion brings back the play button, and the idle controller hides itself, not the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FbVideoPlayerViewTest {

    @Test
    public void controllerFollowsThePlayer() {
        // A ComponentActivity is used because it provides the OnBackPressedDispatcher that the
        // back test relies on.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FbVideoPlayerView playerView = new FbVideoPlayerView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(playerView);
        List<String> events = new ArrayList<>();
        // The callback records every event it receives, including progress that arrives while the
        // seek bar is being dragged, as the final event list shows.
        playerView.setVideo("Lesson", "file:///missing/lesson.mp4", new AudioPlayerCallback() {
            public void onStart() { events.add("start"); }
            public void onProgress(int duration, int position) { events.add(duration + "/" + position); }
            public void onComplete() { events.add("complete"); }
        });
        assertEquals(View.VISIBLE, playerView.getCoverView().getVisibility());

        playerView.play();
        FbDefaultVideoView video = playerView.videoView;
        // The inline controller is taken as the first child of the controller container after
        // play().
        FbVideoPlayerView.PortControlView controller = (FbVideoPlayerView.PortControlView) playerView.controllerContainer.getChildAt(0);
        // Calling this listener stands in for the player reporting its state.
        AudioPlayerCallback player = video.player.listener;
        assertEquals(View.GONE, playerView.getPlayBigView().getVisibility());

        player.onStart();
        assertEquals(View.GONE, playerView.getCoverView().getVisibility());

        // 3,725,999 ms is 1 h 2 min 5.999 s, which shows as "1:02:05" because the fraction is
        // dropped. 65,000 ms shows as "01:05". With hours the format is h:mm:ss, and without hours
        // it is mm:ss. The seek bar is scaled in milliseconds.
        player.onProgress(3_725_999, 65_000);
        assertEquals("1:02:05", controller.videoPortTimeTotal.getText().toString());
        assertEquals("01:05", controller.videoPortTimeCurr.getText().toString());
        assertEquals(3_725_999, controller.videoPortProgressBar.getMax());
        assertEquals(65_000, controller.videoPortProgressBar.getProgress());
        // Under one second rounds down to zero.
        assertEquals("00:00", video.formatTime(999));

        // While the user is dragging, a progress update of 70,000 leaves both the bar and the
        // current-time label at 65,000.
        video.seekListener.onStartTrackingTouch(controller.videoPortProgressBar);
        player.onProgress(3_725_999, 70_000);
        assertEquals(65_000, controller.videoPortProgressBar.getProgress());
        assertEquals("01:05", controller.videoPortTimeCurr.getText().toString());
        // Ending the drag must clear the tracking flag, or later progress updates would keep being
        // ignored.
        video.seekListener.onStopTrackingTouch(controller.videoPortProgressBar);
        assertFalse(video.tracking);

        // The speed starts at 1.0x and each click moves to the next value. After 2.0x it wraps
        // back, so five clicks return to 1.0x. Each step must also reach the player's playback
        // parameters exactly.
        String[] speeds = {"1.2x", "1.5x", "1.8x", "2.0x", "1.0x"};
        for (String speed : speeds) {
            controller.speedView.performClick();
            assertEquals(speed, controller.speedView.getText().toString());
            assertEquals(playerView.getSpeed(), playerView.getPlayer().getPlaybackParameters().speed, 0);
        }

        player.onComplete();
        assertEquals(View.VISIBLE, playerView.getPlayBigView().getVisibility());
        assertFalse(video.isPlaying());
        // The 70,000 progress made during the drag still reaches the callback, even though the
        // controller ignored it.
        assertEquals("[start, 3725999/65000, 3725999/70000, complete]", events.toString());

        // the idle controller hides after two seconds; the screen around it stays
        assertEquals(View.VISIBLE, controller.getVisibility());
        // Moves the main looper clock forward by two seconds so the pending hide task runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, controller.getVisibility());
        assertTrue(activity.getWindow().getDecorView().getVisibility() == View.VISIBLE);
        // Showing the controller again with its own timeout restores it after the auto-hide.
        video.showController(video.timeoutMs);
        assertEquals(View.VISIBLE, controller.getVisibility());
    }

    @Test
    public void backLeavesFullScreenAndStaysOnThePage() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FbVideoPlayerView playerView = new FbVideoPlayerView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(playerView);
        playerView.setVideo("Lesson", "file:///missing/lesson.mp4", new AudioPlayerCallback() {});
        playerView.enterFullScreen();
        assertTrue(playerView.isFullScreen());

        // Back goes through the activity's dispatcher. It must only leave full screen, so the
        // activity is not finishing afterwards.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(playerView.isFullScreen());
        assertFalse(activity.isFinishing());
    }
}
