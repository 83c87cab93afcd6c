/*
 * Tests the exam view model and the exam screen against a local server that records each request's
 * body, keyed by path and query. The running-status reply knows jams 8 and 7 but not 5, which
 * gives one test its missing case. Jam 7's province 9 and the versions 3 and 4 then appear inside
 * the paper, sheet and question URLs. Before each test the privacy terms are marked agreed and the
 * post-agreement setup runs. A shared polling helper waits on the main looper. Answer timing is
 * tested apart from the server by swapping RxJava's computation scheduler for a manual clock.
 */
package com.vallenix.android.gwy.mkds.question;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.question.data.accessory.OptionAccessory;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.gwy.mkds.history.HistoryActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import unnamed.LoadResult;
import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A mock exam loads only when its jam is in the running list (else status 990 and a failed load), fetches
 * paper, sheet and questions by the jam's province and the versions the running list gives, restores the
 * saved answers, records each answer's time as the countdown passed since the last save, and submits by saving
 * the pending answers and then the jam's submit call; the exam screen opened by its route pages the questions and,
 * all answered, its bar hands in and opens the mock exam history.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseViewModelTest {
    /**
     * Started once for the class; every test's requests reach it.
     */
    private static LocalApiServer server;
    /**
     * Maps each request line to its body in arrival order. A repeated line keeps only its latest
     * body. It is locked on itself because the handler runs on the server's threads.
     */
    private static final Map<String, String> requests = new LinkedHashMap<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.put(query == null ? path : path + "?" + query, body);
            }
            String json = "{}";
            // The checks run from the most specific path to the general /jams/cdn/ one, so sheet
            // and question requests aren't answered with the paper.
            if (path.endsWith("/jams/v3/jamList")) {
                // Jam 7 has status 20 and province 9; jv 3 and dv 4 are the versions the later
                // URLs carry. Jam 5 is absent.
                json = "{\"jv\":3,\"dv\":4,\"running\":[{\"id\":8,\"s\":13,\"pd\":1},{\"id\":7,\"s\":20,\"pd\":9}]}";
            } else if (path.contains("/jams/cdn/sheets/")) {
                // Two chapters of one question each, matching the two questions below.
                json = "{\"id\":70,\"name\":\"p\",\"chapters\":[{\"name\":\"a\",\"questionCount\":1},{\"name\":\"b\",\"questionCount\":1}]}";
            } else if (path.contains("/jams/cdn/uni/questions/")) {
                // Question 101 carries an accessory of type 101 with options x and y; question 102
                // has no accessories.
                json = "{\"questions\":[{\"id\":101,\"type\":1,\"accessories\":[{\"type\":101,\"options\":[\"x\",\"y\"]}]},{\"id\":102,\"type\":1}],\"materials\":[]}";
            } else if (path.contains("/jams/cdn/")) {
                json = "{\"id\":7,\"subject\":\"s\"}";
            } else if (path.endsWith("/userAnswers")) {
                // A saved answer for question 102, choice 1, which the load is expected to
                // restore.
                json = "[{\"questionId\":102,\"answer\":{\"type\":201,\"choice\":\"1\"}}]";
            }
            return json;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void agreedStart() {
        // as the program runs once the privacy terms are agreed (its loggers set up)
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs queued main-thread work up to 200 times, 20 ms apart, until done holds, then once more
     * so callbacks posted by the last step also run. A timeout isn't reported here; the caller's
     * assertions catch it.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void answerTimeIsTheCountdownPassedSinceTheLastSave() {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler use now goes to the manual clock, so the countdown moves
        // only when advanceTimeBy is called.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            ExerciseViewModel model = new ExerciseViewModel("xingce", 7);
            // The countdown starts at 3600 seconds; an answer's time is read from how far it has
            // dropped.
            model.getTimer().start(3600);
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            // First save after 10 seconds: 3600 down to 3590 gives time 10.
            model.saveAnswer(101, new ChoiceAnswer("1"));
            assertEquals(10, model.getUserAnswers().getAnswer(101).getTime());
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
            // Five more seconds pass; the stored time becomes 15, the earlier 10 plus the 5 since
            // that save.
            model.saveAnswer(101, new ChoiceAnswer("2"));
            assertEquals(15, model.getUserAnswers().getAnswer(101).getTime());
        } finally {
            // Restores the default scheduler handlers even when an assertion failed, so later
            // tests don't run on the manual clock.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void jamMissingFromTheRunningListFailsWith990() throws Exception {
        ExerciseViewModel model = new ExerciseViewModel("xingce", 5);
        // Jam 5 is not in the running reply, which lists only 8 and 7.
        model.loadExercise();
        await(() -> model.loadState.getValue() != null);
        // The load ends in state 2 instead of success, and the status published for the missing
        // jam is 990.
        assertEquals(2, model.loadState.getValue().getState());
        assertEquals(990, (int) model.statusData.getValue());
    }

    @Test
    public void loadsByProvinceAndVersionsThenSubmits() throws Exception {
        ExerciseViewModel model = new ExerciseViewModel("xingce", 7);
        model.loadExercise();
        await(() -> model.loadState.getValue() != null);
        assertTrue(model.isLoadSuccess());
        assertEquals(20, (int) model.statusData.getValue());
        // The pd of 9 from jam 7's running entry.
        assertEquals(9, model.provinceId);
        synchronized (requests) {
            assertTrue(requests.keySet().toString(), requests.containsKey("/bank.studyhub.example/android/xingce/jams/v3/jamList?jamIds=7"));
            // Paper path: jam id, province, then v3 and the jv of 3.
            assertTrue(requests.containsKey("/cdn.studyhub.example/android/xingce/jams/cdn/7/9/v3/3"));
            // Sheet and questions use dv 4 instead of jv, and the questions request also asks for
            // format=ubb.
            assertTrue(requests.containsKey("/cdn.studyhub.example/android/xingce/jams/cdn/sheets/7/9/4"));
            assertTrue(requests.containsKey("/cdn.studyhub.example/android/xingce/jams/cdn/uni/questions/7/9/4?format=ubb"));
        }
        assertEquals(2, model.getQuestionCount());
        assertEquals(1, model.indexOfQuestion(102));
        assertEquals("y", ((OptionAccessory) model.getQuestionById(101).getAccessories()[0]).getOptions()[1]);
        // Question 102's choice 1 from the saved-answers reply was restored.
        assertEquals("1", ((ChoiceAnswer) model.getUserAnswers().getAnswer(102).getAnswer()).getChoice());

        // The new answer for 101 is pending and has to appear in the update request sent before
        // submit.
        model.saveAnswer(101, new ChoiceAnswer("2"));
        model.submitExercise();
        // State 0 counts as still running, so the wait goes on past it.
        await(() -> model.submitState.getValue() != null && model.submitState.getValue().getState() != 0);
        assertEquals(LoadResult.SUCCESS, model.submitState.getValue());
        assertEquals(1, model.getExercise().getStatus());
        synchronized (requests) {
            // The update call's body holds the saved answers; keying by path gets the latest body
            // sent there.
            String saved = requests.get("/bank.studyhub.example/android/xingce/async/jams/7/exercise/update");
            assertTrue(String.valueOf(saved), saved != null && saved.contains("\"questionId\":101"));
            assertTrue(requests.containsKey("/bank.studyhub.example/android/xingce/jams/7/exercise/submit"));
        }
    }

    @Test
    public void examScreenPagesTheQuestionsAndHandsIn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route starts an activity instead of returning a page, so the started intent is taken
        // from the host and built into the exam screen.
        assertTrue(Router.getInstance().open(host, "/xingce/mkds/7/question"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        QuestionActivity page = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        // pagerAdapter is set only after the load finishes.
        await(() -> page.pagerAdapter != null);
        assertEquals(2, page.pagerAdapter.getCount());
        int shown = 0;
        // Both questions are type 1 and shown as choice pages; counting the fragments checks that
        // each page was added.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            shown += fragment instanceof ChoiceFragment ? 1 : 0;
        }
        assertEquals(2, shown);

        // question 102 has its saved answer
        page.viewModel.saveAnswer(101, new ChoiceAnswer("0"));
        // With 101 answered now and 102 restored, every question holds an answer, the case in
        // which the bar hands in.
        page.exerciseBar.submitView.performClick();
        // The screen finishes after hand-in; the history screen is then looked for among the
        // activities it started.
        await(page::isFinishing);
        Intent next;
        // Skips other started activities until the history one; a null intent means none was found
        // and fails the assertion below.
        do {
            next = shadowOf(page).getNextStartedActivity();
        } while (next != null && !HistoryActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
    }
}
