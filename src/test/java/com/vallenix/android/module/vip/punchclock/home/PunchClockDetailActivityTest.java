/*
 * Opens the punch-clock detail screen for activity 3, with a server answer built for each test
 * where only membership and today's task status vary. open stores that answer in a field the
 * server thread reads, routes to the screen, and polls until its detail is loaded. tap clicks the
 * main button and returns the router URL of whatever activity the application started, or null.
 * Statuses 0, 1 and 2 give the punch, continue and view-report texts.
 */
package com.vallenix.android.module.vip.punchclock.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Punch-clock check-in: today's task status picks the button (punch, go on, view the report), a
 * member's tap opens the day's punch page or report, and a non-member is offered membership instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchClockDetailActivityTest {
    private static LocalApiServer server;
    /**
     * Written by the test thread before the screen opens and read by the server thread on each
     * request, hence volatile.
     */
    private static volatile String detail;

    @BeforeClass
    public static void startServer() {
        // Only the exact detail path returns the answer for the current test; the calendar path
        // ends differently, so it always gets an empty list, and member type 5 is named VIP.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/member/punch_clock/activities/3") ? detail
                : path.endsWith("/member/punch_clock/activities/3/calendar") ? "{\"code\":1,\"data\":[]}"
                : path.endsWith("/member/members/info") ? "{\"code\":1,\"data\":[{\"memberType\":5,\"memberName\":\"VIP\"}]}"
                : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Activity 3 needs member type 5, and task 11 carries the exercise prefix xingce and id 77,
     * from which the report route is built.
     */
    private static String detail(boolean member, int status) {
        return "{\"code\":1,\"data\":{\"id\":3,\"member\":" + member + ",\"memberTypes\":[5],\"needPunchClockDays\":7,"
                + "\"userStat\":{\"continuousDays\":2,\"totalDays\":9},\"todayTask\":{\"taskId\":11,\"title\":\"Day 2\","
                + "\"status\":" + status + ",\"punchClockCount\":40,\"payload\":{\"content\":{\"tikuPrefix\":\"xingce\","
                + "\"tikuExerciseId\":77}}}}}";
    }

    private PunchClockDetailActivity open(String answer) throws InterruptedException {
        detail = answer;
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/userMember/punchClock/detail").param("activityId", 3).build()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        PunchClockDetailActivity page = Robolectric.buildActivity(PunchClockDetailActivity.class, intent).setup().get();
        // Waits up to about five seconds for the screen's detail to be set.
        for (int i = 0; i < 200 && page.detail == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return page;
    }

    /** Taps the button as a user would; the tap listener's debounce is lifted on the main looper. */
    private static String tap(View button) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        Application app = RuntimeEnvironment.getApplication();
        // Reads the application's queue of started activities, where the route URL is carried in
        // an extra; null means nothing was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getStringExtra("com.vallenix.android.router.url");
    }

    @Test
    public void aMemberPunchesTodaysTask() throws Exception {
        PunchClockDetailActivity page = open(detail(true, 0));
        assertEquals(page.getString(R.string.punch_to_punch), page.goPunchClock.getText().toString());
        assertEquals(View.GONE, page.memberTip.getVisibility());
        // Punching opens the news summary for activity 3 and task 11.
        assertEquals("/member/punch_clock/news_summary/3/11", tap(page.goPunchClock));
    }

    @Test
    public void aFinishedTaskOpensItsReport() throws Exception {
        PunchClockDetailActivity page = open(detail(true, 2));
        assertEquals(page.getString(R.string.punch_view_report), page.goPunchClock.getText().toString());
        // A finished task's report route joins the payload's prefix xingce, activity 3, task 11
        // and exercise 77.
        assertEquals("/xingce/punchclock/report/3/11/77", tap(page.goPunchClock));
    }

    @Test
    public void aNonMemberIsOfferedMembership() throws Exception {
        PunchClockDetailActivity page = open(detail(false, 1));
        assertEquals(page.getString(R.string.punch_continue_punch), page.goPunchClock.getText().toString());
        assertEquals(View.VISIBLE, page.memberTip.getVisibility());
        // A non-member's tap starts no activity and shows a dialog instead.
        assertNull(tap(page.goPunchClock));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aWeekWithoutPunchesStillShowsItsSevenDays() throws Exception {
        PunchClockDetailActivity page = open(detail(true, 0));
        // The recent-calendar adapter is set asynchronously, so the test polls for it before
        // counting.
        RecyclerView days = page.recentCalendar.calendarList;
        for (int i = 0; i < 200 && days.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertNotNull(days.getAdapter());
        // Seven days are shown even though the calendar answer is an empty list.
        assertEquals(7, days.getAdapter().getItemCount());
    }
}
