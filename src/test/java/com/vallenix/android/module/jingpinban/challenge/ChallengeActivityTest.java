/*
 * Checks that the challenge route resolves to ChallengeActivity and that the activity, once set
 * up, requests the user's challenge for the id in the route. The server answers every path with
 * success and null data and records each path, so the test looks only at which request was made.
 */
package com.vallenix.android.module.jingpinban.challenge;

import android.app.Activity;
import android.content.Intent;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A jingpinban challenge, opened by its route as RouterUtils opens challenge tasks, starts the challenge page (not
 * the training camp's, whose route also matches) and asks for the user's challenge.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeActivityTest {
    private static LocalApiServer server;
    /**
     * Every path the server saw, appended under a lock on the list itself.
     */
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path);
            }
            return "{\"code\":1,\"data\":null}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void challengeRouteOpensTheChallenge() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/jingpinban/challenge/5"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Checking the class name pins down which of the matching routes wins before the activity
        // is built.
        assertEquals(ChallengeActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(ChallengeActivity.class, intent).setup();
        // This polls for up to 200 rounds, 20 ms apart, until any recorded path contains
        // user_challenges.
        for (int i = 0; i < 200 && !requests.toString().contains("user_challenges"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The 5 from the route must appear as the last path segment of the request.
        assertTrue(requests.toString(), requests.toString().contains("/jingpinban/user_challenges/5"));
    }
}
