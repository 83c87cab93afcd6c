/*
 * Checks the co-study-room history screen against a local API server that answers the history
 * request with canned JSON. Each test marks privacy agreed, initialises the application, routes
 * from a bare host activity and builds the history page from the intent the router started. The
 * test then polls the main looper until the list fills, and lays the list out so a row's views
 * exist. The first test reads a room row and taps it to open that room's report; the second taps a
 * row whose entry has no room and expects nothing to start.
 */
package com.vallenix.android.module.coroom.history;

import android.app.Activity;
import android.content.Intent;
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
import unnamed.StudyHistoryAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The co-study-room history of a lecture: each day's date, then its rooms with the time studied; a room opens its
 * report.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyHistoryActivityTest {
    /**
     * Shared by both tests; it starts once before them and stops after them.
     */
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // Lecture 5 gets one day with one room (id 12, studyTime 5400000). Lecture 6 gets one day
        // whose only entry has a studyTime but no coStudyRoom. Every other request, including any
        // later page, gets an empty list.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/android/costudyroom/history")
                && query.contains("user_lecture_id=5") && query.contains("start=0")
                ? "{\"code\":1,\"data\":[{\"dayTime\":1718000000000,\"userStudyRooms\":[{\"studyTime\":5400000,"
                + "\"coStudyRoom\":{\"id\":12,\"roomName\":\"Quiet hall\",\"startTime\":1718000000000,"
                + "\"endTime\":1718007200000}}]}]}"
                : path.endsWith("/android/costudyroom/history") && query.contains("user_lecture_id=6")
                && query.contains("start=0")
                ? "{\"code\":1,\"data\":[{\"dayTime\":1718000000000,\"userStudyRooms\":[{\"studyTime\":600000}]}]}"
                : "{\"code\":1,\"data\":[]}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void daysAndRoomsShowAndARoomOpensItsReport() throws Exception {
        // Privacy is marked agreed before initAfterPrivacy, and both run before any routing.
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router starts the history activity from the host, so the host's shadow records that
        // intent for the next line.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/costudyroom/history").param("userLectureId", 5).build()));
        StudyHistoryActivity page = Robolectric.buildActivity(StudyHistoryActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Polls at most 200 rounds of 25 ms, about five seconds, idling the main looper so the
        // response is delivered. If the count never reaches three it falls through and the
        // assertions below fail instead.
        for (int i = 0; i < 200 && page.adapter.getItemCount() < 3; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // The hint is gone once the list has data.
        assertEquals(View.GONE, page.hint.getVisibility());
        // Robolectric does not lay out a RecyclerView on its own, so it is measured and laid out
        // here. Without this, findViewHolderForAdapterPosition returns null for rows never bound.
        page.recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.recycler.layout(0, 0, 1080, 4000);
        StudyHistoryAdapter.ItemViewHolder room = (StudyHistoryAdapter.ItemViewHolder) page.recycler.findViewHolderForAdapterPosition(1);
        assertNotNull(room);
        assertEquals("Quiet hall", room.titleView.getText().toString());
        // 5400000 ms is 90 minutes, which the row shows as "1h30m".
        assertEquals("1h30m", room.studyTimeView.getText().toString());

        room.itemView.performClick();
        // The report start is read from the application's shadow, not the host's.
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(report);
        assertTrue(report.getStringExtra("com.vallenix.android.router.url").startsWith("/costudyroom/user/report"));
        // The id comes from coStudyRoom.id in the response. String.valueOf compares it without
        // depending on the extra's stored type.
        assertEquals("12", String.valueOf(report.getExtras().get("studyRoomId")));
    }

    @Test
    public void aRowWithoutARoomOpensNothing() throws Exception {
        // Same setup as the first test, but for lecture 6, whose only row has no coStudyRoom.
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/costudyroom/history").param("userLectureId", 6).build()));
        StudyHistoryActivity page = Robolectric.buildActivity(StudyHistoryActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 200 && page.adapter.getItemCount() < 3; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        page.recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.recycler.layout(0, 0, 1080, 4000);
        StudyHistoryAdapter.ItemViewHolder room = (StudyHistoryAdapter.ItemViewHolder) page.recycler.findViewHolderForAdapterPosition(1);
        assertNotNull(room);

        room.itemView.performClick();
        // Tapping a row without a room must start no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
