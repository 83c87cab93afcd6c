/*
 * Drives the small-class exercise screens against a local server that answers four lecture-7
 * endpoints. The home screen is routed with a Lecture param, and its exercise tab starts
 * ExerciseStateActivity. That screen lists a pending course exercise and a finished shenlun card,
 * and its pending row starts QuestionActivity. A second test loads the exercise history once,
 * turns the history endpoint to NOT_FOUND through historyDown and refreshes, checking that the
 * loaded record stays. The await helper polls the main looper for results that arrive from
 * background work.
 */
package com.vallenix.android.smallClass.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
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

import java.util.Collections;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Small-class lecture: the home's exercise entry opens the exercise list, which shows the pending course
 * exercises and the shenlun card from the server's states, and a pending exercise opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallClassScreensTest {
    private static LocalApiServer server;
    /**
     * Written by the test thread and read by the server's handler, hence volatile. It is true only
     * between a test's flip and its reset.
     */
    private static volatile boolean historyDown;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // The shenlun check must come first, because the shenlun path also ends with the same
            // suffix and would otherwise get the course-exercise answer.
            if (path.endsWith("/small_class/lectures/7/exercise_states") && path.contains("/shenlun/")) {
                // There are 2 exercises in total and 0 left, which the list shows as "全部申论练习已完成".
                return "[{\"summary\":{\"type\":0,\"title\":\"申论第一练\",\"totalExerciseCount\":2,\"exerciseLeftCount\":0},\"items\":[]}]";
            } else if (path.endsWith("/small_class/lectures/7/exercise_states")) {
                // A single item has 1 left, which shows as "你有1次课程练习待完成". Its exerciseId 33 is the
                // same id the history endpoint returns.
                return "[{\"items\":[{\"type\":0,\"title\":\"行测第一练\",\"totalExerciseCount\":1,\"exerciseLeftCount\":1,"
                        + "\"exerciseId\":33,\"endTime\":1700000000000}]}]";
            } else if (path.endsWith("/small_class/lectures/7/exercises")) {
                // The one history record has id 33. When historyDown is set, the same path answers
                // NOT_FOUND.
                return historyDown ? LocalApiServer.NOT_FOUND : "{\"datas\":[{\"exerciseVO\":{\"id\":33,\"status\":1,\"correctCount\":1,"
                        + "\"sheet\":{\"name\":\"行测第一练\",\"questionCount\":2}}}],\"cursor\":1}";
            } else if (path.endsWith("/small_class/lectures/7/episode_states")) {
                return "{\"unwatchedEpisodes\":[],\"latestLivingEpisodes\":[]}";
            }
            // Every other path gets null.
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 400 times with 20 ms sleeps, idling the main looper each pass so callbacks
     * posted from background threads run. The final assert makes a timeout fail here, not at a
     * later check.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A depth-first search that includes the root itself and requires the TextView's whole text to
     * equal text exactly.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Returns the first descendant, in child order, that has a click listener and whose subtree
     * shows the text. A child is tested before its own children, so the outermost clickable
     * container wins. The root itself is never returned, and null means no match.
     */
    static View find(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.hasOnClickListeners() && shows(child, text)) return child;
                View found = find(child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeOpensTheExerciseListWhichOpensAnExercise() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        User user = new User();
        user.id = 7;
        // The user is set directly, with no login flow.
        UserManager.getInstance().setUser(user);
        CourseWithConfig course = new CourseWithConfig();
        course.id = 1;
        course.prefix = "xingce";
        // A single course with the "xingce" prefix is registered before the screens read the
        // course list.
        CourseManager.getInstance().setCourses(0, 0, Collections.singletonList(course));
        Lecture lecture = new Lecture();
        lecture.id = 7;
        lecture.title = "笔试小班";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The path's 7 and the lecture id 7 match the lecture-7 paths the server answers.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/gwy/lecture/7/smallclass/home").param("lecture", lecture).build()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("课程练习", home.exerciseTab.titleView.getText().toString());

        home.exerciseTab.performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(ExerciseStateActivity.class.getName(), list.getComponent().getClassName());
        ExerciseStateActivity page = Robolectric.buildActivity(ExerciseStateActivity.class, list).setup().get();
        // Two children, one per state response: the course exercises and the shenlun summary.
        await(() -> page.stateArea.getChildCount() == 2);
        assertTrue(shows(page.stateArea, "你有1次课程练习待完成"));
        assertTrue(shows(page.stateArea, "全部申论练习已完成"));

        // The click goes to the clickable container that shows the pending exercise's title.
        find(page.stateArea, "行测第一练").performClick();
        Intent exercise = shadowOf(page).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), exercise.getComponent().getClassName());
    }

    @Test
    public void aFailedRefreshKeepsTheExercisesShown() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        CourseWithConfig course = new CourseWithConfig();
        course.id = 1;
        course.prefix = "xingce";
        CourseManager.getInstance().setCourses(0, 0, Collections.singletonList(course));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/ke/lecture/7/smallclass/exercise/history").build()));
        ExerciseHistoryActivity page = Robolectric.buildActivity(ExerciseHistoryActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The history fragment is expected to be the only fragment, at index 0.
        BaseHistoryFragment history = (BaseHistoryFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The first load is complete once the single record from the server is in the adapter.
        await(() -> history.adapter.getCount() == 1);

        // The flag is reset before the assertion, so a failing check cannot leave the shared
        // server answering NOT_FOUND.
        historyDown = true;
        history.onRefresh();
        // Waiting for the load task to finish ensures the failed refresh has fully run before the
        // count is read.
        await(() -> history.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        historyDown = false;
        // The record from the first load is still counted after the failed refresh.
        assertEquals(1, history.adapter.getCount());
    }
}
