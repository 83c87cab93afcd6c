/*
 * Robolectric test of the notices list, driven by a fresh local API server per test that records
 * every request. The `notices` helper builds each page's JSON, and `waitFor` idles the looper
 * while polling. The test follows one flow in order. It loads the first page and checks the day
 * headers and query, scrolls to load the next page by cursor, and confirms no third request
 * follows the short page. Last, it taps a notice and checks both the detail intent and the read
 * mark.
 */
package com.vallenix.android.module.notification.list;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.notification.detail.NoticeDetailActivity;
import com.vallenix.android.module.notification_center.R;
import com.vallenix.android.module.notification_center.list.DayNotice;
import com.vallenix.android.module.notification_center.list.Notice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notices page opened by /notices lists the notices of the first page under a header per day, asks the next
 * page with the cursor the first answered, stops after a short page, and a tap on a notice opens its link and
 * marks it read.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {
    /**
     * One day in milliseconds. It is subtracted from `T0` to put later notices on an earlier day.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private static final long T0 = 1700000000000L;
    /**
     * Holds each request as its path plus the query. The server thread adds to it while the test
     * reads it, so every access locks on the list.
     */
    private final List<String> requests = new ArrayList<>();
    private LocalApiServer server;

    /**
     * Builds a page of `count` notices starting at id `from`, carrying `nextId` as the cursor. Ids
     * below 5 get `T0` and the rest a day earlier. `notices(0, 10, 55)` therefore spans two days:
     * the 10 notices plus 2 date headers make 12 items. The header is at 0, ids 0 to 4 are at 1 to
     * 5, the next header is at 6, and ids 5 to 9 are at 7 to 11.
     */
    static String notices(int from, int count, long nextId) {
        StringBuilder sb = new StringBuilder("{\"code\":1,\"nextId\":" + nextId + ",\"data\":[");
        for (int i = from; i < from + count; i++) {
            sb.append(i == from ? "" : ",").append("{\"id\":").append(i).append(",\"title\":\"n").append(i)
                    .append("\",\"createdTime\":").append(T0 - (i < 5 ? 0 : DAY))
                    .append(",\"jumpUrl\":\"/notice/").append(i).append("\"}");
        }
        return sb.append("]}").toString();
    }

    @Before
    public void setUp() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(query == null ? path : path + "?" + query);
            }
            if (path.endsWith("/android/notices")) {
                // Only the first request carries next_id=0. Any later one gets 3 notices (ids 10
                // to 12, all on the earlier day) with cursor 99. That is fewer than len=10, so the
                // list should stop asking.
                return query.contains("next_id=0") ? notices(0, 10, 55) : notices(10, 3, 99);
            }
            // Only notice 1's read call is answered; every other path gets null.
            if (path.endsWith("/notices/1/read")) {
                return "{\"code\":1,\"data\":true}";
            }
            return null;
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 200 times with a 20 ms wait and returns quietly on timeout. The assertions after
     * each call are what catch a page that never loaded.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    long noticeRequests() {
        synchronized (requests) {
            return requests.stream().filter(r -> r.contains("/android/notices?")).count();
        }
    }

    @Test
    public void pagesByTheCursorAndATapOpensAndMarksRead() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route's `locationId` reaches the request as `location_id`, as the assertion below
        // checks.
        assertTrue(Router.getInstance().open(host, "/notices?location=2&locationId=abc"));
        NoticeListActivity page = Robolectric.buildActivity(NoticeListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> page.listHelper.adapter.getDataSize() > 0);
        // 10 notices of two days, each day under its header
        assertEquals(12, page.listHelper.adapter.getDataSize());
        assertTrue(page.listHelper.adapter.getItem(0) instanceof DayNotice.Date);
        assertTrue(page.listHelper.adapter.getItem(6) instanceof DayNotice.Date);
        synchronized (requests) {
            String first = requests.stream().filter(r -> r.contains("/android/notices?")).findFirst().get();
            assertTrue(first, first.contains("location=2") && first.contains("location_id=abc")
                    && first.contains("next_id=0") && first.contains("len=10"));
        }

        RecyclerView list = page.findViewById(R.id.list_view);
        // Scrolling to the last item triggers the next-page load.
        list.scrollToPosition(page.listHelper.adapter.getItemCount() - 1);
        waitFor(() -> page.listHelper.adapter.getDataSize() > 12);
        // The 3 new notices fall on the same day as ids 5 to 9, so no new header is added: 12 + 3
        // = 15.
        assertEquals(15, page.listHelper.adapter.getDataSize());
        synchronized (requests) {
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/android/notices?") && r.contains("next_id=55")));
        }
        list.scrollToPosition(page.listHelper.adapter.getItemCount() - 1);
        // The condition never holds, so this always waits the full ~4 s. Any third page request
        // would have arrived by the count on the next line.
        waitFor(() -> false);
        assertEquals(2, noticeRequests());

        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // Position 2 is notice id 1 (after the header and id 0), the only notice whose read call
        // the server answers.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        Notice notice = page.listHelper.adapter.getItem(2);
        assertEquals(1, notice.getId());
        row.itemView.findViewById(R.id.item).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        // The status turns to 1 after the read answer, and the bound row's action text changes
        // with it.
        waitFor(() -> notice.getStatus() == 1);
        assertEquals("已看", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.action_text)).getText().toString());
    }
}
