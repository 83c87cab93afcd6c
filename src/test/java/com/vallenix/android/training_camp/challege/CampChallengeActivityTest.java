/*
 * Opens CampChallengeActivity through the Router for product 5 against a server whose challenge
 * list for that product is empty, and checks that the screen clears its dialog and does not
 * finish. The server starts once for the class; paths other than the product's challenges get an
 * empty JSON object.
 */
package com.vallenix.android.training_camp.challege;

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

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A camp's challenge screen opened by its route asks the product's challenges and shows the selected one.
 */
@RunWith(RobolectricTestRunner.class)
public class CampChallengeActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // Product 5's challenges come back as an empty list with currentIndex 0.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/products/5/challenges")
                ? "{\"code\":1,\"data\":{\"luckyChallengeVO\":[],\"currentIndex\":0}}" : "{}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void emptyChallengeListLeavesTheScreenOpen() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        // Privacy agreement and initAfterPrivacy come before routing, as in the other routed
        // tests.
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/challenge/5"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        CampChallengeActivity page = Robolectric.buildActivity(CampChallengeActivity.class, intent).setup().get();
        // Polls up to 200 times, 20 ms apart, and stops as soon as the dialog manager holds no
        // dialog. The assertions then require the dialog gone and the activity still open despite
        // the empty list.
        for (int i = 0; i < 200 && page.getDialogManager().dialog != null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(page.getDialogManager().dialog);
        assertFalse(page.isFinishing());
    }
}
