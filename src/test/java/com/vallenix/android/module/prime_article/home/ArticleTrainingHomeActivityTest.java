/*
 * Routes to "/shenlun/articleTraining/task/31" and checks both the request sent and the step pages
 * of ArticleTrainingHomeActivity. The LocalApiServer answers every path with the same task. It has
 * one step with userStatus 10 whose payload of type 60 carries a comment, and one with userStatus
 * 1 whose payload of type 50 carries a brief and a url. stepView finds a step's fragment by
 * position and returns the first child of its rootLayout once it has one; the test polls until
 * both positions give a view.
 */
package com.vallenix.android.module.prime_article.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.bangong.R;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Prime article training task: the task's steps are fetched by its user task id and each step page shows its state. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTrainingHomeActivityTest {
    private static LocalApiServer server;
    private static final List<String> queries = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (queries) {
                // Path and query are recorded together, so the assert can match the exact
                // user_task_id query.
                queries.add(path + "?" + query);
            }
            String json = "{\"code\":1,\"data\":{\"id\":31,\"trainingTask\":{\"title\":\"议论文开头\"},\"steps\":["
                    + "{\"id\":1,\"userTaskId\":31,\"userStatus\":10,\"title\":\"点评\",\"payload\":{\"type\":60,\"comment\":\"论点清楚\",\"commentTime\":1}},"
                    + "{\"id\":2,\"userTaskId\":31,\"userStatus\":1,\"title\":\"资料\",\"payload\":{\"type\":50,\"brief\":\"论据资料\",\"url\":\"x.pdf\"}}]}}";
            // Same body for every path, so any further request the page makes gets the same task
            // again.
            return json;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static View stepView(ArticleTrainingHomeActivity page, int position) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            // A fragment must match the position and also have a non-empty rootLayout, so one that
            // exists but has not yet filled its step still counts as missing.
            if (fragment instanceof ArticleTrainingStepFragment && ((ArticleTrainingStepFragment) fragment).position == position
                    && ((ArticleTrainingStepFragment) fragment).rootLayout.getChildCount() > 0) {
                return ((ArticleTrainingStepFragment) fragment).rootLayout.getChildAt(0);
            }
        }
        // null until the fragment for that position exists and has content.
        return null;
    }

    @Test
    public void theTaskStepsArePagedWithTheirState() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/shenlun/articleTraining/task/31"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ArticleTrainingHomeActivity page = Robolectric.buildActivity(ArticleTrainingHomeActivity.class, intent).setup().get();
        // Both positions must give a view before the checks run; the wait lasts up to 200 rounds
        // of 25 ms.
        for (int i = 0; i < 200 && (stepView(page, 0) == null || stepView(page, 1) == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        synchronized (queries) {
            // The route's task 31 must be sent as the user_task_id query on the
            // "/ke.example/android/user_article_trainings/user_task" path.
            assertTrue(queries.toString(), queries.contains("/ke.example/android/user_article_trainings/user_task?user_task_id=31"));
        }

        // a reviewed answer shows the teacher's comment in place of the waiting text
        View comment = stepView(page, 0);
        assertEquals("论点清楚", ((TextView) comment.findViewById(R.id.comment_desc)).getText().toString());
        assertEquals(View.GONE, comment.findViewById(R.id.text_desc).getVisibility());

        // a locked material shows its brief and the hint, not the reading area
        View material = stepView(page, 1);
        assertEquals("论据资料", ((TextView) material.findViewById(R.id.study_material_desc)).getText().toString());
        assertEquals(View.GONE, material.findViewById(R.id.read_material_area).getVisibility());
        assertEquals(View.VISIBLE, material.findViewById(R.id.material_step_hint).getVisibility());
    }
}
