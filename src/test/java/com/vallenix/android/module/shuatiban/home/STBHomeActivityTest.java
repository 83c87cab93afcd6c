/*
 * Checks the practice-class home page and the live-room router against one local fake server
 * shared by the whole class. The server reads the class list answer from a static field that each
 * test sets through open before the page is built. open marks privacy agreed, routes to the home
 * page with a course, and polls until the state view leaves the content's first slot or the page
 * finishes. The tests then read the content views, or collect the intents the page or the live
 * router started.
 */
package com.vallenix.android.module.shuatiban.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.shuatiban.room.STBLiveActivity;
import com.vallenix.android.module.shuatiban.room.STBLiveRouter;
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
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The practice-class home: with no class id it shows the user's first class, its report entry and each day's tasks,
 * and a task opens its exercises; a user with no class is sent to the sale page; a live task opens the live room
 * of its course.
 */
@RunWith(RobolectricTestRunner.class)
public class STBHomeActivityTest {
    private static LocalApiServer server;
    /**
     * Volatile because the server thread reads the answer that the test thread sets just before
     * opening the page.
     */
    private static volatile String classes;

    @BeforeClass
    public static void startServer() {
        // The class list path is checked first; because it must end exactly in user_prime_shuatis,
        // the class-3 path falls through to the detail answer, which has one day holding tasks 11
        // and 12.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/xingce/prime_shuati/user_prime_shuatis") ? classes
                : path.endsWith("/xingce/prime_shuati/user_prime_shuatis/3")
                ? "{\"code\":1,\"data\":{\"id\":3,\"primeShuati\":{\"title\":\"Logic sprint\"},\"modules\":[{\"dayTime\":"
                + "1718000000000,\"finishCount\":1,\"taskCount\":2,\"tasks\":[{\"id\":11,\"title\":\"Warm-up\"},"
                + "{\"id\":12,\"title\":\"Mock\"}]}]}}"
                : path.endsWith("/android/gwy/v3/episodes/5") ? "{\"code\":1,\"data\":{\"id\":5,\"playStatus\":1}}"
                : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static STBHomeActivity open(String answer) throws InterruptedException {
        // Set before the page is built, so the page's first request already gets this test's
        // answer.
        classes = answer;
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/shuatiban/home").param("tiCourse", "xingce").build()));
        STBHomeActivity page = Robolectric.buildActivity(STBHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The loop stops when anything other than stateView is the first child of content, or when
        // the page finishes, as it does when there is no class.
        for (int i = 0; i < 200 && page.content.getChildAt(0) == page.stateView && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return page;
    }

    @Test
    public void theFirstClassShowsItsTasksAndATaskOpensItsExercises() throws Exception {
        STBHomeActivity page = open("{\"code\":1,\"data\":[{\"id\":3}]}");
        // One child each for the report entry, the day line and the two tasks, 4 in all.
        assertEquals(4, page.content.getChildCount());
        assertEquals("学习报告", ((TextView) page.content.getChildAt(0)).getText().toString());
        // The day line ends with finishCount/taskCount: 1 and 2 give "1/2".
        assertTrue(((TextView) page.content.getChildAt(1)).getText().toString().endsWith("1/2"));
        assertEquals("Mock", ((TextView) page.content.getChildAt(3)).getText().toString());
        // Child 3 is task 12, so the route carries class 3 and task 12.
        page.content.getChildAt(3).performClick();
        Intent exercises = shadowOf(page).getNextStartedActivity();
        assertEquals("/shuatiban/3/12/exercises", exercises.getStringExtra("com.vallenix.android.router.url"));
    }

    @Test
    public void noClassOpensTheSalePage() throws Exception {
        STBHomeActivity page = open("{\"code\":1,\"data\":[]}");
        // An empty class list should make the page finish and start the buy route.
        assertTrue(page.isFinishing());
        List<String> opened = new ArrayList<>();
        // Every started intent is drained, so the buy route is found wherever it sits in the
        // queue.
        for (Intent next; (next = shadowOf(page).getNextStartedActivity()) != null; ) {
            opened.add(next.getStringExtra("com.vallenix.android.router.url"));
        }
        assertTrue(opened.toString(), opened.contains("/shuatiban/buy"));
    }

    @Test
    public void aLiveTaskOpensTheLiveRoomOfItsCourse() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route names the gwy course and episode 5, whose answer from the server has
        // playStatus 1.
        assertTrue(Router.getInstance().open(host, "/shuatiban/live/gwy/5"));
        STBLiveRouter live = Robolectric.buildActivity(STBLiveRouter.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits until the router starts an activity or finishes, for up to 200 tries of 25 ms
        // each.
        for (int i = 0; i < 200 && shadowOf(live).peekNextStartedActivity() == null && !live.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        Intent room = shadowOf(live).getNextStartedActivity();
        assertTrue(room != null);
        assertEquals(STBLiveActivity.class.getName(), room.getComponent().getClassName());
    }
}
