/*
 * Drives CampSummaryActivity through two routes against one LocalApiServer: a hell summary for
 * product 9, exercise 77, and a mock-exam summary for exercise 78. The server answers both the
 * hell report path and the ordinary report path for exercise 77, with different names, so the
 * title shows which report was requested. mockExamFinished is read on every request for exercise
 * 78, so a test can change the reply between loads. Each test waits until the page's adapter
 * exists and runs under a 30 second timeout.
 */
package com.vallenix.android.training_camp.summary;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A hell level's summary, opened through the Router, asks the hell report, not the ordinary one,
 * and shows its head and steps (the note is unanswered).
 */
@RunWith(RobolectricTestRunner.class)
public class CampSummaryActivityTest {
    private static LocalApiServer server;
    /**
     * Volatile because the test writes it and the handler reads it, and the handler may run on
     * another thread.
     */
    private static volatile boolean mockExamFinished;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // The hell report has a user name, a welcome message and four steps with showIndex 1
            // to 4: warm-up, report, teacher and summary.
            if (path.endsWith("/android/xingce/extreme/hell/9/77/report")) {
                return "{\"name\":\"地狱关卡第三关\",\"productId\":9,\"exerciseId\":77,\"userName\":\"考生小林\","
                        + "\"welcomeMsg\":\"欢迎来到总结\",\"steps\":["
                        + "{\"type\":\"warm\",\"showIndex\":1,\"extremeExerciseStepVO\":{\"status\":1,\"exerciseStatus\":1,\"time\":120,\"correctRatio\":0.8}},"
                        + "{\"type\":\"report\",\"showIndex\":2,\"extremeExerciseStepVO\":{\"status\":1}},"
                        + "{\"type\":\"teacher\",\"showIndex\":3,\"extremeExerciseStepVO\":{\"type\":\"teacher\",\"status\":1}},"
                        + "{\"type\":\"summary\",\"showIndex\":4,\"extremeExerciseStepVO\":{\"status\":1,\"keypointName\":\"言语理解\",\"summary\":\"先读问题\"}}]}";
            } else if (path.endsWith("/android/xingce/extreme/9/78/report")) {
                // The mock exam has one warm-up step, and exerciseFinished takes the current value
                // of the flag.
                return "{\"name\":\"模考\",\"productId\":9,\"exerciseId\":78,\"exerciseFinished\":" + mockExamFinished
                        + ",\"steps\":[{\"type\":\"warm\",\"showIndex\":1,\"extremeExerciseStepVO\":{\"status\":1}}]}";
            } else if (path.endsWith("/android/xingce/extreme/9/77/report")) {
                // The ordinary report for exercise 77 has a different name and no steps.
                return "{\"name\":\"普通关卡\",\"productId\":9,\"exerciseId\":77}";
            }
            // Any other path gets null.
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test(timeout = 30000)
    public void hellSummaryShowsTheHellReport() throws Exception {
        CampSummaryActivity page = openHellSummary();
        // The hell route gives summaryType 1, and the title carries the hell report's name, which
        // the ordinary report does not have.
        assertEquals(1, page.summaryType);
        assertEquals("地狱关卡第三关", page.binding.titleBar.titleView.getText().toString());
    }

    @Test(timeout = 30000)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void hellSummaryGreetsTheUserAndShowsItsStepsOnOneScreen() throws Exception {
        long start = System.currentTimeMillis();
        CampSummaryActivity page = openHellSummary();
        // A page that hangs is interrupted at the timeout, and the page swallows that and loads.
        assertTrue(page.adapter != null && System.currentTimeMillis() - start < 30000);
        ArrayList<View> found = new ArrayList<>();
        // The greeting is found by its text, built from the report's userName; exactly one view
        // must match.
        page.binding.recyclerview.findViewsWithText(found, "Hi，考生小林", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.clear();
        page.binding.recyclerview.findViewsWithText(found, "练习报告", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        int[] at = new int[2];
        found.get(0).getLocationOnScreen(at);
        assertTrue(found.get(0).isShown() && found.get(0).getHeight() > 0);
        // The report step's view must be shown, have a height, and end no lower than the bottom of
        // the display, so it fits on the first screen.
        assertTrue(at[1] + found.get(0).getHeight() <= page.getResources().getDisplayMetrics().heightPixels);
    }

    @Test(timeout = 30000)
    public void aMockExamFinishedOnReloadTellsTheListOfItsScoreRow() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/trainingCamp/mnks/summary/9/78"));
        CampSummaryActivity page = Robolectric.buildActivity(CampSummaryActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 200 && page.adapter == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The rows the list has been told of, kept up by the adapter's own notifications.
        int[] told = {page.adapter.getItemCount()};
        // Only full changes and insertions are tracked: onChanged resets the count to the
        // adapter's size and an insertion adds its item count. Other notifications leave told
        // unchanged.
        page.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = page.adapter.getItemCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }
        });
        // The flag is flipped before reloading, so the second reply reports the exam finished.
        mockExamFinished = true;
        page.loadSummary();
        // The list must reach 3 rows, and told must also be 3, which holds only if the adapter
        // announced the growth through onChanged or insertions.
        for (int i = 0; i < 200 && page.adapter.getItemCount() != 3; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(3, page.adapter.getItemCount());
        assertEquals(3, told[0]);
    }

    /**
     * Routes to the hell summary for product 9, exercise 77, and polls up to 200 times, 20 ms
     * apart, until the adapter exists. One more idle runs work posted when the adapter was set,
     * before the caller inspects views.
     */
    private static CampSummaryActivity openHellSummary() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/trainingCamp/hell/summary/9/77"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        CampSummaryActivity page = Robolectric.buildActivity(CampSummaryActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && page.adapter == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return page;
    }
}
