/*
 * A class-wide local server records every request's path and query. It answers the episode 5
 * detail and that episode's media-file list, which has format 1 at size 100 and format 3 at size
 * 300. Both tests initialise the app after privacy consent, grant storage write permission, open
 * the mp4 route for episode 5 with a biz id and type, and poll until the player presenter exists.
 * The first checks the episode title, both media entries, preferred format 3 and the query sent on
 * the media request. The second sets the bar's progress, sends two horizontal drags through the
 * gesture callback and checks where the seek bar ends up.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.Manifest;
import android.app.Activity;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;
import unnamed.VideoGestureDetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mp4 replay opened from its route: it loads the episode and its media files and plays the preferred quality.
 */
@RunWith(RobolectricTestRunner.class)
public class Mp4ActivityTest {
    private static LocalApiServer server;
    /**
     * The server thread appends while the test thread reads, so both sides lock on the list.
     */
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path + "?" + query);
            }
            // Matching on the path's end lets any base prefix before "/gwy/v3/episodes/5" hit this
            // answer.
            if (path.endsWith("/gwy/v3/episodes/5")) {
                return "{\"code\":1,\"data\":{\"id\":5,\"title\":\"Lesson 5\",\"mediaType\":1}}";
            } else if (path.endsWith("/episodes/5/mediafile/meta")) {
                return "{\"code\":1,\"data\":[{\"format\":1,\"url\":\"http://localhost/low.mp4\",\"size\":100},"
                        + "{\"format\":3,\"url\":\"http://localhost/high.mp4\",\"size\":300}]}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theReplayPlaysThePreferredQuality() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/mp4/player/gwy/episode/5?bizId=9&bizType=2"));
        Mp4Activity page = Robolectric.buildActivity(Mp4Activity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Up to 250 rounds of 20 ms. The presenter is only set once both replies have arrived, so
        // it is used as the loaded signal.
        for (int i = 0; i < 250 && page.playerPresenter == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("Lesson 5", page.episode.getTitle());
        assertEquals(2, page.playerPresenter.getMediaMetas().size());
        // 3 is the format of the larger of the two files in the reply.
        assertEquals(3, page.playerPresenter.getPreferredFormat());
        synchronized (requests) {
            // The route's bizId=9 and bizType=2 are expected on the meta request as
            // biz_type=2&biz_id=9, in that order, after the full request path.
            assertTrue(requests.toString(), requests.contains("/bank.studyhub.example/android/gwy/episodes/5/mediafile/meta?biz_type=2&biz_id=9"));
        }
    }

    @Test
    public void aDragFromTheStartSeeksByTheDragOnly() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/mp4/player/gwy/episode/5?bizId=9&bizType=2"));
        Mp4Activity page = Robolectric.buildActivity(Mp4Activity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 250 && page.playerPresenter == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Puts the bar at position 0 of 1000 before dragging, so the drags start from the
        // beginning.
        page.bottomBar.onProgressChanged(0, 1000);
        VideoGestureDetector.Callback gestures = page.createGestureDetector().callback;
        gestures.onHorizontalDrag(0.1f);
        gestures.onHorizontalDrag(0.2f);
        // With a start of 0, the expected 36 depends only on the two drag offsets, 0.1 then 0.2,
        // and not on any earlier position.
        assertEquals(36, page.bottomBar.progressSeekBar.getProgress());
    }
}
