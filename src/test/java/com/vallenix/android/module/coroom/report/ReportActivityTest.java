/*
 * Checks the co-study-room report screen. A local server answers only the report path for room 12
 * and records the query string it received. The test routes to the report with studyRoomId 12 and
 * userLectureId 5, then builds the page from the started intent. It polls until the report loads
 * or a hint appears, and then compares the room name, opening hours, study time, rank and student
 * count with the served data.
 */
package com.vallenix.android.module.coroom.report;

import android.app.Activity;
import android.view.View;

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
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's report of one co-study room: the room's name and hours, the study time, rank and the students beside.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    private static LocalApiServer server;
    /**
     * Written on the server's thread and read on the test thread, hence volatile.
     */
    private static volatile String query;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, q, body) -> {
            // Any path other than room 12's report gets null from the handler.
            if (!path.endsWith("/android/costudyroom/12/report")) {
                return null;
            }
            query = q;
            return "{\"code\":1,\"data\":{\"rank\":3,\"totalUser\":40,\"chatCount\":2,\"studyTime\":5400000,"
                    + "\"coStudyRoom\":{\"id\":12,\"roomName\":\"Quiet hall\",\"startTime\":1718000000000,"
                    + "\"endTime\":1718007200000}}}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theReportShowsTheRoomAndTheStudy() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/costudyroom/user/report").param("studyRoomId", 12).param("userLectureId", 5).build()));
        ReportActivity page = Robolectric.buildActivity(ReportActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Stops as soon as either the report arrives or the hint shows text, so a failed load ends
        // the wait early too.
        for (int i = 0; i < 200 && page.report == null && page.hintView.length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // The hint text is the failure message, so a failed load prints what the page showed.
        assertEquals(page.hintView.getText().toString(), View.VISIBLE, page.contentWrapper.getVisibility());
        // Only user_lecture_id travels in the query; the room id is in the path.
        assertEquals("user_lecture_id=5", query);
        assertEquals("Quiet hall", page.roomNameView.getText().toString());
        // Only the HH:mm-HH:mm shape is checked, not the digits.
        assertTrue(page.openTimeView.getText().toString().matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d"));
        // studyTime 5400000 ms is 1 hour 30 minutes.
        assertEquals("1 小时 30 分钟", page.studyTimeView.getText().toString());
        assertEquals("第 3 名", page.rankView.getText().toString());
        // The count is the served totalUser of 40.
        assertEquals("40 人同时自习", page.studyStudents.getText().toString());
    }
}
