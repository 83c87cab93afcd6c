/*
 * Checks the student's interview homework list and the correction page it leads to. A local server
 * serves one exercise as both the list and, for exercise_id=7 only, the detail. The test routes to
 * the list, waits for exercises, then binds the first row directly and checks its title, question
 * count and status. Tapping the row must start StudentCorrectionActivity. That page is built and
 * polled until its pager adapter exists, then its exercise id, question tabs and title-bar button
 * are checked.
 */
package com.vallenix.android.module.interview_qa.student.history;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.interview_qa.student.correction.StudentCorrectionActivity;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The student's interview homework list shows the exercises; a corrected one tapped goes through ExerciseRouter to
 * the correction page, which shows a tab per question and the evaluate button.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseListActivityTest {
    /**
     * One exercise used by both responses. Status 4 is expected to show as corrected, and its two
     * questions give "2题" in the row and two tabs on the correction page.
     */
    private static final String EXERCISE = "{\"exerciseId\":7,\"status\":4,\"showTime\":0,\"canUserComment\":true,"
            + "\"interviewQuiz\":{\"title\":\"结构化面试\"},\"userInterviewQuestions\":["
            + "{\"questionId\":1,\"interviewQuestion\":{\"tikuPrefix\":\"gwyms\",\"tikuQuestionId\":11}},"
            + "{\"questionId\":2,\"interviewQuestion\":{\"tikuPrefix\":\"gwyms\",\"tikuQuestionId\":12}}]}";
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/gwyms/simulate_interviews/my_exercises")) {
                return "{\"code\":1,\"data\":[" + EXERCISE + "]}";
            } else if (path.endsWith("/gwyms/simulate_interviews/exercise_detail") && "exercise_id=7".equals(query)) {
                return "{\"code\":1,\"data\":" + EXERCISE + "}";
            }
            return "{\"code\":1,\"data\":null}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Returns the first activity started from `from`, polling 200 rounds of 20 ms, or null on
     * timeout.
     */
    static Intent next(Activity from) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && (next = shadowOf(from).getNextStartedActivity()) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return next;
    }

    @Test
    public void correctedHomeworkOpensItsCorrection() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/gwyms/interview/qa/homework/list"));
        ExerciseListActivity list = Robolectric.buildActivity(ExerciseListActivity.class, next(host)).setup().get();
        // Waits until the list has loaded at least one exercise.
        for (int i = 0; i < 200 && list.exercises.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // A bare FrameLayout serves as the parent, so the row can be created and bound without
        // laying out the list.
        ExerciseListActivity.ExerciseViewHolder row = list.adapter.createViewHolder(new FrameLayout(list), 0);
        list.adapter.bindViewHolder(row, 0);
        assertEquals("结构化面试", row.binding.title.getText().toString());
        assertEquals("2题", row.binding.questionNumber.getText().toString());
        assertEquals("已批改", row.binding.status.getText().toString());

        // The first activity started after the tap is expected to be the correction page itself.
        row.itemView.performClick();
        Intent intent = next(list);
        assertNotNull(intent);
        assertEquals(StudentCorrectionActivity.class.getName(), intent.getComponent().getClassName());
        StudentCorrectionActivity page = Robolectric.buildActivity(StudentCorrectionActivity.class, intent).setup().get();
        // Waits until the correction page has loaded the detail and built its pager adapter.
        for (int i = 0; i < 200 && page.pagerAdapter == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(7, page.exerciseId);
        assertEquals(2, page.tabsView.getTabCount());
        // The second of the two question tabs carries the second-question label.
        assertEquals("第二题", page.tabsView.getTabAt(1).getText().toString());
        assertEquals("评价", page.titleBar.rightTextView.getText().toString());
    }
}
