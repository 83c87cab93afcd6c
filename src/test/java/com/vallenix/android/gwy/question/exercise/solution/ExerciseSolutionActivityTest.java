/*
 * Tests that open ExerciseSolutionActivity by route against a shared local server. The server
 * serves exercise 5, the solutions of its two questions, and empty keypoints. After loading, the
 * page exposes the question ids it pages, its view model's solutions, and a pager with one page
 * per kept question. The onlyError query narrows the pages to the wrongly answered questions.
 */
package com.vallenix.android.gwy.question.exercise.solution;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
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

import java.util.Arrays;
import java.util.Collections;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An exercise's solutions, opened by the report's route, load the exercise and the solutions of its questions and
 * page them all, or only those not answered right.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseSolutionActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/xingce/exercises/5")) {
                // The user picked choice "1" for 101 and "0" for 102.
                return "{\"id\":5,\"status\":1,\"sheet\":{\"name\":\"常识\",\"questionIds\":[101,102]},\"userAnswers\":{"
                        + "\"101\":{\"questionId\":101,\"answer\":{\"type\":201,\"choice\":\"1\"}},"
                        + "\"102\":{\"questionId\":102,\"answer\":{\"type\":201,\"choice\":\"0\"}}}}";
            } else if (path.endsWith("/xingce/universal/solutions")) {
                // Both solutions have correct choice "1", so 101 counts as right and 102 as wrong.
                return "{\"solutions\":[" + solution(101) + "," + solution(102) + "],\"materials\":[]}";
            } else if (path.endsWith("/xingce/solution/keypoints")) {
                // One empty keypoint list per question, matching the two solutions.
                return "[[],[]]";
            }
            return "{}";
        });
    }

    /**
     * Builds one solution's JSON with the given id. Every solution shares the same content,
     * correct answer "1" and two options.
     */
    static String solution(int id) {
        return "{\"id\":" + id + ",\"type\":1,\"content\":\"题\",\"correctAnswer\":{\"type\":201,\"choice\":\"1\"},"
                + "\"accessories\":[{\"type\":101,\"options\":[\"x\",\"y\"]}]}";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Same routing as the report tests. The loop also stops when the page is finishing, so a page
     * that gives up does not cost the full 4 s wait.
     */
    static ExerciseSolutionActivity open(String path) throws InterruptedException {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, path));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ExerciseSolutionActivity page = Robolectric.buildActivity(ExerciseSolutionActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && page.solutionView == null && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void allSolutionsArePaged() throws Exception {
        ExerciseSolutionActivity page = open("/xingce/exercise/5/solution");
        assertEquals(Arrays.asList(101L, 102L), page.getQuestionIds());
        // The solution is looked up by question id 102, not by page index.
        assertEquals("1", ((ChoiceAnswer) page.viewModel.getSolution(102).correctAnswer).getChoice());
        assertEquals(2, page.viewPager.getAdapter().getCount());
    }

    @Test
    public void onlyErrorKeepsTheWronglyAnswered() throws Exception {
        ExerciseSolutionActivity page = open("/xingce/exercise/5/solution?onlyError=true");
        // With onlyError=true only 102 is kept, because its choice "0" differs from the correct
        // "1".
        assertEquals(Collections.singletonList(102L), page.getQuestionIds());
        assertEquals(1, page.viewPager.getAdapter().getCount());
    }
}
