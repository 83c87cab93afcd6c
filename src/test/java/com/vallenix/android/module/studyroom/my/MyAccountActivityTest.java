/*
 * Drives the study-site account screen through the router against a local API server, with the
 * place list set by each test before the page opens. open() stores that answer in the static field
 * and turns on the app after the privacy step. It then routes from a blank host activity, builds
 * the started MyAccountActivity and pumps the main looper until the fragment reaches the state the
 * test waits for. The first test waits for minutes and cards to load; the second waits for the
 * empty state.
 */
package com.vallenix.android.module.studyroom.my;

import android.app.Activity;
import android.view.View;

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

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The study-site account: the first of the user's sites, its remaining minutes and the user's times and period
 * cards there; a user with no site sees the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {
    /**
     * Started once for the class and shared by both tests; its handler reads places on the
     * server's own thread.
     */
    private static LocalApiServer server;
    /**
     * Written by open() on the test thread and read by the server handler on another thread, so
     * volatile makes each test's answer visible there.
     */
    private static volatile String places;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/studyroom/places_with_items")) {
                return places;
            } else if (path.endsWith("/usertime/query_by_minute") && "place_id=7".equals(query)) {
                // Answered only for the query place_id=7, and any other place falls through to
                // null, so 90 minutes can show only if the first site (7, not 8) was asked for.
                return "{\"code\":1,\"data\":90}";
            } else if (path.endsWith("/card/query/time/list")) {
                // Two time cards here and an empty period list below; the first test expects them
                // as the adapter's two groups, sized 2 and 0.
                return "{\"code\":1,\"data\":[{\"leftTimes\":3},{\"leftTimes\":1}]}";
            } else if (path.endsWith("/card/query/period/list")) {
                return "{\"code\":1,\"data\":[]}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * done picks the wait: true waits until the remaining-time text and the card adapter are
     * filled, and false waits until the content is gone and the empty group visible. After 200
     * rounds of 25 ms, about five seconds, it returns the fragment as it stands, so a timeout
     * shows up in the caller's asserts.
     */
    private static StudyRoomMyFragment open(String answer, boolean done) throws InterruptedException {
        // Set before the page is opened so the first request already sees this test's answer.
        places = answer;
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router must resolve the path and start an activity from host; Robolectric does not
        // launch that intent by itself, so it is built by hand on the next line.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/studysite/account").build()));
        MyAccountActivity page = Robolectric.buildActivity(MyAccountActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // The account page's first fragment is cast to StudyRoomMyFragment; the test fails here if
        // it is anything else.
        StudyRoomMyFragment my = (StudyRoomMyFragment) page.getSupportFragmentManager().getFragments().get(0);
        for (int i = 0; i < 200 && (done ? my.remainTime.getText().length() == 0 || my.cardAdapter.getItemCount() == 0 : my.contentGroup.getVisibility() != View.GONE || my.noDataGroup.getVisibility() != View.VISIBLE); i++) {
            // Each round runs the posted main-thread work, then sleeps so that replies coming in
            // on other threads can arrive.
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return my;
    }

    @Test
    public void theFirstSitesMinutesAndCardsShow() throws Exception {
        StudyRoomMyFragment my = open("{\"code\":1,\"data\":{\"places\":[{\"placeId\":7,\"placeName\":\"North hall\"},"
                + "{\"placeId\":8,\"placeName\":\"South hall\"}]}}", true);
        assertEquals("North hall", my.place.getText().toString());
        // The 90 answered for place 7, shown with the page's unit suffix.
        assertEquals("90分钟", my.remainTime.getText().toString());
        assertEquals(2, my.cardAdapter.getItemCount());
        // Group 0 holds the two time cards and group 1 the empty period list.
        assertEquals(2, my.cardAdapter.cardLists.get(0).size());
        assertEquals(0, my.cardAdapter.cardLists.get(1).size());
    }

    @Test
    public void noSiteShowsTheEmptyState() throws Exception {
        StudyRoomMyFragment my = open("{\"code\":1,\"data\":{\"places\":[]}}", false);
        assertEquals(View.VISIBLE, my.noDataGroup.getVisibility());
        assertEquals(View.GONE, my.contentGroup.getVisibility());
    }
}
