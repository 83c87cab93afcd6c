/*
 * Walks one reservation by subject through its states in a single ordered test, each step building
 * on the selection left by the one before. The steps are the first load, picking a lesson set in
 * each half day, switching to a longer duration, and moving to a day with nothing to reserve. The
 * stub builds its time table from the request's query and records every time_table query. That way
 * each step can check what was asked and wait until the page has the matching reply.
 */
package com.vallenix.android.one_to_one.reservation.activity;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One-to-one reservation by subject: the time table request, the 14-day date strip, quota against the chosen
 * duration, one lesson set across the half days, and the button that reserves or sends to buying.
 */
@RunWith(RobolectricTestRunner.class)
public class SubjectChooseTimeActivityTest {
    /**
     * The lesson day the stub always reports. The next day is DAY0 + 86400000, the number of
     * milliseconds in a day.
     */
    static final long DAY0 = 1700000000000L;
    private static LocalApiServer server;
    /**
     * Only time_table queries are recorded, in order; quota calls are not.
     */
    private static final List<String> queries = java.util.Collections.synchronizedList(new ArrayList<>());

    /**
     * JSON for one lesson set with the given id, start title and canReserve flag.
     */
    static String set(long id, String title, boolean canReserve) {
        return "{\"id\":" + id + ",\"startTimeTitle\":\"" + title + "\",\"canReserve\":" + canReserve + "}";
    }

    static String timeTable(String query) {
        // A query asking for 120 minutes flips which duration the reply marks as selected.
        boolean longLesson = query.contains("lesson_duration=120");
        // On the day after DAY0, sets 11 and 13 lose canReserve. Set 12 never has it, so that day
        // offers nothing to reserve.
        boolean full = query.contains("lesson_date=" + (DAY0 + 86400000L));
        // Always the same subject and day, two durations, a morning with sets 11 and 12, and an
        // afternoon with set 13.
        return "{\"code\":1,\"data\":{\"subject\":{\"id\":5,\"title\":\"Xingce\"},\"lessonDateTime\":" + DAY0 + ",\"note\":\"n\","
                + "\"lessonDurations\":[{\"duration\":60,\"title\":\"1h\",\"selected\":" + !longLesson + "},"
                + "{\"duration\":120,\"title\":\"2h\",\"selected\":" + longLesson + "}],\"halfDayTimeTables\":["
                + "{\"halfDayTitle\":\"AM\",\"lessonSets\":[" + set(11, "09:00", !full) + "," + set(12, "10:00", false) + "]},"
                + "{\"halfDayTitle\":\"PM\",\"lessonSets\":[" + set(13, "14:00", !full) + "]}]}}";
    }

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Paths ending in /quota get a quota of 90; every other path gets a time table built
            // from the query.
            String json = path.endsWith("/quota") ? "{\"code\":1,\"data\":{\"quota\":90}}" : timeTable(String.valueOf(query));
            if (path.endsWith("time_table")) queries.add(String.valueOf(query));
            return json;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Same polling as the other tests, plus one final drain so work posted by the last response
     * lands before the check.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Tries up to 5 rounds of draining and requesting layout, because a holder may not exist until
     * the strip has been laid out. If it never appears, holder stays null and the click throws a
     * NullPointerException.
     */
    static void click(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; i < 5 && holder == null; i++) { // the date strip sizes its cells after its first layout
            ShadowLooper.idleMainLooper();
            holder = list.findViewHolderForAdapterPosition(position);
            list.requestLayout();
        }
        holder.itemView.performClick();
    }

    @Test
    public void reservesOneLessonSetWithinQuota() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/xingce/one2one/subject/choose_time").param("subjectId", 5L).build()));
        SubjectChooseTimeActivity page = Robolectric.buildActivity(SubjectChooseTimeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> page.quota != null && page.lessonDateTime != 0);

        // the first request leaves date and duration to the server
        assertEquals("subject_id=5", queries.get(0));
        RecyclerView dates = page.dateRecyclerView;
        // The strip has 14 date cells whatever the reply holds.
        assertEquals(14, dates.getAdapter().getItemCount());
        assertEquals(DAY0, page.selectedDate.getTime());
        // The reply marks 60 as selected because the query did not ask for 120.
        assertEquals(60, page.selectedDuration.getDuration());
        assertEquals("时长1小时", page.quotaView.getText().toString());
        // With a quota of 90 against a 60-minute lesson, the page reports enough time.
        assertEquals("本科目你有足够时长可用", page.quotaDetailView.getText().toString());
        assertEquals("确认预约", page.reservationView.getText().toString());
        // The button stays disabled until a lesson set is picked.
        assertFalse(page.reservationView.isEnabled());

        // a set picked in the afternoon clears the morning's pick
        assertEquals(2, page.lessonSetViews.size());
        // Picks set 11, the first morning set; this alone enables the button.
        click(page.lessonSetViews.get(0).selectableGroup, 0);
        assertTrue(page.reservationView.isEnabled());
        // Then picks set 13 in the afternoon; only one set stays selected across both halves.
        click(page.lessonSetViews.get(1).selectableGroup, 0);
        assertEquals(13, page.selectedLessonSet.id);
        assertFalse(page.lessonSetViews.get(0).selectableGroup.adapter.items.get(0).isSelected());

        // a longer lesson than the quota: the table reloads for the chosen day and the button leads to buying
        click(page.selectDurationView.selectableGroup, 1);
        // Position 1 is the 120-minute duration. The reload sends the selected day and duration,
        // and the page drops the set that was picked.
        await(() -> queries.size() >= 2 && page.selectedDuration.getDuration() == 120 && page.selectedLessonSet == null);
        assertTrue(queries.get(1), queries.get(1).contains("lesson_date=" + DAY0) && queries.get(1).contains("lesson_duration=120"));
        // 90 is now below 120, so the page reports too little time, and the button turns into
        // buying, enabled with no set picked.
        assertEquals("本科目你没有足够时长可用", page.quotaDetailView.getText().toString());
        assertNull(page.selectedLessonSet);
        assertEquals("立即购买", page.reservationView.getText().toString());
        assertTrue(page.reservationView.isEnabled());

        // a day with nothing to reserve shows the empty state; the date strip stays
        click(dates, 1);
        // Position 1 is DAY0 + 86400000, where the stub makes nothing reservable.
        await(() -> queries.size() >= 3 && page.emptyContainer.getVisibility() == View.VISIBLE);
        assertEquals(DAY0 + 86400000L, page.selectedDate.getTime());
        // The time chooser is hidden while the empty state shows.
        assertEquals(View.GONE, page.chooseTimeContainer.getVisibility());
        assertEquals(14, dates.getAdapter().getItemCount());
    }
}
