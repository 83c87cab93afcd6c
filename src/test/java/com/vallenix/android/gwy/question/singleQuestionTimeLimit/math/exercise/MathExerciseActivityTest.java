/*
 * Drives the timed math exercise through the router against a shared local server that serves one
 * single-question exercise. Every other request under the exercises path is recorded. The
 * computation scheduler is replaced with a TestScheduler whose clock never moves, so elapsed times
 * in the posted bodies are always 0. The handler is reset after each test. One test picks an
 * option and checks the answer post, the submit post and the report launch. The other checks that
 * finishing is held when quitting is forbidden.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.exercise;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import org.junit.After;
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

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The math exercise opened by its route shows its question with its options; a pick sends the answer, and on the
 * last question the exercise is handed in.
 */
@RunWith(RobolectricTestRunner.class)
public class MathExerciseActivityTest {
    private static LocalApiServer server;
    /**
     * Filled on the server's thread and read on the test thread, so every access holds its lock.
     * It is static and never cleared, so its size check relies on only one test posting.
     */
    private static final List<String> posts = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // One question, id 51, with two choices; the correct one is index 1.
            if (path.endsWith("/android/math/exercises/5")) {
                return "{\"code\":1,\"data\":{\"id\":5,\"title\":\"速算\",\"answerStatus\":1,\"questions\":[{\"id\":51,"
                        + "\"questionStem\":\"选出结果\",\"timeLimit\":30,\"questionType\":1,\"disExpression\":{\"expressionElements\":[]},"
                        + "\"answer\":{\"choiceAnswerIndex\":1},\"choices\":[{\"index\":0,\"name\":\"12\"},{\"index\":1,\"name\":\"21\"}]}]}}";
            }
            // Records path and body for every other request under the exercises path, here the
            // answer post and then the submit post.
            if (path.contains("/android/math/exercises/")) {
                synchronized (posts) {
                    posts.add(path + " " + body);
                }
            }
            // A generic success with null data, used for both posts.
            return "{\"code\":1,\"data\":null}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Undoes the TestScheduler handler so the frozen clock does not leak into other tests.
     */
    @After
    public void realClock() {
        RxJavaPlugins.reset();
    }

    /**
     * Idles the main looper and sleeps 20 ms until done holds or 200 tries pass. It returns
     * quietly on timeout.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void pickSendsTheAnswerAndHandsInTheLastQuestion() throws Exception {
        // the question's clock stands still: the answer's time does not hang on how fast the host runs
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/exercise/math/5"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ExerciseActivity page = Robolectric.buildActivity(ExerciseActivity.class, intent).setup().get();
        // Waits until the pager has a page, the current fragment exists, and its option buttons
        // have been inflated. Reading optionView earlier would throw.
        waitFor(() -> page.pagerAdapter.getCount() > 0 && page.pagerAdapter.getCurrentFragment(page.viewPager) != null
                && ((OptionQuestionFragment) page.pagerAdapter.getCurrentFragment(page.viewPager)).optionView.getChildCount() > 0);
        assertEquals("速算", page.titleView.getText().toString());
        assertEquals("1/1", page.indexView.getText().toString());
        OptionQuestionFragment question = (OptionQuestionFragment) page.pagerAdapter.getCurrentFragment(page.viewPager);
        assertEquals("选出结果", question.descView.getText().toString());
        assertEquals(2, question.optionView.getChildCount());

        // Child 1 is the correct choice index 1. Since the question is the last, the pick both
        // answers and hands in.
        question.optionView.getChildAt(1).performClick();
        waitFor(page::isFinishing);
        synchronized (posts) {
            // Exactly two posts, in order: the answer with elapsedTime 0 from the frozen clock,
            // then the submit.
            assertEquals(posts.toString(), 2, posts.size());
            assertTrue(posts.get(0), posts.get(0).endsWith("/android/math/exercises/answer {\"exerciseId\":5,\"questionId\":51,"
                    + "\"elapsedTime\":0,\"answer\":{\"choiceAnswerIndex\":1}}"));
            assertTrue(posts.get(1), posts.get(1).endsWith("/android/math/exercises/submit {\"exerciseId\":5,\"elapsedTime\":0}"));
        }
        List<String> started = new ArrayList<>();
        // Drains every started activity, because the report need not be the first one launched.
        for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(
                "com.vallenix.android.gwy.question.singleQuestionTimeLimit.math.report.ReportActivity"));
    }

    @Test
    public void leavingIsHeldWhenQuittingIsForbidden() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // forbiddenQuit is passed as a route parameter and reaches the page through the intent.
        assertTrue(Router.getInstance().open(host,
                new RouteRequest.Builder().uri("/exercise/math/5").param("forbiddenQuit", true).build()));
        ExerciseActivity page = Robolectric.buildActivity(ExerciseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> page.pagerAdapter.getCount() > 0);

        // With quitting forbidden, finish() is held and the page does not start finishing.
        page.finish();
        assertFalse(page.isFinishing());
    }
}
