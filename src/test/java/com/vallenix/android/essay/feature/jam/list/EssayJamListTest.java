/*
 * Robolectric tests that drive the essay mock-exam list and history screens against a local API
 * server that is started fresh for each test. Each test routes a path through Router from a blank
 * host activity and checks which screen class was started. It then builds that screen from the
 * intent and pumps the main looper until the state line stops showing its loading text. The
 * running-exams payload is an instance field, so a test can swap it between two opens to reach the
 * empty case. Row taps are checked by the intent each one starts.
 */
package com.vallenix.android.essay.feature.jam.list;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.essay.feature.jam.activity.EssayJamAnalysisActivity;
import com.vallenix.android.essay.feature.jam.activity.ShenlunMkdsActivity;
import com.vallenix.android.essay.module.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The essay mock exams: the running ones open their exam, the history shows scores (or waiting) and opens the analysis. */
@RunWith(RobolectricTestRunner.class)
public class EssayJamListTest {
    private LocalApiServer server;
    /**
     * Served for the running path; JUnit makes a new instance per test, so a reassignment in one
     * test never leaks into the next.
     */
    private String running = "{\"code\":1,\"data\":{\"running\":[{\"id\":301,\"s\":11}]}}";

    @Before
    public void start() {
        // The handler matches on path suffixes only; the second brief report carries score -1,
        // which the history test expects to read as waiting for a score.
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/shenlun/jams/running")) {
                return running;
            }
            if (path.endsWith("/shenlun/jams/briefReports")) {
                return "{\"code\":1,\"data\":{\"jamBriefReports\":[{\"id\":280,\"subject\":\"第一次模考\",\"score\":66.5,\"fullMark\":100},"
                        + "{\"id\":290,\"subject\":\"第二次模考\",\"score\":-1,\"fullMark\":100}]}}";
            }
            return null;
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Fails at once if the router rejects the path or starts a class other than the expected
     * screen, so a routing change shows up here before any UI assertion.
     */
    private static <T extends Activity> T open(Class<T> screen, String path) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, path));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(screen, intent).setup().get();
        TextView state = page.findViewById(R.id.jam_list_state);
        // Polls at most 200 rounds of 20 ms, about four seconds, running posted main-thread work
        // each round; it never fails by itself on timeout, and the assertions that follow do.
        for (int i = 0; i < 200 && "加载中…".equals(state.getText().toString()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return page;
    }

    /**
     * The row is a child index among the RecyclerView's laid-out children, not an adapter
     * position; the result is whatever activity the click started, or null if none.
     */
    private static Intent tap(Activity page, int row) {
        RecyclerView list = page.findViewById(R.id.jam_list);
        list.getChildAt(row).performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void aRunningExamOpensItsQuestions() throws Exception {
        EssayJamHomeActivity page = open(EssayJamHomeActivity.class, "/shenlun/jam/list");
        assertEquals(1, page.adapter.getItemCount());
        Intent exam = tap(page, 0);
        assertEquals(ShenlunMkdsActivity.class.getName(), exam.getComponent().getClassName());
        // The id 301 from the running payload reaches the exam as a rewritten route in the
        // router's url extra.
        assertEquals("/shenlun/mkds/301/question", exam.getStringExtra("com.vallenix.android.router.url"));

        // with none running, the state line leads to the history
        running = "{\"code\":1,\"data\":{\"running\":[]}}";
        // Opened by another path that must land on the same home screen; the open helper asserts
        // the class.
        page = open(EssayJamHomeActivity.class, "/essay/jam/list");
        TextView state = page.findViewById(R.id.jam_list_state);
        assertEquals("暂无进行中的模考，点击查看历史模考", state.getText().toString());
        state.performClick();
        assertEquals(JamsHistoryActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHistoryShowsScoresAndOpensTheAnalysis() throws Exception {
        JamsHistoryActivity page = open(JamsHistoryActivity.class, "/essay/jams/history/list");
        RecyclerView list = page.findViewById(R.id.jam_list);
        // Score 66.5 and fullMark 100 from the brief report are joined under the subject on a
        // second line.
        assertEquals("第一次模考\n得分 66.5 / 100", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("第二次模考\n等待出分", ((TextView) list.getChildAt(1)).getText().toString());
        Intent analysis = tap(page, 0);
        assertEquals(EssayJamAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        // The analysis receives the report id 280 as a string extra.
        assertEquals("280", analysis.getStringExtra("jamId"));
    }
}
