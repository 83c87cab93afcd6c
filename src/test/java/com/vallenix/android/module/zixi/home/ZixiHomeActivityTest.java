/*
 * Tests the study-room home against a local API server. The room-list answer is set per test
 * through a volatile field, while room 5's detail is fixed with one lesson. The open helper stores
 * that answer, records consent, initialises the application, opens the home route from a new host
 * and builds the page from the started intent. It then polls until the page has a detail or has
 * started another activity. The first test selects room 5 and follows a lesson tap to the room
 * page; the second gives no selected room and expects the purchase route.
 */
package com.vallenix.android.module.zixi.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.gridroom.RoomWrapperActivity;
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
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The study-room home: with no room id it takes the selected room of the course's list, shows its lessons and a tap
 * opens the lesson's room; a user with no room is sent to the purchase page.
 */
@RunWith(RobolectricTestRunner.class)
public class ZixiHomeActivityTest {
    private static LocalApiServer server;
    /**
     * Written by the test thread and read on the server's thread, hence volatile. It must be set
     * before the page opens, because the list is fetched during start-up.
     */
    private static volatile String briefInfos;

    @BeforeClass
    public static void startServer() {
        // Room 5's lesson 8 wraps lesson 9; the room URL the test later expects is built from room
        // 5 and that inner id 9.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/android/xingce/zixi/brief_infos") ? briefInfos
                : path.endsWith("/android/zixi/5/detail") ? "{\"code\":1,\"data\":{\"id\":5,\"title\":\"Morning room\",\"type\":2,"
                + "\"lessons\":[{\"id\":8,\"episode\":{\"title\":\"Lesson one\"},\"lesson\":{\"id\":9,"
                + "\"episode\":{\"id\":31,\"kePrefix\":\"gwy\",\"bizId\":4}}}]}}"
                : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Replaced on every call to open, so each test starts from a new host.
     */
    private static Activity host;

    private static ZixiHomeActivity open(String answer) throws InterruptedException {
        briefInfos = answer;
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/xingce/studyroom/home").build()));
        ZixiHomeActivity page = Robolectric.buildActivity(ZixiHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Stops on either outcome: a loaded detail or a started activity, at most 200 rounds of 25
        // ms, five seconds in all. peek leaves the intent queued so a test can still take it with
        // getNextStartedActivity.
        for (int i = 0; i < 200 && page.detail == null && shadowOf(page).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return page;
    }

    private static String url(Intent intent) {
        // The router stores the route path under this extra, so started intents are checked by
        // path rather than by component alone.
        return intent.getStringExtra("com.vallenix.android.router.url");
    }

    @Test
    public void theSelectedRoomShowsAndALessonOpensItsRoom() throws Exception {
        // Two rooms with only id 5 marked selected, so the page loads room 5's detail though the
        // route names no room.
        ZixiHomeActivity page = open("{\"code\":1,\"data\":[{\"id\":4},{\"id\":5,\"selected\":true}]}");
        assertEquals("Morning room", ((TextView) page.findViewById(R.id.zixi_home_title)).getText().toString());
        LinearLayout lessons = page.findViewById(R.id.zixi_home_lessons);
        assertEquals(1, lessons.getChildCount());
        assertEquals("Lesson one", ((TextView) lessons.getChildAt(0)).getText().toString());
        // Each lesson row is a TextView child of the layout. Its click routes to room 5 with inner
        // lesson 9, which the router resolves to the wrapper activity.
        lessons.getChildAt(0).performClick();
        Intent room = shadowOf(page).getNextStartedActivity();
        assertTrue(url(room), url(room).startsWith("/zixi/room/5/9"));
        assertEquals(RoomWrapperActivity.class.getName(), room.getComponent().getClassName());
    }

    @Test
    public void noRoomOpensThePurchasePage() throws Exception {
        // A list without any selected entry, so the page starts the purchase route instead of
        // loading a detail.
        ZixiHomeActivity page = open("{\"code\":1,\"data\":[{\"id\":4}]}");
        Intent buy = shadowOf(page).getNextStartedActivity();
        assertTrue(url(buy), url(buy).startsWith("/studyroom/buy"));
    }
}
