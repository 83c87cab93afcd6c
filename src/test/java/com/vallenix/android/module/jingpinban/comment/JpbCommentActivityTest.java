/*
 * Starts a class-wide local server that answers only the comment fetch path with one overall
 * module. That module's single item has a five-star configuration with two tags, plus a stored
 * user comment at five stars with one of those tags selected. The test initialises the app after
 * privacy consent, opens the comment route from a plain host activity and builds
 * JpbCommentActivity from the intent that was started. It then polls until the tag group appears
 * and expects it to show both tags of the stored star level.
 */
package com.vallenix.android.module.jingpinban.comment;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.jingpinban.R;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A submitted overall rating page shows the stored star level's tags.
 */
@RunWith(RobolectricTestRunner.class)
public class JpbCommentActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // The stored star 5 matches the only starConfigs entry, whose two starTags are what the
        // final assertion counts; the selected tag is one of those two.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/android/user_service_comments/get")
                ? "{\"code\":1,\"data\":{\"hasComment\":true,\"serviceCommentModules\":[{\"id\":1,\"type\":1,\"title\":\"总体\","
                + "\"serviceCommentItems\":[{\"id\":11,\"starConfigs\":[{\"star\":5,\"starNote\":\"很好\","
                + "\"starTags\":[{\"id\":101,\"title\":\"耐心\"},{\"id\":102,\"title\":\"专业\"}]}]}]}],"
                + "\"userServiceCommentModules\":[{\"commentModuleId\":1,\"pictureComment\":[],"
                + "\"userServiceCommentItems\":[{\"commentItemId\":11,\"star\":5,\"selectedTags\":[{\"id\":101,\"title\":\"耐心\"}]}]}]}}"
                : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void submittedOverallPageShowsStoredTags() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records started activities without launching them, so the route's intent is
        // taken from the host's shadow and the page is built from it by hand.
        assertTrue(Router.getInstance().open(host, "/primeService/comment?commentTemplateId=1&commentEntityId=2&commentEntityType=3"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        JpbCommentActivity page = Robolectric.buildActivity(JpbCommentActivity.class, intent).setup().visible().get();
        ViewGroup tags = null;
        // Up to 200 rounds of draining the main looper and sleeping 20 ms, about 4 seconds. The
        // reply comes from the server thread, so each round runs the work posted back and gives
        // the request time to finish.
        for (int i = 0; i < 200 && tags == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            tags = page.findViewById(R.id.score_tags);
        }
        assertNotNull(tags);
        // 2 children means every tag of the star-5 configuration is shown, not only the one tag
        // the user selected.
        assertEquals(2, tags.getChildCount());
    }
}
