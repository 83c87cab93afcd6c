/*
 * Checks the practice-history screen against a local API server that serves one course's exercise
 * list in two cursor pages. The server is started once for the class and stopped after it. The
 * test routes to the history screen, builds it with the routed intent, takes the first pager
 * fragment and polls until its list adapter holds rows. Clicks on the two rows are then judged by
 * the intent each one starts from the history activity.
 */
package com.vallenix.android.ti.exercise.history;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.gwy.question.exercise.report.ReportActivity;
import com.vallenix.android.ti.exercise.history.fragment.ExerciseHistoryFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LoadMoreAdapter;
import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The practice history lists a course's exercises page by page from the server's cursor, skipping a page that holds
 * none; a handed-in exercise opens its report, an unfinished one reopens.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseHistoryActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/xingce/category-exercises") && query.contains("categoryId=2")) {
                // Cursor 0 answers an empty page pointing on to cursor 5. The trailing ampersand
                // keeps longer values such as cursor=05 from matching, and it needs another
                // parameter to follow.
                if (query.contains("cursor=0&")) {
                    return "{\"cursor\":5,\"datas\":[]}";
                } else if (query.contains("cursor=5&")) {
                    // The last page: cursor -1 and two exercises. Id 31 has status 1 and should
                    // open the report; id 32 has status 0 and should open the question screen.
                    return "{\"cursor\":-1,\"datas\":[{\"id\":31,\"status\":1,\"sheet\":{\"name\":\"常识\"}},"
                            + "{\"id\":32,\"status\":0,\"sheet\":{\"name\":\"言语\"}}]}";
                }
            }
            // Any other request, including other categories, gets an empty final page.
            return "{\"cursor\":-1,\"datas\":[]}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void pagesSkipTheEmptyAndOpenReportOrExercise() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/exercise/history"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ExerciseHistoryActivity page = Robolectric.buildActivity(ExerciseHistoryActivity.class, intent).setup().get();
        ExerciseHistoryFragment practice = (ExerciseHistoryFragment) ((ExerciseHistoryActivity.ExerciseHistoryPagerAdapter)
                page.viewPager.getAdapter()).getItem(0);
        // Polls up to 200 times at 20 ms, about four seconds, idling the main looper so callbacks
        // posted there run. The inner adapter can be null until the first load arrives, hence the
        // null check.
        for (int i = 0; i < 200 && (practice.adapter.adapter == null || practice.adapter.adapter.getDataSize() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        LoadMoreAdapter<Exercise, ?> shown = practice.adapter.adapter;
        // Two rows show that the empty first page was followed on to cursor 5 and did not end the
        // list.
        assertEquals(2, shown.getDataSize());
        assertEquals(31, shown.getItem(0).getId());

        // The status-1 row goes to the report and the status-0 row to the question screen, each
        // carrying its id as a string extra.
        practice.onExerciseClicked(shown.getItem(0));
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("31", report.getStringExtra("exerciseId"));
        practice.onExerciseClicked(shown.getItem(1));
        Intent exercise = shadowOf(page).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals("32", exercise.getStringExtra("exerciseId"));
    }
}
