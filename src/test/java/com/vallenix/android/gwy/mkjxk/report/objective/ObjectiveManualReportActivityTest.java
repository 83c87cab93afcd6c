/*
 * Tests the objective manual report page opened by the /jam_analysis/objective_manual_report/12
 * route. The local server answers only lesson 12's objective report and returns null for any other
 * path. That report has a first-level key point holding the summary figures and two second-level
 * key points. The test polls until the page sets its key point view, then checks the summary rates
 * and the first card in the pager.
 */
package com.vallenix.android.gwy.mkjxk.report.objective;

import android.app.Activity;
import android.widget.TextView;

import com.vallenix.android.gwy.mkjxk.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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

/**
 * The teacher-marked objective report of a jam analysis lesson shows its data summary and a card per second-level
 * key point, the rates read as ratios.
 */
@RunWith(RobolectricTestRunner.class)
public class ObjectiveManualReportActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/jam_analysis/user_jam_analysis_lessons/12/objective_report")) {
                // userAve 0.73 and totalAve 0.61 are ratios that the summary shows as 73 % and 61
                // %, with a space before the sign.
                return "{\"code\":1,\"data\":{\"keypointLevel1\":{\"keypointId\":1,\"keypointName\":\"言语理解\",\"userAve\":0.73,"
                        + "\"totalAve\":0.61,\"targetAve\":0.8,\"userTime\":125,\"suggestAnswerTime\":150},"
                        + "\"keyPointLevel2s\":[{\"keypointId\":2,\"keypointName\":\"片段阅读\",\"userAve\":0.5,\"targetAve\":0.8},"
                        + "{\"keypointId\":3,\"keypointName\":\"逻辑填空\",\"userAve\":0.9,\"targetAve\":0.8}]}}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsKeypointsInTheirCards() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/jam_analysis/objective_manual_report/12"));
        ObjectiveManualReportActivity page = Robolectric.buildActivity(ObjectiveManualReportActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // keypointView stays null until the report has been shown; polling stops after about four
        // seconds.
        for (int i = 0; i < 200 && page.keypointView == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull(page.keypointView);
        assertEquals("73 %", page.summaryView.userRightRate.getText().toString());
        assertEquals("61 %", page.summaryView.avgRightRate.getText().toString());
        // One pager page per second-level key point, two here.
        assertEquals(2, page.keypointView.keyPointDetailPager.getAdapter().getCount());
        // The pager's first child is the first card, for 片段阅读.
        TextView title = page.keypointView.keyPointDetailPager.getChildAt(0).findViewById(R.id.title);
        assertEquals("片段阅读", title.getText().toString());
        TextView userRate = page.keypointView.keyPointDetailPager.getChildAt(0).findViewById(R.id.user_right_rate);
        // Its userAve of 0.5 appears as 50% after the label, with no space before the sign, unlike
        // the summary figures.
        assertEquals("我的正确率：50%", userRate.getText().toString());
    }
}
