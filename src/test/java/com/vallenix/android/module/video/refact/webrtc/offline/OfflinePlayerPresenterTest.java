/*
 * Drives OfflinePlayerPresenter through a replay engine's callback with two room-info payloads and
 * records what it tells its stub screen and room listener. Every stub writes to one shared events
 * list, so the final assertion checks both which calls happened and their order. Logging and the
 * video SDK are initialised before the replay engine is created. The presenter's progress timer is
 * stopped before the result is checked.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineManager;
import com.vallenix.android.module.video.engine.OfflinePlay;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityPresenter;
import unnamed.LogInitializer;
import unnamed.PlayerControl;
import unnamed.VideoSdk;

import static org.junit.Assert.assertEquals;

/**
 * The replay room's start: the first room info tells the screen the room is ready (where it offers to resume) and
 * starts the class once; each later room info only refreshes the teacher and the online count.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePlayerPresenterTest {

    /**
     * Minimal FbActivity subclass, built with get() only and never moved through its lifecycle, so
     * the presenter receives a bare activity instance as its host.
     */
    public static class Host extends FbActivity {
        public boolean isNightModeSupported() { return false; }
        public ActivityPresenter<?> createPresenter() { return null; }
    }

    /**
     * Shared by every stub below. JUnit makes a new instance for each test method, so the list
     * starts empty.
     */
    final List<String> events = new ArrayList<>();

    @Test
    public void firstRoomInfoReadiesTheRoomOnce() {
        LogInitializer.init(RuntimeEnvironment.getApplication(), false);
        VideoSdk.getInstance().init(RuntimeEnvironment.getApplication());
        Host host = Robolectric.buildActivity(Host.class).get();
        OfflinePlay engine = EngineManager.getInstance().createReplayEngine(RuntimeEnvironment.getApplication(), "", false, 0, null);
        Episode episode = new Episode();
        episode.setId(5);
        // Only onRoomInfoReady and onReady record anything here. The expected list has no "ready",
        // which shows that room info alone never calls onReady.
        PlayerPresenter.ViewCallback screen = new PlayerPresenter.ViewCallback() {
            public boolean isActive() { return true; }
            public void onReady() { events.add("ready"); }
            public void onRoomInfoReady() { events.add("room ready"); }
            public void onPause2() { }
            public void onResume2() { }
            public void onLoading() { }
            public void onRetry() { }
            public void showToast(@NonNull String tip) { }
            public void onMuteChanged(boolean mute) { }
            public void onFinish() { }
        };
        PlayerPresenter.RoomListener room = new PlayerPresenter.RoomListener() {
            public void onEpisodeLoaded(String courseName, Episode episode, BaseEngine engine) { }
            public void onEpisodeChanged(Episode episode) { }
            public void onTeacherChanged(Teacher teacher) { events.add("teacher"); }
            public void onClassStart() { events.add("class start"); }
            public void onChatMessage(Message message) { }
            public void onUserCountChanged(int userCount) { events.add("users " + userCount); }
            public void clearMessage() { }
        };
        PlayerControl.View bar = new PlayerControl.View() {
            public void renderPlayState(boolean playing) { }
            public void renderSpeed(float speed) { }
            public void renderProgress(int currSeconds, int totalSeconds) { }
            public void renderTicks(List<Integer> ticks) { }
        };
        OfflinePlayerPresenter presenter = new OfflinePlayerPresenter(host, engine, screen, room, bar, "gwy", 9, 2, episode, seconds -> { });

        // The userCount of 3 in this payload is what should come back as "users 3".
        engine.getCallback().onRoomInfo("{\"room_id\":7,\"userCount\":3}".getBytes());
        // Drains the main looper so that whatever the first room info posted runs before the
        // second one arrives, which keeps the two batches apart in the list.
        ShadowLooper.idleMainLooper();
        engine.getCallback().onRoomInfo("{\"room_id\":7,\"userCount\":4}".getBytes());
        ShadowLooper.idleMainLooper();
        presenter.stopProgressTimer();
        // Traced: the first info gives room ready, class start, teacher and users 3; the second
        // gives only teacher and users 4. A second "room ready" or "class start" would break the
        // match.
        assertEquals("[room ready, class start, teacher, users 3, teacher, users 4]", events.toString());
    }
}
