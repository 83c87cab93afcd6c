/*
 * Opens the essay analysis and solution screens through the router against a local JSON server.
 * Each test polls the main looper until data arrives, then checks the question pager's page count
 * and that views were laid out with a non-zero size on the configured 360 by 640 dp screen. Every
 * open first marks privacy as agreed, runs the post-privacy init and logs in user 7. A last test
 * checks that a model made by the solution factory does not keep its activity alive.
 */
package com.vallenix.android.essay.feature.exercise.activity;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import androidx.lifecycle.ViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;

import unnamed.LocalApiServer;
import unnamed.PureSolutionViewModel;
import unnamed.Router;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The analysis of a finished essay shows its question page under the switch, read from the bare report; the solution shows its paper's questions under a header with a width. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class EssayAnalysisActivityTest {
    /** Serves exercise 6, one question 9 with its material, and the exercise's bare report; exercise 7 of paper 4. */
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // Matches requests on the end of the path and answers code 404 to anything unmatched.
        // Report paths end in /report/v2, not in the exercise id, so the earlier exercise checks
        // never catch them.
        server = LocalApiServer.start((path, query, body) -> {
            String json = "{\"code\":404}";
            if (path.endsWith("/shenlun/exercises/6") || path.endsWith("/shenlun/exercises/8")) {
                // Exercises 6 and 8 share one sheet of type 26 with the single question 9; only
                // their reports differ.
                json = "{\"id\":6,\"sheet\":{\"type\":26,\"questionIds\":[9],\"name\":\"单题\"},\"userAnswers\":{}}";
            } else if (path.endsWith("/shenlun/solution/questions/9")) {
                json = "{\"questions\":[{\"id\":9,\"content\":\"概括\"}],\"materials\":[{\"id\":3,\"content\":\"材料一\"}]}";
            } else if (path.endsWith("/shenlun/exercises/7")) {
                // Exercise 7 is a sheet of type 1 that points to paper 4, whose solution lists two
                // questions.
                json = "{\"id\":7,\"sheet\":{\"type\":1,\"paperId\":4,\"name\":\"申论真题\"},\"userAnswers\":{}}";
            } else if (path.endsWith("/shenlun/solution/papers/4")) {
                json = "{\"name\":\"申论真题\",\"questions\":[{\"id\":1,\"content\":\"概括\"},{\"id\":2,\"content\":\"分析\"}],"
                        + "\"materials\":[{\"id\":3,\"content\":\"材料一\"}]}";
            } else if (path.endsWith("/shenlun/exercises/6/report/v2")) {
                json = "{\"type\":26,\"analyses\":[{\"questionId\":9,\"score\":8}]}";
            } else if (path.endsWith("/shenlun/exercises/8/report/v2")) {
                // Exercise 8's report has an empty analyses list.
                json = "{\"type\":26,\"analyses\":[]}";
            }
            return json;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The router starts the target from a plain host activity. Robolectric records that intent
     * instead of launching it, so the intent is taken back and used to build the screen under
     * test.
     */
    private static <T extends Activity> T open(String route, Class<T> type) throws InterruptedException {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        User user = new User();
        user.id = 7;
        UserManager.getInstance().onLoginSuccess("13800000000", user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, route));
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theAnalysisShowsItsQuestionPageWithAHeight() throws Exception {
        EssayAnalysisActivity page = open("/shenlun/analysis?exerciseId=6", EssayAnalysisActivity.class);
        // Polls up to 200 times, 25 ms apart (about 5 s), idling the main looper so that posted
        // callbacks run. It stops early once the report is set or the page finishes.
        for (int i = 0; i < 200 && page.exerciseReport == null && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // One more idle lets the UI work that follows the report run before the asserts.
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        assertEquals(1, page.essayQuestionPage.adapter.getCount());
        // A positive height shows that the pager was laid out, not just filled.
        assertTrue(page.essayQuestionPage.viewPager.getHeight() > 0);
    }

    @Test
    public void aReportWithNoAnalysesStillShowsItsQuestionPage() throws Exception {
        EssayAnalysisActivity page = open("/shenlun/analysis?exerciseId=8", EssayAnalysisActivity.class);
        for (int i = 0; i < 200 && page.exerciseReport == null && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        // Even with no analyses, the page for question 9 is built.
        assertEquals(1, page.essayQuestionPage.adapter.getCount());
    }

    @Test
    public void theSolutionShowsItsPapersQuestions() throws Exception {
        EssaySolutionActivity page = open("/shenlun/solution?exerciseId=7", EssaySolutionActivity.class);
        // This screen gets its content from the paper's questions, so it waits on the adapter
        // count instead of a report.
        for (int i = 0; i < 200 && page.essayQuestionPage.adapter.getCount() == 0 && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        assertEquals(2, page.essayQuestionPage.adapter.getCount());
        // The second page's title is 问题二, which is not the content of question 2 (分析).
        assertEquals("问题二", page.essayQuestionPage.adapter.getPageTitle(1).toString());
        assertTrue(page.essayQuestionPage.viewPager.getHeight() > 0);
        // The header title inside the question index view must also be laid out with a width.
        assertTrue(page.essayQuestionPage.questionIndexView.titleView.getWidth() > 0);
    }

    @Test
    public void theSolutionModelDoesNotKeepItsActivity() throws Exception {
        // The activity is created bare, never set up, and held only weakly.
        WeakReference<EssayAnalysisActivity> page = new WeakReference<>(new EssayAnalysisActivity());
        // Builds a factory for question 9 and creates the model at once, so only the model is left
        // holding anything.
        ViewModel model = page.get().createSolutionFactory(new int[]{9}).create(PureSolutionViewModel.class);
        // Up to 50 garbage collections, 10 ms apart. The activity must be collected while the
        // model is still reachable, which means the model holds no strong reference to it.
        for (int i = 0; i < 50 && page.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(page.get());
        // Using the model after the loop keeps it reachable through every collection.
        assertNotNull(model);
    }
}
