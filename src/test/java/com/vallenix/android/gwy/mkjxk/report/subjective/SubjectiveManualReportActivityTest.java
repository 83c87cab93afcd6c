/*
 * Opens the subjective manual report page through the router and checks which request it sends to
 * a local API server. The server answers every call with an empty JSON object and records each one
 * as its path plus query. The test then polls the main looper until a manual report request turns
 * up or about four seconds pass.
 */
package com.vallenix.android.gwy.mkjxk.report.subjective;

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
 * The subjective manual report asks for its own report: the course's jam_analysis manual report of the routed jam
 * and exercise.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectiveManualReportActivityTest {
    private static LocalApiServer server;
    /**
     * The server's thread writes to this list and the test thread reads it, so it is a
     * synchronized list. The assertions search the toString of the whole list.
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
    public void reportAsksForTheManualReport() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/jam_analysis/subjective_manual_report?jamId=3&exerciseId=4&isExercise=true"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        Robolectric.buildActivity(SubjectiveManualReportActivity.class, intent).setup();
        // Runs up to 200 rounds of 20 ms, and each round idles the main looper so callbacks posted
        // by the page's network work can run. On timeout the loop just ends, and the assertions
        // below print the recorded requests.
        for (int i = 0; i < 200 && !requests.toString().contains("manual_report"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(requests.toString(), requests.toString().contains("/xingce/jam_analysis/manual_report?"));
        // The ids come from the route's query (jamId=3, exerciseId=4). The check only needs each
        // of them somewhere in the recorded list, not in the same request.
        assertTrue(requests.toString(), requests.toString().contains("jamId=3") && requests.toString().contains("exerciseId=4"));
    }
}
