/*
 * Robolectric test of the gufen history against a class-wide local server that logs every path
 * with its query. The server gives a data version with guv 5, one waiting report and a
 * version-labelled forecast list with uv 5. The test opens the screen twice and expects the same
 * three reports each time in the same order, finished ones first. Only one forecast-list request
 * may be made, and the first one asks with uv=0, so the second open must not ask again.
 */
package com.vallenix.android.gufen.history;

import com.vallenix.android.gwy.mkds.data.BriefReport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The gufen history shows the finished forecasts, kept in the gufen database and asked again only when the
 * forecast user version moves on, then those still waiting for their ranking, without a score.
 */
@RunWith(RobolectricTestRunner.class)
public class GufenHistoryActivityTest {
    private static LocalApiServer server;
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                // The query is kept with the path so the uv parameter of the history request can
                // be checked.
                requests.add(query == null ? path : path + "?" + query);
            }
            String json = "{}";
            if (path.endsWith("/jams/v3/dataVersionOnly")) {
                json = "{\"lv\":2,\"uv\":9,\"guv\":5}";
            } else if (path.endsWith("/forecast/waitingReportList")) {
                json = "[{\"id\":1,\"score\":0}]";
            } else if (path.endsWith("/forecast/VersionLabelForecasts")) {
                json = "{\"uv\":5,\"jamBriefReports\":[{\"id\":2,\"status\":1022,\"score\":80.5},{\"id\":3,\"score\":70}]}";
            }
            return json;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Waits until the adapter holds items and returns that list as it stands.
     */
    static List<BriefReport> open() throws InterruptedException {
        GufenHistoryActivity page = Robolectric.buildActivity(GufenHistoryActivity.class).setup().get();
        for (int i = 0; i < 200 && page.adapter.items.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return page.adapter.items;
    }

    static long historyRequests() {
        synchronized (requests) {
            return requests.stream().filter(r -> r.contains("/forecast/VersionLabelForecasts")).count();
        }
    }

    @Test
    public void finishedThenWaitingFromTheStore() throws Exception {
        // Two rounds: the second must give the same result without a new history request.
        for (int round = 0; round < 2; round++) {
            List<BriefReport> reports = open();
            assertEquals(3, reports.size());
            // Order is ids 2 and 3 from the forecast list, then id 1 from the waiting list.
            assertEquals(2, reports.get(0).getId());
            assertEquals(80.5, reports.get(0).score, 0);
            assertEquals(3, reports.get(1).getId());
            assertFalse(reports.get(1).hasWaiting);
            assertEquals(1, reports.get(2).getId());
            assertTrue(reports.get(2).hasWaiting);
            // The waiting report arrives with score 0 and must show -1.
            assertEquals(-1, reports.get(2).score, 0);
        }
        // Counted over the whole class; requests is never cleared.
        assertEquals(1, historyRequests());
        synchronized (requests) {
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.endsWith("/forecast/VersionLabelForecasts?uv=0")));
        }
    }
}
