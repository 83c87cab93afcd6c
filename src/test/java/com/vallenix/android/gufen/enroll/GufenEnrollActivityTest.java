/*
 * Robolectric tests for GufenEnrollActivity against one local server shared by the whole class.
 * The JSON handler records every path and answers the forecast enrol list with three entries, or
 * one while noneOpen is set. It answers the jam list with running countdowns. A separate context
 * on the same server answers the enrol call for jam 1 with a bare 403. Tests treat a non-null
 * runningStatus as the sign that loading is done, then read the adapter, the list visibility and
 * the latest toast.
 */
package com.vallenix.android.gufen.enroll;

import android.view.View;

import com.vallenix.android.bangong.R;
import com.vallenix.android.gwy.mkds.data.JamEnrollItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.ViewStateHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The gufen home lists the user's forecast enrolments that are open, enrolled or running (countdowns from the
 * forecast running list), and tells an enrolment refused as expired (403) apart from other failures.
 */
@RunWith(RobolectricTestRunner.class)
public class GufenEnrollActivityTest {
    private static LocalApiServer server;
    /**
     * Written on the server's thread and read by the test thread, so every access is synchronized
     * on the list itself.
     */
    private static final List<String> requests = new ArrayList<>();
    /** while set, no forecast is open */
    private static volatile boolean noneOpen;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path);
            }
            String json = "{}";
            if (path.endsWith("/forecast/enrollList")) {
                // Of statuses 10, 22 and 20 the test expects jams 1 and 3 kept and jam 2 (status
                // 22) dropped; with noneOpen only jam 2 is sent, so nothing is listed.
                json = noneOpen ? "{\"metaVOs\":[{\"jamId\":2,\"status\":22}]}"
                        : "{\"metaVOs\":[{\"jamId\":1,\"status\":10,\"enrollMode\":0},{\"jamId\":2,\"status\":22},"
                        + "{\"jamId\":3,\"status\":20,\"dt\":9}]}";
            } else if (path.endsWith("/jams/v3/jamList")) {
                // Jam 3 appears with dt 1 in running and dt 5000 in grunning, and carries dt 9 in
                // the enrol list; the test expects 5000, so the countdown is taken from grunning.
                json = "{\"running\":[{\"id\":3,\"dt\":1}],\"grunning\":[{\"id\":3,\"s\":20,\"dt\":5000}]}";
            }
            return json;
        });
        // the enrolment is refused (403)
        server.server.createContext("/bank.studyhub.example/android/jams/1/enroll", exchange -> {
            synchronized (requests) {
                requests.add(exchange.getRequestURI().getPath());
            }
            // A response length of -1 sends the status with no body, so the client sees a plain
            // 403 with nothing to parse.
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsOpenForecastsAndRefusesExpiredEnrolment() throws Exception {
        GufenEnrollActivity page = Robolectric.buildActivity(GufenEnrollActivity.class).setup().get();
        // runningStatus stays null until the load finishes; the wait gives up after about four
        // seconds and the assertion below reports it.
        for (int i = 0; i < 200 && page.runningStatus == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull(page.runningStatus);
        List<JamEnrollItem> items = page.adapter.items;
        assertEquals(2, items.size());
        assertEquals(1, items.get(0).getJamId());
        assertEquals(3, items.get(1).getJamId());
        assertEquals(5000, items.get(1).getDeltaTime());

        // Polls until the latest toast equals the expired message, which tells the 403 apart from
        // the generic failure text.
        page.submitEnroll(1, items.get(0));
        String expired = page.getString(R.string.mkds_enroll_fail_expired);
        for (int i = 0; i < 200 && !expired.equals(ShadowToast.getTextOfLatestToast()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(expired, ShadowToast.getTextOfLatestToast());
        synchronized (requests) {
            // The recorded paths go into the failure message so a missing enrol call can be seen.
            assertTrue(requests.toString(), requests.stream().anyMatch(p -> p.endsWith("/jams/1/enroll")));
        }
    }

    @Test
    public void aReloadThatFindsOpenForecastsShowsTheListAgain() throws Exception {
        // noneOpen is static and set back to false below, so the other test sees the full list
        // whichever order they run in.
        noneOpen = true;
        ActivityController<GufenEnrollActivity> controller = Robolectric.buildActivity(GufenEnrollActivity.class).setup();
        GufenEnrollActivity page = controller.get();
        for (int i = 0; i < 200 && page.runningStatus == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Only the status-22 entry arrives, so the list is hidden.
        assertEquals(View.GONE, page.listView.getVisibility());

        noneOpen = false;
        // Cleared so the wait below detects the reload that pause and resume trigger; left set,
        // the loop would exit at once.
        page.runningStatus = null;
        controller.pause().resume();
        for (int i = 0; i < 200 && page.runningStatus == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(2, page.adapter.items.size());
        assertEquals(View.VISIBLE, page.listView.getVisibility());
        // After the reload the empty-state tip view must be gone from the container.
        assertNull(page.mainContainer.findViewById(ViewStateHelper.tipViewId));
    }
}
