/*
 * Robolectric tests that start a local API server with fixed JSON for two exercise reports and one
 * episode lookup. Each test opens ReportActivity through the router from a bare host activity and
 * polls the main looper until the report has loaded. It then reads the visible texts of the
 * content view in tree order. The server is shared by every test in the class and stops after the
 * last one.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.question.common.view.VideoScoreBarView;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An exercise's report opened by its route shows the right answers of a mixed exercise, the score of a paper and
 * its analysis video's score bar, and opens the solutions from its bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    /**
     * Shared by all tests: it is started once before the class and stopped once after it.
     */
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // The handler matches on the path suffix and answers "{}" to anything else. Exercise 5 has
        // no paperId and no score, so it shows the right-answer count. Exercise 6 has paperId 3
        // and score 80.5, so it shows the score.
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/xingce/exercises/5/report")) {
                return "{\"exerciseId\":5,\"name\":\"常识专项\",\"questionCount\":2,\"correctCount\":1,\"fullMark\":100,"
                        + "\"answers\":[{\"questionId\":101,\"status\":1},{\"questionId\":102,\"status\":-1}]}";
            } else if (path.endsWith("/xingce/exercises/6/report")) {
                return "{\"exerciseId\":6,\"paperId\":3,\"name\":\"真题\",\"questionCount\":2,\"correctCount\":1,"
                        + "\"fullMark\":100,\"score\":80.5,\"answers\":[{\"questionId\":101,\"status\":1}]}";
            } else if (path.endsWith("/episodes/tiku_episodes_with_multi_type")) {
                // The outer key "3" is exercise 6's paperId. The episodeStat values 4.5 and 12 are
                // the ones the score-bar test reads back.
                return "{\"code\":1,\"data\":{\"3\":{\"0\":{\"id\":9,\"title\":\"真题解析\",\"episodeStat\":{\"fiveGradeAvgScore\":4.5,\"scoreCount\":12}}}}}";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Privacy is marked agreed and the application initialized before routing. The router must
     * turn the path into an intent started from the host, and that captured intent builds the real
     * page. The loop polls up to 200 times with 20 ms sleeps, about 4 s, until page.report is set.
     * The last idle runs UI work posted by the load. If the report never arrives, the page is
     * still returned and the assertions fail.
     */
    static ReportActivity open(String path) throws InterruptedException {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, path));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ReportActivity page = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && page.report == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return page;
    }

    /**
     * Walks the tree depth first and appends each visible TextView's text to into, which it also
     * returns. Hidden TextViews are skipped, but a ViewGroup is descended whatever its visibility,
     * because only TextViews are checked.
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
    public void mixedExerciseShowsRightAnswersAndOpensSolutions() throws Exception {
        ReportActivity page = open("/xingce/exercise/5/report");
        List<String> shown = texts(page.contentView, new ArrayList<>());
        // Exercise 5 has correctCount 1 of questionCount 2, so its texts are "答对", "1", "/2". The
        // first argument prints the whole list when the check fails.
        assertEquals(shown.toString(), Arrays.asList("答对", "1", "/2", "练习类型：", "常识专项"), shown.subList(0, 5));
        // Every child of the bottom bar is checked, and the last one containing "全部解析" wins. If
        // none matches, all stays null and the click throws.
        View all = null;
        for (int i = 0; i < page.bottomBar.getChildCount(); i++) {
            View button = page.bottomBar.getChildAt(i);
            if (texts(button, new ArrayList<>()).contains("全部解析")) {
                all = button;
            }
        }
        all.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ExerciseSolutionActivity.class.getName(), next.getComponent().getClassName());
        // The solution page receives the exercise id as the string extra "5", not as a number.
        assertEquals("5", next.getStringExtra("exerciseId"));
    }

    @Test
    public void paperShowsTheScore() throws Exception {
        ReportActivity page = open("/xingce/exercise/6/report");
        List<String> shown = texts(page.contentView, new ArrayList<>());
        // Exercise 6 carries score 80.5 and fullMark 100, so the header reads "得分", "80.5", "/100"
        // in place of a count.
        assertEquals(shown.toString(), Arrays.asList("得分", "80.5", "/100", "练习类型：", "真题"), shown.subList(0, 5));
    }

    @Test
    public void paperShowsItsAnalysisVideoScoreBar() throws Exception {
        ReportActivity page = open("/xingce/exercise/6/report");
        VideoScoreBarView bar = page.contentView.findViewById(R.id.analysis_video_score_bar);
        // The episode is fetched after the report, so the test waits again until the comment count
        // text is no longer empty.
        for (int i = 0; i < 200 && bar.commentCountView.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The bar's parent container must be visible, not only the bar.
        assertEquals(View.VISIBLE, ((View) bar.getParent()).getVisibility());
        assertEquals(4.5f, bar.scoreBar.score, 0f);
        assertEquals("4.5分", bar.scoreTextView.getText().toString());
        assertEquals("12", bar.commentCountView.getText().toString());
    }
}
