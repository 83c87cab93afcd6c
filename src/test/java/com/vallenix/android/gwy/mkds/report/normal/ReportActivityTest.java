/*
 * Tests the normal mock report and the mock-exam history screen, both reached through the router
 * from a bare host activity. A local server picks its replies by path suffix. Its running-status
 * reply lists jam 8 as running and nothing for any other jam, which splits the two report cases.
 * The version reply's lv 6 and jv 3 end up in the report's cache id and in the jam's URL. Pages
 * are polled on the main looper until they fill their content or finish. A recursive walk then
 * collects the visible texts in layout order for the assertions.
 */
package com.vallenix.android.gwy.mkds.report.normal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.gwy.mkds.history.HistoryActivity;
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
import java.util.Arrays;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A mock exam's report opened by its route asks the versions and the jam's running status, then the report (answered
 * as TiRspConverterFactory reads it) by the label version and the jam of the report's province, and shows the score
 * and the position stat in full width; a jam still running is not reported. The mock-exam history shows the course's
 * reports by label and opens a report.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    /**
     * Started once for the class and shared by all three tests.
     */
    private static LocalApiServer server;
    /**
     * Locked on itself because the handler adds to it from the server's threads.
     */
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(query == null ? path : path + "?" + query);
            }
            if (path.endsWith("/jams/v3/dataVersionOnly")) {
                // lv 6 later shows up as the report's fb_cache_id, and jv 3 in the jam's v3/3 URL.
                return "{\"jv\":3,\"dv\":4,\"lv\":6,\"uv\":5}";
            } else if (path.endsWith("/jams/v3/jamList")) {
                // Only a request whose jamIds ends in 8 sees a running jam, with status 20. Jam
                // 7's request gets an empty list, so its report loads.
                return query.endsWith("=8") ? "{\"running\":[{\"id\":8,\"s\":20}]}" : "{\"running\":[]}";
            } else if (path.endsWith("/jams/7/report")) {
                // a TiRsp endpoint: its body is the data itself, as TiRspConverterFactory reads it
                return "{\"exerciseId\":70,\"jamName\":\"第一季模考\",\"pd\":9,\"score\":72.5,\"fullMark\":100,\"questionCount\":2,"
                        + "\"jamStat\":{\"avgScore\":60,\"sigma\":10},\"answers\":[{\"questionId\":101,\"status\":1}]}";
            } else if (path.endsWith("/jams/7/positionReport/v3")) {
                // Rank 12 of 230, highest 88 and average 65.4, which the page shows as 12/230, 88
                // and 65.4.
                return "{\"rank\":12,\"total\":230,\"highestScore\":88,\"avgScore\":65.4,\"enrollMode\":2,"
                        + "\"jamEnrollPositionVO\":{\"metas\":[{\"positionName\":\"综合管理岗\"}]}}";
            } else if (path.endsWith("/jams/waitingReportList/v2")) {
                return "{\"jamBreifReports\":[]}";
            } else if (path.endsWith("/jams/VersionLabelJams")) {
                // One report under label 国考. Its scoreRank of 0.75 is shown as 75% and its
                // totalUser as 1200人参加.
                return "{\"uv\":5,\"jamBriefReports\":[{\"id\":7,\"subject\":\"第一季模考\",\"jamLabel\":{\"id\":1,\"name\":\"国考\"},"
                        + "\"fullMark\":100,\"score\":72.5,\"avgScore\":60,\"scoreRank\":0.75,\"totalUser\":1200}]}";
            } else if (path.endsWith("/xingce/jams/7")) {
                // This reply is wrapped in code and data, unlike the bare report body above.
                return "{\"code\":1,\"data\":{\"id\":7}}";
            } else if (path.contains("/jams/cdn/7/9/")) {
                // The jam's paper for province 9, the pd given in the report.
                return "{\"id\":7,\"subject\":\"第一季模考\",\"enrollMode\":2}";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Opens a route the way the app does: mark privacy agreed, run the setup, let the router start
     * an activity from a host, then build the started intent into the report page. It polls until
     * the content has children or the page is finishing, about four seconds at most, then idles
     * once more.
     */
    static ReportActivity open(String path) throws InterruptedException {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, path));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ReportActivity page = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && page.contentView.getChildCount() == 0 && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return page;
    }

    static List<String> texts(View view, List<String> into) {
        // Only visible text views count. Groups are walked depth-first in child order, so the list
        // follows layout order. Views that are neither are skipped.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * The screen is fixed at 360dp by 640dp so the width and line-count checks don't depend on the
     * default device.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void finishedJamShowsItsScoreAndPositionStat() throws Exception {
        ReportActivity page = open("/xingce/mkds/7/report");
        List<String> shown = texts(page.contentView, new ArrayList<>());
        // The first five texts: the score label, 72.5 over the full mark of 100, then the paper
        // label and the jam name.
        assertEquals(shown.toString(), Arrays.asList("得分", "72.5", "/100", "模考试卷", "第一季模考"), shown.subList(0, 5));
        assertTrue(shown.toString(), shown.contains("模考得分分布图"));
        // the position stat's row takes the panel's width, so each figure stays on one line
        int at = shown.indexOf("岗位统计");
        assertEquals(shown.toString(), Arrays.asList("岗位统计", "综合管理岗", "12/230", "排名", "88", "最高分", "65.4", "平均分"),
                shown.subList(at, at + 8));
        View stat = page.findViewById(R.id.position_score_stat);
        // The stat row is exactly as wide as its parent.
        assertEquals(((View) stat.getParent()).getWidth(), stat.getWidth());
        for (int i = 0; i < 3; i++) {
            // Takes the first child of each even-indexed child of the stat row, three in all, and
            // checks that each lays out on a single line.
            assertEquals(1, ((TextView) ((ViewGroup) ((ViewGroup) stat).getChildAt(2 * i)).getChildAt(0)).getLineCount());
        }
        synchronized (requests) {
            // The report request carries lv 6 as fb_cache_id, and the paper request uses the
            // report's province 9.
            assertTrue(requests.toString(), requests.contains("/api.prod-server.example/android/xingce/jams/7/report?fb_cache_id=6"));
            assertTrue(requests.toString(), requests.contains("/cdn.studyhub.example/android/xingce/jams/cdn/7/9/v3/3"));
        }
    }

    @Test
    public void runningJamClosesTheReport() throws Exception {
        ReportActivity page = open("/xingce/mkds/8/report");
        // Jam 8 is running, so the page finishes without adding content, and no report request for
        // jam 8 is ever sent.
        assertTrue(page.isFinishing());
        assertEquals(0, page.contentView.getChildCount());
        synchronized (requests) {
            assertTrue(requests.toString(), requests.stream().noneMatch(r -> r.contains("/jams/8/report")));
        }
    }

    @Test
    public void historyShowsItsReportsAndOpensOne() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/mkds/history"));
        HistoryActivity page = Robolectric.buildActivity(HistoryActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits until at least one report row has been added.
        for (int i = 0; i < 200 && page.reportItemContainer.getChildCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("国考", page.currLabelView.getText().toString());
        List<String> shown = texts(page.reportItemContainer, new ArrayList<>());
        // Row texts in order: subject, participant count, score, scoreRank 0.75 as a percent, and
        // the view-report button's text.
        assertEquals(shown.toString(), Arrays.asList("第一季模考", "1200人参加", "72.5分", "75%", "查看报告"), shown);
        // Clicking the row's view-report button starts the normal report activity.
        page.findViewById(R.id.view_report).performClick();
        assertEquals(ReportActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
