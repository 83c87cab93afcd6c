/*
 * Opens the play route for episode 5 against a local server, with the episode JSON set by each
 * call to play(), then checks which activity the router page started. play() turns on the app
 * after privacy, clears toasts, and routes with the business and progress parameters. It then
 * pumps the looper until the page either finishes or starts another screen. Started intents are
 * injected into new player objects to read back the parameters they carry.
 */
package com.vallenix.android.module.video;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.video.refact.mp4.Mp4Activity;
import com.vallenix.android.module.video.refact.webrtc.explore.live.LiveActivity;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflineActivity;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The episode play route fetches the episode and opens the screen its data asks for: a video file plays in the mp4
 * replay, a live episode in the live room (the explore room for type 19), a finished one in the replay room; the
 * caller's parameters go along. Other media close the router with a tip.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRouterTest {
    private static LocalApiServer server;
    /**
     * The query string of each episode request, guarded by its own lock because the server thread
     * adds to it. It is never cleared, so get(0) may belong to any earlier play() in the class;
     * every call sends the same parameters, so the check holds either way.
     */
    private static final List<String> queries = new ArrayList<>();
    /**
     * volatile because play() writes it on the test thread while the server handler reads it on
     * its own thread.
     */
    private static volatile String episode;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Only episode 5's path is answered, wrapping whatever episode holds at that moment.
            if (!path.endsWith("/android/gwy/episodes/5")) {
                return null;
            }
            synchronized (queries) {
                queries.add(query);
            }
            return "{\"code\":1,\"data\":" + episode + "}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static VideoRouter play(String episodeJson) throws InterruptedException {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        episode = episodeJson;
        ShadowToast.reset();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route carries bizType=2, bizId=9 and watchedProgress=30; the episode request is
        // expected to send bizType=2 and biz_id=9.
        assertTrue(Router.getInstance().open(host, "/gwy/episode/5/play?bizType=2&bizId=9&watchedProgress=30"));
        VideoRouter page = Robolectric.buildActivity(VideoRouter.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Ends when the page finishes, when it has started a screen, or after 200 rounds of 20 ms;
        // peek leaves the intent in place for the caller to take.
        for (int i = 0; i < 200 && !page.isFinishing() && shadowOf(page).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return page;
    }

    @Test
    public void eachEpisodeOpensItsPlayer() throws Exception {
        // mediaType 1 opens the mp4 replay.
        Intent replay = shadowOf(play("{\"id\":5,\"mediaType\":1}")).getNextStartedActivity();
        assertEquals(Mp4Activity.class.getName(), replay.getComponent().getClassName());
        Mp4Activity mp4 = new Mp4Activity();
        // inject fills the routed fields of a plain new instance from the intent extras, so the
        // parameters can be read without starting the screen.
        Router.getInstance().inject(replay.getExtras(), mp4);
        assertEquals("gwy", mp4.keCourse);
        assertEquals(5, mp4.episodeId);
        assertEquals(9, mp4.bizId);
        assertEquals(2, mp4.bizType);
        assertEquals(30, mp4.watchedProgress);
        synchronized (queries) {
            assertTrue(queries.toString(), queries.get(0).contains("bizType=2") && queries.get(0).contains("biz_id=9"));
        }

        // Type 19 with mediaType 0 and playStatus 1 goes to LiveActivity.
        Intent live = shadowOf(play("{\"id\":5,\"type\":19,\"mediaType\":0,\"playStatus\":1}")).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), live.getComponent().getClassName());

        // playStatus 3 goes to the offline replay room.
        Intent offline = shadowOf(play("{\"id\":5,\"mediaType\":0,\"playStatus\":3}")).getNextStartedActivity();
        assertEquals(OfflineActivity.class.getName(), offline.getComponent().getClassName());
        OfflineActivity room = new OfflineActivity();
        Router.getInstance().inject(offline.getExtras(), room);
        assertEquals("gwy", room.kePrefix);
        assertEquals(5, room.episodeId);
    }

    @Test
    public void anAudioEpisodeIsNotPlayed() throws Exception {
        // mediaType 2 matches no player, so the page closes itself and shows the unsupported-media
        // toast checked below.
        VideoRouter page = play("{\"id\":5,\"mediaType\":2}");
        assertTrue(page.isFinishing());
        assertEquals("暂不支持播放该视频", ShadowToast.getTextOfLatestToast());
    }
}
