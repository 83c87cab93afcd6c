/*
 * Checks the punch-clock calendar and rank screens. A shared helper opens both through the router,
 * and a local server keyed on activity 3 and task 11 fills them. The calendar takes its counts
 * from route params and only the punched days from the server, which sends them as a timestamp
 * inside the day. The rank test waits until the paging adapter has its header and two rows, then
 * binds those rows by hand to read their place text.
 */
package com.vallenix.android.module.vip.punchclock.callendar;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.module.vip.punchclock.rank.PunchRankActivity;
import com.vallenix.android.module.vip.punchclock.rank.PunchRankFragment;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.DayTimeUtils;
import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Punch-clock calendar and rank: the calendar shows the handed-over counts and marks the days the server says were
 * punched; the rank lists the places below the top three, "--" past the hundredth.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchCalendarActivityTest {
    /**
     * Computed once when the class loads; the server answers one hour later than this, and the
     * calendar must list exactly this start-of-day value.
     */
    private static final long TODAY = DayTimeUtils.getDayStart(System.currentTimeMillis());
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // The rank answer holds places 1, 4 and 120; the test expects a header plus two rows, with
        // places 4 and 120 bound as the rows.
        server = LocalApiServer.start((path, query, body) -> path.endsWith("/activities/3/calendar")
                ? "{\"code\":1,\"data\":[{\"dayTime\":" + (TODAY + 3600_000L) + ",\"hasPunchClock\":true}]}"
                : path.endsWith("/activities/3/tasks/11/rank") ? "{\"code\":1,\"data\":{\"allRank\":["
                + "{\"rank\":1,\"punchClockDays\":30,\"userInfo\":{\"id\":1,\"nickName\":\"A\"}},"
                + "{\"rank\":4,\"punchClockDays\":20,\"userInfo\":{\"id\":4,\"nickName\":\"D\"}},"
                + "{\"rank\":120,\"punchClockDays\":2,\"userInfo\":{\"id\":9,\"nickName\":\"Z\"}}]}}"
                : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /**
     * The common way into both screens: records privacy agreement, initialises the application,
     * routes from a plain host activity, and builds the requested screen from the intent the
     * router started.
     */
    private static <T extends Activity> T open(Class<T> screen, RouteRequest request) {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, request));
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void calendarMarksThePunchedDays() throws Exception {
        PunchCalendarActivity page = open(PunchCalendarActivity.class, new RouteRequest.RouteRequestBuilder()
                .path("/member/punch_clock/punch_calendar/3").param("continuePunchDays", 2).param("totalPunchDays", 9)
                .param("monthPunchDays", 5).param("hasPunchToday", true).build());
        // All four parts of this line come from the route params and not from the server;
        // hasPunchToday true adds the last phrase.
        assertEquals("连续打卡2天  累计打卡9天  本月打卡5天  今日已打卡",
                ((TextView) page.findViewById(R.id.punch_stat)).getText().toString());
        // punchDays fills only after the calendar request answers.
        await(() -> !page.punchDays.isEmpty());
        // This passes only if the server's time, one hour into today, was reduced to the start of
        // the day.
        assertTrue(page.punchDays.contains(TODAY));
        RecyclerView list = page.findViewById(R.id.calendar_list);
        // The list is measured and laid out by hand at 1080 by 4000, so that view holders exist
        // for the positions looked up below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // days holds start-of-day timestamps, so indexOf finds today's cell.
        int today = page.days.indexOf(TODAY);
        assertNotNull(list.findViewHolderForAdapterPosition(today).itemView.getBackground());
        // An unpunched neighbour has no background; when today is the first cell, the next cell is
        // checked instead of the one before.
        assertNull(list.findViewHolderForAdapterPosition(today == 0 ? 1 : today - 1).itemView.getBackground());
    }

    @Test
    public void rankListsThePlacesBelowTheTopThree() throws Exception {
        PunchRankActivity page = open(PunchRankActivity.class, new RouteRequest.RouteRequestBuilder()
                .path("/member/punch_clock/punch_rank/3").param("taskId", 11).build());
        PunchRankFragment fragment = (PunchRankFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits for the header to be set and for exactly two rows to load.
        await(() -> ((PunchRankFragment.RankListAdapter) fragment.pagingHelper.adapter).headerView != null
                && fragment.pagingHelper.adapter.getDataSize() == 2);
        // One more idle runs any work posted after the data arrived.
        ShadowLooper.idleMainLooper();
        assertEquals(2, fragment.pagingHelper.adapter.getDataSize());
        PunchRankFragment.RankListAdapter adapter = (PunchRankFragment.RankListAdapter) fragment.pagingHelper.adapter;
        // View holders are created and bound straight from the adapter, without any layout;
        // positions 1 and 2 are the rows for places 4 and 120.
        PunchRankFragment.PunchTaskViewHolder fourth = (PunchRankFragment.PunchTaskViewHolder) adapter.createViewHolder(fragment.recyclerView, adapter.getItemViewType(1));
        adapter.bindViewHolder(fourth, 1);
        PunchRankFragment.PunchTaskViewHolder last = (PunchRankFragment.PunchTaskViewHolder) adapter.createViewHolder(fragment.recyclerView, adapter.getItemViewType(2));
        adapter.bindViewHolder(last, 2);
        assertEquals("4", fourth.rankNumTxt.getText().toString());
        // Place 120 is past the hundredth, so its number shows as --.
        assertEquals("--", last.rankNumTxt.getText().toString());
    }
}
