/*
 * Tests that the union mock report, opened by a route with jam id 95 in its path, sends a
 * running-status request for that id. The local server only records requests and answers every one
 * with an empty object, so the test checks the outgoing query and not what the page shows.
 */
package com.vallenix.android.gwy.mkds.report.union;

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
import java.util.Collections;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The union mock report opened by its path (the jam's id a path variable) asks the running status of that jam.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionMkdsReportActivityTest {
    private static LocalApiServer server;
    /**
     * A synchronized list that the handler also locks, so the test thread's toString sees a
     * consistent copy while requests still arrive.
     */
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(query == null ? path : path + "?" + query);
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void reportByItsPathAsksForItsOwnJam() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/mkds/union/95/report"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Only setup is needed; the status request comes from the page's own start.
        Robolectric.buildActivity(UnionMkdsReportActivity.class, intent).setup();
        // Polls until any recorded request carries jamIds=, about four seconds at most, and then
        // checks that it names 95.
        for (int i = 0; i < 200 && !requests.toString().contains("jamIds="); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(requests.toString(), requests.toString().contains("jamIds=95"));
    }
}
