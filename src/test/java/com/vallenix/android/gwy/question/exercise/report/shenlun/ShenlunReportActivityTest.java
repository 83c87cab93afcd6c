/*
 * Opens the essay report through the router against a per-test local server that answers only the
 * exercise 6 v2 report. It waits until the bottom bar has buttons, then checks the score, full
 * mark and name in the report container. It then clicks the solution button and reads the routed
 * intent.
 */
package com.vallenix.android.gwy.question.exercise.report.shenlun;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionActivity;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The essay report, opened by the exercise's hand-in, shows the score of the exercise and opens its solutions. */
@RunWith(RobolectricTestRunner.class)
public class ShenlunReportActivityTest {
    /**
     * A new server is started before each test and stopped after it, unlike the shared servers in
     * the other report tests.
     */
    private LocalApiServer server;

    @Before
    public void start() {
        // Only the v2 report path gets a body; every other request gets null. Score 18.5 and
        // fullMark 30 should appear as "18.5" and "/30".
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/android/shenlun/exercises/6/report/v2")
                ? "{\"exerciseId\":6,\"name\":\"单题练习\",\"score\":18.5,\"fullMark\":30,\"submitTime\":1600000000000}" : null);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Returns the first TextView in depth-first order whose text contains the substring, or null
     * if none does. Visibility is not checked.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theScoreShowsAndTheBarOpensTheSolutions() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/shenlun/exercise/6/report"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ShenlunReportActivity page = Robolectric.buildActivity(ShenlunReportActivity.class, intent).setup().get();
        // Polls for bottom-bar children rather than a report field, since the buttons are added
        // once the report is bound. The cap is 200 × 20 ms.
        for (int i = 0; i < 200 && page.bottomContainer.getChildCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View root = page.reportContainer;
        assertNotNull(findText(root, "18.5"));
        assertNotNull(findText(root, "/30"));
        assertNotNull(findText(root, "单题练习"));

        findText(page.bottomContainer, "查看解析").performClick();
        Intent solution = shadowOf(page).getNextStartedActivity();
        assertEquals(ExerciseSolutionActivity.class.getName(), solution.getComponent().getClassName());
        // The solution page is opened by router URL, carried in the router's URL extra, rather
        // than by an id extra.
        assertEquals("/shenlun/exercise/6/solution", solution.getStringExtra("com.vallenix.android.router.url"));
    }
}
