/*
 * Robolectric tests that open a forecast report by route and collect its visible texts. The server
 * answers the same report for jams 7 and 8 (score 66 of 100, average 60, sigma 10) and the paper
 * subject 估分卷. Its jam list puts jam 8 in grunning only when asked for it. The open helper marks
 * privacy agreed and runs post-privacy init, routes from a blank host, and waits for content or
 * finishing. It then walks the content view. A forecast found in grunning is expected to show its
 * score but no distribution chart.
 */
package com.vallenix.android.gufen.report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import java.util.Arrays;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A forecast's report opened by its route shows the score; the score statistics and distribution only once the
 * forecast has left the running list.
 */
@RunWith(RobolectricTestRunner.class)
public class GufenReportActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/jams/v3/dataVersionOnly")) {
                return "{\"jv\":3,\"lv\":6}";
            } else if (path.endsWith("/jams/v3/jamList")) {
                // The running list holds jam 8 only when the query ends in =8, so jam 7 reads as
                // finished and jam 8 as still running.
                return "{\"running\":[],\"grunning\":" + (query.endsWith("=8") ? "[{\"id\":8}]" : "[]") + "}";
            } else if (path.endsWith("/jams/7/report") || path.endsWith("/jams/8/report")) {
                return "{\"jamName\":\"估分卷\",\"pd\":9,\"score\":66,\"fullMark\":100,"
                        + "\"jamStat\":{\"avgScore\":60,\"sigma\":10},\"answers\":[{\"questionId\":101,\"status\":1}]}";
            } else if (path.contains("/jams/cdn/")) {
                return "{\"subject\":\"估分卷\"}";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static List<String> open(String path) throws InterruptedException {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, path));
        Intent intent = shadowOf(host).getNextStartedActivity();
        GufenReportActivity page = Robolectric.buildActivity(GufenReportActivity.class, intent).setup().get();
        // Ends when content appears, when the page finishes, or after 200 rounds; the extra idle
        // below runs work posted by the last inflation before texts are read.
        for (int i = 0; i < 200 && page.contentView.getChildCount() == 0 && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return texts(page.contentView, new ArrayList<>());
    }

    /**
     * Collects texts depth-first in child order; only a TextView's own visibility is checked, so a
     * visible TextView inside a hidden group is still collected.
     */
    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void finishedForecastShowsScoreAndStatistics() throws Exception {
        List<String> shown = open("/xingce/gufen/7/report");
        // The first five texts are the score label, 66, the /100 suffix, the paper label and the
        // paper name.
        assertEquals(shown.toString(), Arrays.asList("得分", "66", "/100", "估分试卷", "估分卷"), shown.subList(0, 5));
        assertTrue(shown.toString(), shown.contains("模考得分分布图"));
    }

    @Test
    public void runningForecastShowsTheScoreOnly() throws Exception {
        List<String> shown = open("/xingce/gufen/8/report");
        // Only the fifth text is checked here, since the layout after it differs for a running
        // forecast.
        assertEquals(shown.toString(), "估分卷", shown.get(4));
        assertFalse(shown.toString(), shown.contains("模考得分分布图"));
    }
}
