/*
 * Tests the mock-exam enrolment page against a local HTTP server that records every request and
 * returns canned JSON chosen by path. The enrolment reply names two jams. The running-status reply
 * covers only jam 12. The per-jam reply builds its times from the id in the path, so each item's
 * start and end time can be traced back to its jam. One test drives the page's countdowns on the
 * main looper; the other calls the static fetch directly and checks the merged result and the
 * exact request paths.
 */
package com.vallenix.android.gwy.mkds.enroll;

import com.vallenix.android.gwy.mkds.data.JamEnrollInfo;
import com.vallenix.android.gwy.mkds.data.JamEnrollItem;
import com.vallenix.android.gwy.mkds.data.JamStatusInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.LocalApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The mock-exam home asks for the user's enrolments, their running status (ids joined) and each jam by the
 * jam version, copies the exam times and the countdown's delta time into the enrolled items; when a countdown
 * ends an enrolled exam opens for entry and a running one leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollActivityTest {
    /**
     * Started once before all tests and stopped after them, so requests from both tests pile up in
     * the same list.
     */
    private static LocalApiServer server;
    /**
     * Locked on itself because the server's handler adds to it on its own threads while the test
     * thread reads it.
     */
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                // Without a query only the path is stored, otherwise path?query, so assertions can
                // match the exact jamIds value.
                requests.add(query == null ? path : path + "?" + query);
            }
            String json = "{}";
            if (path.endsWith("/jams/enrollList")) {
                // Jam 12 is enrolled with status 11 and delta 5; jam 15 has status 20 and delta 7,
                // and only jam 12's delta is replaced by the running reply below.
                json = "{\"jamDesc\":\"d\",\"metaVOs\":[{\"jamId\":12,\"status\":11,\"dt\":5},{\"jamId\":15,\"status\":20,\"dt\":7}]}";
            } else if (path.endsWith("/jams/v3/jamList")) {
                // jv 3 is the version the per-jam requests then carry; the running status lists
                // only jam 12, with delta time 60000.
                json = "{\"jv\":3,\"dv\":4,\"running\":[{\"id\":12,\"s\":2011,\"pd\":9,\"dt\":60000}]}";
            } else if (path.contains("/jams/cdn/")) {
                // Takes the segment right after /jams/cdn/, so for a path ending /jams/cdn/15/v3/3
                // the id is 15.
                String id = path.split("/jams/cdn/")[1].split("/")[0];
                // Appending digits to the id gives jam 15 a start of 15000 and an end of 15999,
                // which the second test checks.
                json = "{\"id\":" + id + ",\"startTime\":" + id + "000,\"endTime\":" + id + "999}";
            }
            return json;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void countdownEndOpensTheExamOrClosesIt() throws Exception {
        EnrollActivity page = Robolectric.buildActivity(EnrollActivity.class).setup().get();
        // Polls up to 200 times, about four seconds, running queued main-thread work each time
        // while the network calls finish elsewhere; it doesn't fail on timeout, so the next
        // assertion reports it.
        for (int i = 0; i < 200 && page.adapter == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull(page.adapter);
        // One second of looper time ends jam 15's countdown of 7 but not jam 12's of 60000, so
        // both delta times trace as milliseconds here.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // jam 15 was in progress: its countdown ran out, the exam is over
        assertEquals(1, page.adapter.getItems().size());
        assertEquals(JamStatusInfo.STATUS_ENROLLED, page.adapter.getItems().get(0).getStatus());
        // Another 60 seconds covers jam 12's remaining 60000.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(JamStatusInfo.STATUS_ENTER_EXAM_AHEAD, page.adapter.getItems().get(0).getStatus());
    }

    @Test
    public void enrolledJamsTakeTimesAndDeltaTime() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // Success and error both go into the same reference, so the poll stops on either and the
        // instanceof check prints an error's text.
        EnrollActivity.fetchEnrollInfo("xingce").subscribe(result::set, result::set);
        for (int i = 0; i < 200 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull(result.get());
        assertTrue(String.valueOf(result.get()), result.get() instanceof JamEnrollInfo);
        List<JamEnrollItem> items = ((JamEnrollInfo) result.get()).getEnrollList();
        assertEquals(12000, items.get(0).startTime);
        assertEquals(12999, items.get(0).endTime);
        // Jam 12's delta comes from the running status, replacing its enrolment delta of 5.
        assertEquals(60000, items.get(0).getDeltaTime());
        assertEquals(15000, items.get(1).startTime);
        // no running status for jam 15: its own delta time stays
        assertEquals(7, items.get(1).getDeltaTime());
        synchronized (requests) {
            // The status request lists the ids in enrolment order, 12 then 15. The per-jam paths
            // end in v3/3, and that 3 is the jv from the running reply.
            assertTrue(requests.toString(), requests.contains("/bank.studyhub.example/android/xingce/jams/v3/jamList?jamIds=12,15"));
            assertTrue(requests.toString(), requests.contains("/cdn.studyhub.example/android/xingce/jams/cdn/12/v3/3"));
            assertTrue(requests.toString(), requests.contains("/cdn.studyhub.example/android/xingce/jams/cdn/15/v3/3"));
        }
    }
}
