/*
 * Checks the shenlun exercise history page against a local fake server that answers the history
 * path and records each query string. The test routes to the page from a bare host activity, then
 * polls the main looper until the paper fragment's adapter holds two rows. It asserts the paging
 * parameters sent and the list footer. It then taps both rows and checks which activity each tap
 * starts and with what exerciseId.
 */
package com.vallenix.android.module.shenlun.exercise.history;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.vallenix.android.essay.feature.exercise.activity.EssayExerciseActivity;
import com.vallenix.android.gwy.question.exercise.report.shenlun.ShenlunReportActivity;
import com.vallenix.android.module.shenlun.exercise.history.fragment.ShenlunPaperHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shenlun exercise history lists the paper exercises, with no 加载更多 after the last page; a handed-in one opens its report, another its exercise. */
@RunWith(RobolectricTestRunner.class)
public class ShenlunExerciseHistoryActivityTest {
    private LocalApiServer server;
    /**
     * Written on the server's handler thread and read on the test thread, so both sides lock on
     * the list itself.
     */
    private final List<String> queries = new ArrayList<>();

    @Before
    public void start() {
        // Only the history path is answered: the paper type gets two exercises, with status 1 and
        // status 0, and any other type gets an empty array.
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/shenlun/exercises/history")) {
                synchronized (queries) {
                    queries.add(query);
                }
                return query.contains("type=paper")
                        ? "[{\"exerciseId\":51,\"paperName\":\"2021国考\",\"status\":1,\"score\":55.5},{\"exerciseId\":52,\"paperName\":\"2020国考\",\"status\":0}]"
                        : "[]";
            }
            return null;
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aHandedInExerciseOpensItsReportAnotherItsExercise() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/shenlun/exercise/history"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ShenlunExerciseHistoryActivity page = Robolectric.buildActivity(ShenlunExerciseHistoryActivity.class, intent).setup().get();
        ShenlunPaperHistoryFragment papers = (ShenlunPaperHistoryFragment) page.getSupportFragmentManager().getFragments().get(0);
        // Polls up to 200 times with 20 ms sleeps, about four seconds, and idles the main looper
        // each time so the fetched rows reach the adapter; on timeout the assertion below fails.
        for (int i = 0; i < 200 && papers.adapter.getDataSize() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The answer holds 2 rows, fewer than the pageSize of 15 the query asks for.
        assertEquals(2, papers.adapter.getDataSize());
        // the last page came: no 加载更多 under it
        assertEquals(0, papers.listView.getFooterViewsCount());
        synchronized (queries) {
            // orElse("") makes a missing paper query fail the assertion below with every recorded
            // query in its message, rather than throw.
            String paper = queries.stream().filter(q -> q.contains("type=paper")).findFirst().orElse("");
            assertTrue(queries.toString(), paper.contains("toPage=0") && paper.contains("pageSize=15"));
        }

        ShadowActivity shadow = shadowOf(page);
        // Each call removes one queued start-for-result, so after this loop the next entry comes
        // only from the clicks below.
        while (shadow.getNextStartedActivityForResult() != null) {
            // the route that opened this page
        }
        ListView list = papers.listView;
        // Row 0 has status 1, so it opens the report, and its numeric exerciseId 51 arrives as the
        // string extra "51".
        shadowOf(list).performItemClick(0);
        Intent report = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ShenlunReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("51", report.getStringExtra("exerciseId"));
        // Row 1 has status 0, so it opens the exercise page with "52".
        shadowOf(list).performItemClick(1);
        Intent exercise = shadow.getNextStartedActivityForResult().intent;
        assertEquals(EssayExerciseActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals("52", exercise.getStringExtra("exerciseId"));
    }
}
