/*
 * Tests the recite exercise page. Each test opens a recite route, builds ReciteExerciseActivity
 * from the started intent, and waits for a ReciteQuestionFragment whose root layout has children.
 * The class server serves exercises 31 to 33, plus the solution and keypoint calls made for their
 * questions, choosing each reply by path and by the question ids in the query. The three exercises
 * cover a single plain question, a question the solution call leaves out, and an essay with a
 * saved answer.
 */
package com.vallenix.android.gwy.question.exercise.recite;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.question.common.R;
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
 * A recite exercise opened by its route pages its questions as recite question pages, each drawn from the
 * exercise's solutions.
 */
@RunWith(RobolectricTestRunner.class)
public class ReciteExerciseActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Branches are tried in order. The id-specific solution and keypoint replies must come
            // before the generic ones, which answer any other query with question 701 alone.
            if (path.endsWith("/xingce/exercises/33")) {
                // The saved answer of type 203 on question 703 is what the essay test expects to
                // see drawn as a written answer.
                return "{\"id\":33,\"status\":0,\"sheet\":{\"name\":\"背诵\",\"questionIds\":[703]},\"userAnswers\":"
                        + "{\"703\":{\"questionId\":703,\"questionIndex\":0,\"answer\":{\"type\":203,\"answer\":\"概括\"}}}}";
            } else if (path.endsWith("/xingce/questionIds/solutionAndMaterial") && query != null && query.contains("703")) {
                return "[{\"id\":703,\"type\":21,\"content\":\"三\"}]";
            } else if (path.endsWith("/xingce/exercises/32")) {
                return "{\"id\":32,\"status\":0,\"sheet\":{\"name\":\"背诵\",\"questionIds\":[701,702]},\"userAnswers\":{}}";
            } else if (path.endsWith("/xingce/solution/keypoints") && query != null && query.contains("702")) {
                // Returns two empty keypoint lists for a query naming 702, one per question of
                // exercise 32.
                return "[[],[]]";
            } else if (path.endsWith("/xingce/exercises/31")) {
                return "{\"id\":31,\"status\":0,\"sheet\":{\"name\":\"背诵\",\"questionIds\":[701]},\"userAnswers\":{}}";
            } else if (path.endsWith("/xingce/questionIds/solutionAndMaterial")) {
                // Exercise 32 also ends up here, so question 702 gets no solution while 701 does.
                return "[{\"id\":701,\"type\":1,\"content\":\"一\",\"correctAnswer\":{\"type\":201,\"choice\":\"0\"},"
                        + "\"accessories\":[{\"type\":101,\"options\":[\"x\",\"y\"]}]}]";
            } else if (path.endsWith("/xingce/solution/keypoints")) {
                return "[[]]";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Agrees to privacy and initialises the app before routing on every call, so each test can
     * open its page on its own.
     */
    private ReciteExerciseActivity open(String path) {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, path));
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ReciteExerciseActivity.class, intent).setup().get();
    }

    /** Waits for a question page (the one for solutionId, or any with 0) to render, and returns it. */
    private ReciteQuestionFragment shownQuestion(ReciteExerciseActivity page, long solutionId) throws Exception {
        ReciteQuestionFragment question = null;
        // Keeps polling, up to 200 rounds of 20 ms, until a matching fragment exists and has drawn
        // children. Each round rescans all fragments and keeps the last match. On timeout it may
        // return null or a fragment that is still empty.
        for (int i = 0; i < 200 && (question == null || question.rootLayout.getChildCount() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ReciteQuestionFragment
                        && (solutionId == 0 || ((ReciteQuestionFragment) fragment).solutionId == solutionId)) {
                    question = (ReciteQuestionFragment) fragment;
                }
            }
        }
        return question;
    }

    @Test
    public void questionsArePagedAsReciteQuestions() throws Exception {
        ReciteExerciseActivity page = open("/xingce/exercise/recite/31");
        ReciteQuestionFragment question = shownQuestion(page, 0);
        // Exercise 31 has one question, yet the adapter reports two pages.
        assertEquals(2, page.viewPager.getAdapter().getCount());
        assertEquals(701L, question.solutionId);
        assertTrue(question.rootLayout.getChildCount() > 0);
    }

    @Test
    public void aQuestionWithoutSolutionLeavesTheOthersShown() throws Exception {
        // The server gives question 702 no solution, but question 701 must still be drawn.
        ReciteQuestionFragment question = shownQuestion(open("/xingce/exercise/recite/32"), 701L);
        assertEquals(701L, question.solutionId);
        assertTrue(question.rootLayout.getChildCount() > 0);
    }

    @Test
    public void anEssayAnsweredInRichTextShowsItsResult() throws Exception {
        ReciteQuestionFragment question = shownQuestion(open("/xingce/exercise/recite/33"), 0);
        assertEquals(703L, question.solutionId);
        // The solution_writing_answer view comes from the common question module's resources.
        assertNotNull(question.rootLayout.findViewById(R.id.solution_writing_answer));
    }
}
