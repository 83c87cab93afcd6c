/*
 * Opens the lecture route for lecture 7 through the router and builds the route screen from the
 * recorded intent. It then polls until the screen has fetched the lecture from the local server
 * and started another activity, and finally checks that the route screen is finishing.
 */
package com.vallenix.android.ke.activity;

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

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lecture route forwards to the lecture's screen and then closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class LectureRouteTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // Only lecture 7 is served; every other path gets a null body.
        server = LocalApiServer.start((path, query, body) ->
                path.endsWith("/lectures/7") ? "{\"id\":7,\"title\":\"行测系统班\",\"paid\":false}" : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void forwardsToTheLectureAndCloses() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        // A plain host activity for the router to start from; Robolectric records the started
        // intent instead of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/gwy/lecture/route/7"));
        LectureRoute page = Robolectric.buildActivity(LectureRoute.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Polls up to 200 times, 20 ms apart, idling the main looper so the fetch callback runs.
        // peek leaves the intent in place for the assert that follows.
        for (int i = 0; i < 200 && shadowOf(page).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull(shadowOf(page).peekNextStartedActivity());
        // Idles once more before checking that the screen is finishing.
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }
}
