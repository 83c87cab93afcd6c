/*
 * Tests the exercise page end to end under Robolectric. Each test opens a route from a plain host
 * activity, builds QuestionActivity from the intent the router started, and waits with await while
 * a local API server answers with canned exercises and questions. The class server picks its reply
 * by path and query and keeps each request's body, so tests can check what was saved and handed
 * in. Some tests start a second, temporary server and then, in a finally block, point the API
 * server property back at the class server. Helpers open a one-question exercise by its question
 * type and search a view tree for a view class.
 */
package com.vallenix.android.gwy.question.exercise.question;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.report.ReportActivity;
import com.vallenix.android.module.account.login.LoginRouter;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.question.common.ExerciseLoginGuideHelper;
import com.vallenix.android.question.common.fragment.BaseChoiceFragment;
import com.vallenix.android.question.common.fragment.BaseQuestionFragment;
import com.vallenix.android.question.common.fragment.StemChoiceFragment;
import com.vallenix.android.question.common.fragment.YanyuQuestionFragment;
import com.vallenix.android.question.common.view.yanyu.WordClassifyQuestionView;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.router.RoutesTest;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.ApiEnvironment;
import unnamed.LocalApiServer;
import unnamed.Router;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An exercise opened by its route loads the exercise and the sheet's questions, pages them with the answer card
 * last, saves an answer and hands the exercise in, then opens its report.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {
    private static LocalApiServer server;
    /**
     * Maps path?query to the request body. A repeated request overwrites the earlier body but
     * keeps its first position. Access is guarded by synchronizing on the map, since the server's
     * thread writes and the test thread reads.
     */
    private static final Map<String, String> requests = new LinkedHashMap<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.put(query == null ? path : path + "?" + query, body);
            }
            // Branches are tried in order, so the ann branch with exercise 89's exact ids must
            // come before the catch-all ann branch at the end. That catch-all answers any other
            // ids with questions 101 and 102. Exercise 89's two chapters hold two questions and
            // one, matching its three ids.
            if (path.endsWith("/xingce/exercises/89")) {
                return "{\"id\":89,\"status\":0,\"sheet\":{\"name\":\"行测专项\",\"questionIds\":[601,602,603],\"chapters\":["
                        + "{\"name\":\"言语理解\",\"questionCount\":2},{\"name\":\"数量关系\",\"questionCount\":1}]},\"userAnswers\":{}}";
            } else if (path.endsWith("/xingce/questions/ann") && "ids=601,602,603".equals(query)) {
                String options = ",\"accessories\":[{\"type\":101,\"options\":[\"a\",\"b\",\"c\",\"d\"]}]}";
                return "[{\"id\":601,\"type\":1,\"content\":\"一\"" + options + ",{\"id\":602,\"type\":1,\"content\":\"二\"" + options
                        + ",{\"id\":603,\"type\":1,\"content\":\"三\"" + options + "]";
            } else if (path.matches(".*/xingce/exercises/7[78]")) {
                // The last two characters of the path, 77 or 78, serve both as the exercise id and
                // as its only question id.
                String id = path.substring(path.length() - 2);
                return "{\"id\":" + id + ",\"status\":0,\"sheet\":{\"name\":\"言语\",\"questionIds\":[" + id + "]},\"userAnswers\":{}}";
            } else if (path.endsWith("/xingce/questions/ann") && query != null && query.matches("ids=7[78]")) {
                // query.substring(4) skips "ids=", so question 78 gets type 78 and question 77
                // gets type 77. openQuestionOfType relies on this to reach the page for a given
                // question type.
                return "[{\"id\":" + query.substring(4) + ",\"type\":" + query.substring(4) + ",\"content\":\"[p]选出[fblank id=\\\"1\\\"]好词[/fblank][/p]\","
                        + "\"accessories\":[{\"type\":101,\"options\":[\"甲\",\"乙\"]}]}]";
            } else if (path.endsWith("/xingce/exercises/4")) {
                // Exercises 4 and 5 share the same sheet of questions 101 and 102. Only exercise 4
                // has its answer-saving call refused below.
                return "{\"id\":4,\"status\":0,\"sheet\":{\"name\":\"常识\",\"questionIds\":[101,102]},\"userAnswers\":{}}";
            } else if (path.endsWith("/xingce/async/exercises/4/incr")) {
                // exercise 4's answers cannot be saved
                return LocalApiServer.NOT_FOUND;
            } else if (path.endsWith("/xingce/exercises/5")) {
                return "{\"id\":5,\"status\":0,\"sheet\":{\"name\":\"常识\",\"questionIds\":[101,102]},"
                        + "\"userAnswers\":{}}";
            } else if (path.endsWith("/xingce/questions/ann")) {
                return "[{\"id\":101,\"type\":1,\"content\":\"一\",\"accessories\":[{\"type\":101,\"options\":[\"x\",\"y\"]}]},"
                        + "{\"id\":102,\"type\":1,\"content\":\"二\",\"accessories\":[{\"type\":101,\"options\":[\"x\",\"y\"]}]}]";
            }
            // Every other path, including exercise 5's incr and submit calls, gets an empty JSON
            // object.
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 200 rounds of 20 ms, about four seconds, and idles the main looper each round so
     * posted work runs. It returns without failing on timeout, so callers assert afterwards. The
     * final idle runs anything posted by the last response, even when the condition was already
     * met.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loadsAnswersAndHandsInThenOpensTheReport() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/exercise/5"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        QuestionActivity page = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        await(() -> page.exerciseView != null);
        assertNotNull(page.exerciseView);
        assertEquals(5, page.exerciseId);
        synchronized (requests) {
            // The recorded key carries the host segment before the course path. The sheet's ids
            // are requested in order, in one query.
            assertTrue(requests.keySet().toString(), requests.containsKey("/api.prod-server.example/android/xingce/questions/ann?ids=101,102"));
        }
        // two questions, then the answer card
        assertEquals(3, page.viewPager.getAdapter().getCount());
        assertEquals(101L, (long) page.getQuestionIds().get(0));
        // tapping option B of each question saves its answer; all answered, the bar's submit hands in at once
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseChoiceFragment) {
                ((OptionPanel.ItemViewProvider) ((BaseChoiceFragment) fragment).optionPanel).getItemView(1).performClick();
            }
        }
        // Option B is index 1, so the choice stored for question 102 is "1".
        assertEquals("1", ((ChoiceAnswer) page.getExerciseController().getUserAnswers().getAnswer(102).getAnswer()).getChoice());
        page.questionBar.submitView.performClick();
        // Handing in finishes the page, so the test waits for that instead of a fixed time.
        await(page::isFinishing);
        synchronized (requests) {
            String saved = requests.get("/api.prod-server.example/android/xingce/async/exercises/5/incr");
            assertTrue(requests.keySet().toString(), saved != null && saved.contains("\"questionId\":101"));
            // The incr body holds the saved answers and the submit body holds the status form.
            // Both are read from the map the server filled.
            assertEquals("status=1", requests.get("/api.prod-server.example/android/xingce/async/exercises/5/submit"));
        }
        assertTrue(page.isFinishing());
        Intent next;
        // The page may start other activities before the report, so intents are taken off the
        // queue until a ReportActivity intent appears or none is left.
        do {
            next = shadowOf(page).getNextStartedActivity();
        } while (next != null && !ReportActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        // The report receives the exercise id as a string extra, not a number.
        assertEquals("5", next.getStringExtra("exerciseId"));
    }

    @Test
    public void anExerciseWhoseAnswersFailToSaveIsNotHandedIn() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/exercise/4"));
        QuestionActivity page = Robolectric.buildActivity(QuestionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> page.exerciseView != null);
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseChoiceFragment) {
                ((OptionPanel.ItemViewProvider) ((BaseChoiceFragment) fragment).optionPanel).getItemView(1).performClick();
            }
        }
        page.questionBar.submitView.performClick();
        // Exercise 4's incr call gets NOT_FOUND, so saving fails. The test waits for the
        // controller's submit state to report that failure, then checks that the exercise stayed
        // unsubmitted and no submit request was sent.
        await(() -> page.getExerciseController().getSubmitState().getValue() != null
                && page.getExerciseController().getSubmitState().getValue().isFailed());
        assertFalse(page.getExerciseController().getExercise().isSubmitted());
        synchronized (requests) {
            assertFalse(requests.containsKey("/api.prod-server.example/android/xingce/async/exercises/4/submit"));
        }
    }

    /** Opens exercise 5 by its route against a server whose login guide strategy hits; the login page it starts, if any. */
    static Intent openWithGuideHit() throws Exception {
        // The temporary server answers the experiments call with the login_guide experiment in
        // version B. For every other path the handler returns null.
        LocalApiServer hit = LocalApiServer.start((path, query, body) -> path.endsWith("/android/ab/exps")
                ? "{\"experiments\":[{\"name\":\"login_guide\",\"version\":\"B\"}]}" : null);
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            assertTrue(Router.getInstance().open(host, "/xingce/exercise/5"));
            QuestionActivity page = Robolectric.buildActivity(QuestionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            // Waits for the login guide dialog. When the guide never appears, as when signed in,
            // this takes the full four seconds.
            await(QuestionActivityTest::guideShown);
            // The guide is a dialog on this page, so callers expect no started activity here.
            return shadowOf(page).getNextStartedActivity();
        } finally {
            hit.stop();
            // Points the API server property back at the class server's base, so later requests in
            // this test and in others get the canned answers.
            System.setProperty(ApiEnvironment.SERVER_PROPERTY, server.base());
        }
    }

    static boolean guideShown() {
        // getShownDialogs includes dialogs that are no longer up, so the isShowing check skips
        // guides already dismissed.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ExerciseLoginGuideHelper.LoginGuideDialog && d.isShowing());
    }

    @Test
    public void signedInOpensNoLoginPageAndSignedOutTheLoginGuide() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        User user = new User();
        user.id = 7;
        // A signed-in user with id 7 gets no guide even though the experiment hits.
        UserManager.getInstance().onLoginSuccess("13800000000", user);
        assertNull(openWithGuideHit());
        assertFalse(guideShown());

        // Once signed out, the same route shows the guide, still without starting a page.
        UserManager.getInstance().logout();
        assertNull(openWithGuideHit());
        assertTrue(guideShown());
    }

    @Test
    public void theLoginGuidesLoginButtonOpensTheLoginPage() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        UserManager.getInstance().logout();
        assertNull(openWithGuideHit());
        Dialog guide = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ExerciseLoginGuideHelper.LoginGuideDialog && d.isShowing()).findFirst().get();
        guide.findViewById(R.id.login_register).performClick();
        // The guide's login button starts the login router; the test reads that intent from the
        // application's shadow rather than the page's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginRouter.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void asksTheCourseForTheImagesAndFormulasOfAQuestion() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Set<String> asked = ConcurrentHashMap.newKeySet();
        // Records every path requested from a temporary server for the sydw course. The question's
        // content holds one image and one formula in its markup.
        LocalApiServer ubb = LocalApiServer.start((path, query, body) -> {
            asked.add(path);
            if (path.endsWith("/sydw/exercises/6")) {
                return "{\"id\":6,\"status\":0,\"sheet\":{\"questionIds\":[201]},\"userAnswers\":{}}";
            }
            return path.endsWith("/sydw/questions/ann") ? "[{\"id\":201,\"type\":1,\"content\":\"[p]图[img]a.png[/img]式[tex]x^2[/tex][/p]\","
                    + "\"accessories\":[{\"type\":101,\"options\":[\"x\",\"y\"]}]}]" : null;
        });
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            assertTrue(Router.getInstance().open(host, "/sydw/exercise/6"));
            Robolectric.buildActivity(QuestionActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            // The image and the formula are expected under the course's own path on the question
            // bank host, not on the host the exercise came from.
            String image = "/bank.studyhub.example/api/sydw/images/a.png";
            String formula = "/bank.studyhub.example/api/sydw/accessories/formulas";
            await(() -> asked.contains(image) && asked.contains(formula));
            assertTrue(asked.toString(), asked.contains(image) && asked.contains(formula));
        } finally {
            ubb.stop();
            // Restores the class server as the API server for the tests that follow.
            System.setProperty(ApiEnvironment.SERVER_PROPERTY, server.base());
        }
    }

    @Test
    public void drawsTheLoadedExercise() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/exercise/5"));
        QuestionActivity page = Robolectric.buildActivity(QuestionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> page.exerciseView != null);
        assertEquals(3, page.viewPager.getAdapter().getCount());
        // After RoutesTest.draw on the decor view, the answer card icon in the question bar must
        // have a drawable and a non-zero size.
        RoutesTest.draw(page.getWindow().getDecorView());
        ImageView card = page.findViewById(R.id.question_bar_answercard);
        assertTrue(card.getDrawable() != null && card.getWidth() > 0 && card.getHeight() > 0);
    }

    @Test
    public void aChoiceInAChapterMovesOnToTheNextQuestion() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Exercise 89 holds 601 and 602 in its first chapter and 603 in its second. The route also
        // passes index=1, and the counter reads "1".
        assertTrue(Router.getInstance().open(host, "/xingce/exercise/89?index=1"));
        ActivityController<QuestionActivity> controller = Robolectric.buildActivity(QuestionActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        QuestionActivity page = controller.get();
        await(() -> page.exerciseView != null);
        QuestionIndexView counter = page.findViewById(R.id.question_index);
        assertEquals("1", counter.indexView.getText().toString());
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseChoiceFragment && ((BaseChoiceFragment) fragment).questionId == 601) {
                ((OptionPanel.ItemViewProvider) ((BaseChoiceFragment) fragment).optionPanel).getItemView(0).performClick();
            }
        }
        // Advances the looper by 200 ms, so a delayed page change after the choice can run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // The expected page comes from the chapter index, which maps question 602 to its position
        // in the pager.
        assertEquals(page.getExerciseController().getChapterIndex().getPosition(602), page.viewPager.getCurrentItem());
        assertEquals("2", counter.indexView.getText().toString());
        // leaving the page on the last question or on the answer card records its time
        page.setIndex(2);
        controller.pause().resume();
        // Index 3 is the page after the three questions, which is the answer card.
        page.setIndex(3);
        controller.pause();
    }

    /** Opens the one-question exercise of this type by its route; the fragment of its question page. */
    static Fragment openQuestionOfType(int type) throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/exercise/" + type));
        QuestionActivity page = Robolectric.buildActivity(QuestionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> page.exerciseView != null);
        // Returns the first question fragment found, or null if none is attached yet; callers
        // assert on its class.
        return page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BaseQuestionFragment).findFirst().orElse(null);
    }

    /**
     * Searches the view tree depth first for any view of the given class, including the root. A
     * null view matches nothing.
     */
    static boolean holds(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), type)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aWordQuestionShowsItsClassifier() throws Exception {
        // Question type 78 should open the yanyu fragment. Its word classifier view appears only
        // after loading, hence the await.
        Fragment fragment = openQuestionOfType(78);
        assertTrue(String.valueOf(fragment), fragment instanceof YanyuQuestionFragment);
        await(() -> holds(fragment.getView(), WordClassifyQuestionView.class));
        assertTrue(holds(fragment.getView(), WordClassifyQuestionView.class));
    }

    @Test
    public void aStemChoiceShowsItsQuestion() throws Exception {
        // Type 77 is a stem choice. Its stem, with the fill-blank markup, is shown in a UbbView.
        Fragment fragment = openQuestionOfType(77);
        assertTrue(String.valueOf(fragment), fragment instanceof StemChoiceFragment);
        await(() -> holds(fragment.getView(), UbbView.class));
        assertTrue(holds(fragment.getView(), UbbView.class));
    }
}
