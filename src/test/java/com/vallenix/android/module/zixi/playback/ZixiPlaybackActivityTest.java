/*
 * Opens the study-room playback page for room 5 and lesson 8 through the router, against a local
 * server that answers only room 5's detail. The test then checks the views placed in the page's
 * container. The lesson in that detail has a snapshot clip, a short title, a teacher and an
 * episode. The test expects the short title as the room title and 观看回放 visible, then follows a tap
 * on it to the lecture video route. The page is polled until its lesson is set or it finishes.
 */
package com.vallenix.android.module.zixi.playback;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The playback of a study-room lesson with a snapshot clip: the room title and 观看回放 show in the container, and a
 * tap on 观看回放 opens the lesson's lecture video.
 */
@RunWith(RobolectricTestRunner.class)
public class ZixiPlaybackActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // Lesson 8 is the entry the route names. Its inner lesson carries the short title shown as
        // the room title, and the episode whose prefix and id form the video route.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/android/zixi/5/detail")
                ? "{\"code\":1,\"data\":{\"id\":5,\"title\":\"Morning room\",\"lessons\":[{\"id\":8,"
                + "\"snapshotMedia\":{\"url\":\"http://127.0.0.1/clip.mp4\"},\"lesson\":{\"id\":9,\"shortTitle\":\"Morning\","
                + "\"teacher\":{\"name\":\"Li\"},\"roomUsers\":[],\"episode\":{\"id\":31,\"kePrefix\":\"gwy\"}}}]}}"
                : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void roomShowsAndPlaybackOpensTheLectureVideo() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/studyroom/playback/5/8").build()));
        ZixiPlaybackActivity page = Robolectric.buildActivity(ZixiPlaybackActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Also stops if the page finishes, so a failed load ends the wait instead of running the
        // full five seconds.
        for (int i = 0; i < 200 && page.zixiLesson == null && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Both views are looked up inside the container, which holds the lesson's content once it
        // is known.
        TextView title = page.findViewById(R.id.container).findViewById(R.id.room_title);
        assertEquals("Morning", title.getText().toString());
        TextView playback = page.findViewById(R.id.container).findViewById(R.id.playback);
        assertEquals("观看回放", playback.getText().toString());
        // isShown also requires every ancestor to be visible, so this proves the label is actually
        // on screen.
        assertTrue(playback.isShown());

        playback.performClick();
        Intent video = shadowOf(page).getNextStartedActivity();
        assertNotNull(video);
        String url = video.getStringExtra("com.vallenix.android.router.url");
        // The route is built from the episode's kePrefix gwy and id 31; the lecture segment is 0,
        // and the response carries no lecture id.
        assertTrue(url, url.startsWith("/gwy/lecture/0/episode/31/video"));
    }
}
