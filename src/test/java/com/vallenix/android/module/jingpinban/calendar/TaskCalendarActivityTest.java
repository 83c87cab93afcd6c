/*
 * Opens the week task calendar by route with a dayTime, against a server that answers lecture 12's
 * syllabus day tasks according to the requested day start and records each query. DAY has two
 * tasks, the day after DAY has one live task, and any other day gets an empty list. open waits
 * until the adapter holds tasks, then the tests check the rows, the empty hint or a laid-out row.
 */
package com.vallenix.android.module.jingpinban.calendar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.List;

import unnamed.DayTimeUtils;
import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The week task calendar opened with a day asks that day's tasks of the lecture and lists them; a day without
 * tasks shows the empty hint.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCalendarActivityTest {
    private static LocalApiServer server;
    /**
     * Every query string the day-tasks route received, kept in arrival order across all tests of
     * the class.
     */
    private static final List<String> queries = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // day_time is matched against DayTimeUtils.getDayStart of the same instants the tests put
        // in their routes, so both sides agree on the day as long as the page sends the day start.
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/jingpinban/lectures/12/syllabus_day_tasks")) {
                synchronized (queries) {
                    queries.add(query);
                }
                // 86400000 ms is one day, so this branch answers the day after DAY.
                if (query.contains("day_time=" + DayTimeUtils.getDayStart(DAY + 86400000L))) {
                    // This live task has taskType 1 and an empty payload, so it has no episode.
                    return "{\"code\":1,\"data\":[{\"dayTime\":" + (DAY + 86400000L) + ",\"tasks\":"
                            + "[{\"id\":3,\"taskType\":1,\"title\":\"直播\",\"payload\":{}}]}]}";
                }
                // DAY gets a practice task first and a material task second, and every other day
                // gets an empty array.
                return query.contains("day_time=" + DayTimeUtils.getDayStart(DAY))
                        ? "{\"code\":1,\"data\":[{\"dayTime\":" + DAY + ",\"tasks\":[{\"id\":1,\"taskType\":5,\"title\":\"练习\"},"
                        + "{\"id\":2,\"taskType\":7,\"title\":\"资料\"}]}]}"
                        : "{\"code\":1,\"data\":[]}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * A fixed instant shared by the routes and the server so both compute the same day starts.
     */
    static final long DAY = 1700000000000L;

    /**
     * The loop ends as soon as adapter.tasks is not empty. For a day without tasks it therefore
     * runs all 200 rounds, about four seconds, before returning.
     */
    static TaskCalendarActivity open(String path) throws InterruptedException {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, path));
        Intent intent = shadowOf(host).getNextStartedActivity();
        TaskCalendarActivity page = Robolectric.buildActivity(TaskCalendarActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && page.adapter.tasks.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return page;
    }

    @Test
    public void theDaysTasksAreListed() throws Exception {
        TaskCalendarActivity page = open("/jingpinban/12/task/week?dayTime=" + DAY);
        assertEquals(2, page.adapter.getItemCount());
        assertEquals("练习", page.adapter.tasks.get(0).getTitle());
        assertEquals(View.GONE, page.emptyView.getVisibility());
        synchronized (queries) {
            // Only the latest query is checked, since earlier tests also append to queries.
            assertTrue(queries.toString(), queries.get(queries.size() - 1).contains("count=1"));
        }
    }

    @Test
    public void aDayWithoutTasksShowsTheHint() throws Exception {
        // Three days after DAY matches neither dated branch, so the server sends an empty array.
        TaskCalendarActivity page = open("/jingpinban/12/task/week?dayTime=" + (DAY + 3 * 86400000L));
        assertEquals(0, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
    }

    @Test
    public void aLiveTaskWithoutItsEpisodeShowsNoMaterialDownload() throws Exception {
        TaskCalendarActivity page = open("/jingpinban/12/task/week?dayTime=" + (DAY + 86400000L));
        RecyclerView list = page.findViewById(R.id.week_task_list);
        // The list is measured and laid out by hand at 480 by 2000 px because a RecyclerView binds
        // rows only during layout. Without this, findViewHolderForAdapterPosition(0) would return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The live task's payload has no episode, so its material download group stays gone.
        assertEquals(View.GONE, row.findViewById(R.id.download_material_group).getVisibility());
    }
}
