/*
 * Runs an Mp4PlayerPresenter against a fake player and a fake bottom bar that both write into one
 * calls list, so each assertion checks the exact order of player and bar events. The fake player
 * keeps the last seek as its position and always reports itself playing. One test walks a single
 * sequence: setup, progress around a seek, range checks, saving and the activity result, a quality
 * switch, a speed change with a pause, and completion. Each step relies on the state the previous
 * one left.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AudioPlayerCallback;
import unnamed.MediaCacheConfig;
import unnamed.MediaPlayerListener;
import unnamed.WatchProgressStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The mp4 replay's player rules: the preferred quality is played, progress (duration, position) reaches the bottom bar
 * except while seeking, the watched second is saved and resumed, a finished replay saves 0, speed goes to the player.
 */
@RunWith(RobolectricTestRunner.class)
public class Mp4PlayerPresenterTest {

    /**
     * Shared log of player and bar events in arrival order.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Captured from setPlayerListener so the test can fire progress, prepared and complete events
     * itself.
     */
    AudioPlayerCallback listener;
    float speed = 1f;
    long position;

    final Mp4PlayerPresenter.PlayerControl player = new Mp4PlayerPresenter.PlayerControl() {
        public void setPlayerListener(AudioPlayerCallback l) { listener = l; }
        public void setSpeed(float s) { speed = s; }
        public void setDataSource(String url, MediaCacheConfig config) { calls.add("source " + url); }
        // Always true, so togglePlayPause takes the pause branch.
        public boolean isPlaying() { return true; }
        public void stopPlayback() { }
        public float getSpeed() { return speed; }
        // Records the seek and keeps it as the current position for later reads.
        public void seekTo(int millis) { calls.add("seek " + millis); position = millis; }
        public void pause() { calls.add("pause"); }
        public void release() { }
        public void detachPlayer() { }
        public void resume() { calls.add("resume"); }
        public long getCurrentPosition() { return position; }
    };

    final MediaPlayerListener bar = new MediaPlayerListener() {
        public void onPlayStateChanged(boolean playing) { calls.add("playing " + playing); }
        // The presenter reports speed through this listener method, logged as "speed".
        public void onVolumeChanged(float v) { calls.add("speed " + v); }
        public void onTrackSelected(List<Integer> ticks) { }
        public void onProgressChanged(int current, int total) { calls.add("bar " + current + "/" + total); }
        public void onMediaListUpdated(List<MediaMeta> list, int format) { calls.add("quality " + format); }
    };

    static MediaMeta meta(int format, String url) {
        MediaMeta meta = new MediaMeta();
        meta.format = format;
        meta.url = url;
        meta.size = 100;
        return meta;
    }

    Mp4PlayerPresenter presenter(long episodeId, Mp4PlayerPresenter.PlaybackViewCallback view) {
        // A one-element array lets the owner lambda return a registry that is created after the
        // lambda itself.
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        Episode episode = new Episode();
        episode.setId(episodeId);
        List<MediaMeta> metas = Arrays.asList(meta(1, "http://localhost/low.mp4"), meta(3, "http://localhost/high.mp4"));
        // The metas list formats 1 and 3 in that order; the first constructor argument is null in
        // these tests.
        return new Mp4PlayerPresenter(null, owner, view, player, bar, episode, metas);
    }

    @Test
    public void progressSeekSaveAndResume() {
        List<String> view = new ArrayList<>();
        Mp4PlayerPresenter p = presenter(41, new Mp4PlayerPresenter.PlaybackViewCallback() {
            public void onSeekProgress(long max, long progress, boolean forward) { }
            public void onSeekFinished() { }
            public void onPlaybackStarted() { view.add("started"); }
            public void onPlaybackCompleted() { view.add("completed"); }
            public void hideLoading() { }
            public int getScreenOrientation() { return 0; }
            public void switchToPortrait() { }
            public void switchToLandscape() { }
        });
        p.setupPlayback("ke", 0, 0);
        // Setup plays the format-3 source, then announces quality 3 and the current speed 1.0, in
        // that order.
        assertEquals(Arrays.asList("source http://localhost/high.mp4", "quality 3", "speed 1.0"), calls);

        calls.clear();
        // The arguments are length and then position in ms, shown in whole seconds: 30,500 ms
        // becomes 30 of 120.
        listener.onProgress(120_000, 30_500);
        p.onSeekStart();
        // While seeking, progress does not reach the bar, yet the watched position still moves to
        // 40 seconds.
        listener.onProgress(120_000, 40_000);
        p.onSeekEnd();
        assertEquals(Arrays.asList("bar 30/120"), calls);
        calls.clear();
        assertEquals(40, p.getWatchedSeconds());
        // With a 120-second length, only seconds 2 through 118 count as seekable.
        assertFalse(p.isSeekable(1));
        assertTrue(p.isSeekable(2));
        assertTrue(p.isSeekable(118));
        assertFalse(p.isSeekable(119));
        // a report before the length is known leaves the progress as it was
        listener.onProgress(0, 50_000);
        assertEquals(40, p.getWatchedSeconds());

        // Progress is saved per episode id, here 41.
        p.saveProgress();
        assertEquals(40, WatchProgressStore.getProgress(41));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        p.setResultForActivity(activity);
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(40, result.getIntExtra("watched.seconds", 0));
        // The percent is watched time over length: 40 / 120 = 1/3.
        assertEquals(1 / 3.0, result.getDoubleExtra("watched.percent", 0), 1e-6);

        // a quality switch plays again from the watched second
        calls.clear();
        p.selectQuality(meta(1, "http://localhost/low.mp4"));
        // After the switch, the prepared event seeks back to 40 s (40,000 ms) and fires the
        // started callback once.
        listener.onPrepared();
        assertEquals(Arrays.asList("source http://localhost/low.mp4", "quality 1", "seek 40000", "bar 40/40"), calls);
        assertEquals(Arrays.asList("started"), view);

        p.onSpeedChanged(1.5f);
        assertEquals(1.5f, p.getPlaybackSpeed(), 0);
        // The fake reports playing, so the toggle pauses and the bar hears playing false.
        p.togglePlayPause();
        assertTrue(calls.containsAll(Arrays.asList("speed 1.5", "pause", "playing false")));

        // Completion overwrites the saved progress with 0.
        listener.onComplete();
        assertEquals(0, WatchProgressStore.getProgress(41));
        assertEquals(Arrays.asList("started", "completed"), view);
    }
}
