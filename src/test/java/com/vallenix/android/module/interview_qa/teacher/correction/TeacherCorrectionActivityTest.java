/*
 * Drives the teacher correction screen under Robolectric against a local API server. The server
 * serves correction details for exercises 7 and 8 and question material, and records every other
 * simulate_interviews call in posts. open routes from a plain host activity, builds the started
 * intent and waits for the pager adapter; correction then waits until a question page's fragment
 * and its save button exist. Tests fill a page's comment and score fields, click save and wait on
 * the recorded posts, then check the title bar's submit action and the final publish call. posts
 * is static, so its count grows across all tests in the class.
 */
package com.vallenix.android.module.interview_qa.teacher.correction;

import android.app.Activity;
import android.content.Intent;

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
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The teacher's correction of a homework waiting for it: a page per question, and the submit action enabled only
 * once every question has its correction, then publishing the exercise's correction and closing.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherCorrectionActivityTest {
    /**
     * Each entry is the called path's last segment, a '?', and the request body, for example
     * "publish_correction?exercise_id=7". It is locked on itself because both the server handler
     * and the tests touch it.
     */
    private static final List<String> posts = new ArrayList<>();
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // Branches are tried in order, so the two correction_detail checks must stay ahead of the
        // catch-all below. Their paths also contain "/oa/simulate_interviews/", and if the
        // catch-all came first every detail load would be recorded as a post.
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/oa/simulate_interviews/correction_detail") && "exercise_id=7".equals(query)) {
                // In exercise 7 neither question has a teacherQuestionCorrection, so nothing
                // starts corrected and submit begins disabled.
                return "{\"code\":1,\"data\":{\"exerciseId\":7,\"status\":3,\"userInterviewQuestions\":["
                        + "{\"questionId\":1,\"interviewQuestion\":{\"tikuPrefix\":\"gwyms\",\"tikuQuestionId\":11}},"
                        + "{\"questionId\":2,\"interviewQuestion\":{\"tikuPrefix\":\"gwyms\",\"tikuQuestionId\":12}}]}}";
            } else if (path.endsWith("/oa/simulate_interviews/correction_detail") && "exercise_id=8".equals(query)) {
                // In exercise 8 only the second question carries a saved correction, and that
                // correction has a textComment and no score or audio.
                return "{\"code\":1,\"data\":{\"exerciseId\":8,\"status\":3,\"userInterviewQuestions\":["
                        + "{\"questionId\":1,\"interviewQuestion\":{\"tikuPrefix\":\"gwyms\",\"tikuQuestionId\":11}},"
                        + "{\"questionId\":2,\"interviewQuestion\":{\"tikuPrefix\":\"gwyms\",\"tikuQuestionId\":12},"
                        + "\"teacherQuestionCorrection\":{\"textComment\":\"条理清楚\"}}]}}";
            } else if (path.endsWith("/gwyms/questionIds/solutionAndMaterial")) {
                // This reply is a bare array rather than a code/data envelope, and it returns the
                // same single item whichever question ids are asked for.
                return "[{\"id\":11,\"content\":\"题干\",\"solution\":\"解析\"}]";
            } else if (path.contains("/oa/simulate_interviews/")) {
                synchronized (posts) {
                    // The path ".../save_correction_inner_comment" with body
                    // "score=80.0&exercise_id=7" is stored as
                    // "save_correction_inner_comment?score=80.0&exercise_id=7".
                    posts.add(path.substring(path.lastIndexOf('/') + 1) + "?" + body);
                }
                return "{\"code\":1,\"data\":true}";
            }
            return "{\"code\":1,\"data\":null}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs main-looper tasks and polls up to 200 times, 20 ms apart, which is about four seconds.
     * The fragment is looked up again every round because the pager may create it only after a
     * looper pass. If time runs out, the result may be null or a fragment whose saveButton is
     * still unset.
     */
    static TeacherCorrectionFragment correction(TeacherCorrectionActivity page, int position) throws InterruptedException {
        TeacherCorrectionFragment fragment = null;
        for (int i = 0; i < 200 && (fragment == null || fragment.saveButton == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            fragment = (TeacherCorrectionFragment) page.pagerAdapter.getFragment(page.viewPager, position);
        }
        return fragment;
    }

    /**
     * count is the total number recorded since the class started, not the number of new posts. The
     * loop never fails by itself and leaves a shortfall to the caller's assertions. The final idle
     * runs main-thread callbacks queued by the last reply, such as the one that enables submit.
     */
    static void waitForPosts(int count) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            synchronized (posts) {
                if (posts.size() >= count) {
                    break;
                }
            }
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The route must resolve, so open returns true, and the intent it starts builds the activity,
     * so the exercise id arrives exactly as a real caller passes it. setup alone does not set
     * pagerAdapter, so the loop waits up to about four seconds for it.
     */
    static TeacherCorrectionActivity open(long exerciseId) throws InterruptedException {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/interview/qa/teacher/correction?exerciseId=" + exerciseId));
        Intent intent = shadowOf(host).getNextStartedActivity();
        TeacherCorrectionActivity page = Robolectric.buildActivity(TeacherCorrectionActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && page.pagerAdapter == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return page;
    }

    @Test
    public void aSavedCorrectionWithoutAudioOrScoreOpensForEditing() throws Exception {
        // Position 1 is exercise 8's second question, the one with a saved text comment.
        TeacherCorrectionFragment last = correction(open(8), 1);
        assertEquals("条理清楚", last.commentEdit.getText().toString());
        assertEquals("", last.scoreEdit.getText().toString());
    }

    @Test
    public void aScoreThatIsNotANumberIsNotSaved() throws Exception {
        TeacherCorrectionFragment last = correction(open(7), 1);
        // Only growth after the click matters here, because other tests in the class add to the
        // same list.
        int saved;
        synchronized (posts) {
            saved = posts.size();
        }
        // A lone "." does not parse as a number, so the save must send nothing.
        last.scoreEdit.setText(".");
        last.saveButton.performClick();
        // One idle is enough because nothing should reach the server, so there is no reply to wait
        // for.
        ShadowLooper.idleMainLooper();
        synchronized (posts) {
            assertEquals(saved, posts.size());
        }
    }

    @Test
    public void submitOnceEveryQuestionIsCorrected() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/interview/qa/teacher/correction?exerciseId=7"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        TeacherCorrectionActivity page = Robolectric.buildActivity(TeacherCorrectionActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && page.pagerAdapter == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(2, page.tabsView.getTabCount());
        assertEquals("待批改作业", page.titleBar.titleView.getText().toString());
        assertEquals("提交批改", page.titleBar.rightTextView.getText().toString());
        assertFalse(page.titleBar.rightTextView.isEnabled());

        // The pages are fetched once and kept, and both saves below act on these same instances.
        TeacherCorrectionFragment first = correction(page, 0);
        TeacherCorrectionFragment last = correction(page, 1);
        assertFalse(first.saveButton.isEnabled());
        first.commentEdit.setText("语速偏快");
        first.saveButton.performClick();
        // This waits until three posts are recorded in total after a comment-only save of the
        // first question.
        waitForPosts(3);
        // Correcting one of the two questions is not enough to enable submit.
        assertFalse(page.titleBar.rightTextView.isEnabled());
        last.commentEdit.setText("条理清楚");
        last.saveButton.performClick();
        ShadowLooper.idleMainLooper();
        synchronized (posts) {
            // Unlike the first question, the last one is not sent without a score, so the total
            // stays at 3.
            assertEquals("the last question is not saved without a score", 3, posts.size());
        }
        last.scoreEdit.setText("80");
        last.saveButton.performClick();
        // With score 80 the save goes through; the recorded body shows the score sent as 80.0, and
        // the wait now targets seven posts in total.
        waitForPosts(7);
        assertTrue(page.titleBar.rightTextView.isEnabled());

        page.titleBar.rightTextView.performClick();
        // Submitting publishes and then finishes, which this polls for over about four seconds.
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        synchronized (posts) {
            // These checks are exact strings, so the order of the form fields and the 80.0
            // formatting are part of what is checked.
            assertTrue(posts.toString(), posts.contains("save_question_correction_text?exercise_id=7&question_id=1&comment=语速偏快"));
            assertTrue(posts.toString(), posts.contains("save_correction_inner_comment?score=80.0&exercise_id=7"));
            // Publish must be the last call recorded, after every save.
            assertEquals("publish_correction?exercise_id=7", posts.get(posts.size() - 1));
        }
    }
}
