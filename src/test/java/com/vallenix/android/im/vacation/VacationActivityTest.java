/*
 * Runs the leave setting and leave history screens under Robolectric against a local HTTP stub
 * that records each request as its path plus query, then asserts on screen fields and on what was
 * sent. Each test opens its screen through the router from a throwaway host activity. Replies
 * arrive off the main thread, so the tests poll with waitFor while idling the main looper. The
 * saved flag decides the data value the stub returns for a save or a cancel, which lets one test
 * force a rejected save.
 */
package com.vallenix.android.im.vacation;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A teacher's leave: /im/vacation/setting lists the types the server gives, a picked type, a reason and
 * the confirm send the request; /im/vacation/history lists the leaves and revokes one in place.
 */
@RunWith(RobolectricTestRunner.class)
public class VacationActivityTest {
    /**
     * Written on the stub's server thread and read on the test thread; every access locks on the
     * list itself.
     */
    private final List<String> requests = new ArrayList<>();
    private LocalApiServer server;
    /**
     * Read by the stub on its own thread and written by the test, hence volatile. JUnit builds a
     * new instance per test, so the false set by one test is back to true for the next.
     */
    private volatile boolean saved = true;

    @Before
    public void setUp() {
        // Started per test; the stub picks a reply by path suffix and returns null for any path it
        // does not know.
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                // A request without a query is recorded as the bare path, not as "path?null".
                requests.add(query == null ? path : path + "?" + query);
            }
            if (path.endsWith("/oa/user_vacation/vacation_types")) {
                return "{\"code\":1,\"data\":[{\"teacherTimetableEventType\":7,\"vacationTypeName\":\"事假\",\"desc\":\"扣课时\"}]}";
            }
            if (path.endsWith("/oa/user_vacation/history")) {
                // Only the page whose query contains start=0 gets the two leaves (ids 31 and 32,
                // statuses 1 and 3); every later page is an empty array, so the list stops at two
                // rows.
                return query.contains("start=0")
                        ? "{\"code\":1,\"data\":[{\"id\":31,\"typeName\":\"病假\",\"reason\":\"发烧\",\"startTime\":1700000000000,\"endTime\":1700080000000,\"status\":1},"
                        + "{\"id\":32,\"typeName\":\"事假\",\"reason\":\"搬家\",\"startTime\":1690000000000,\"endTime\":1690080000000,\"status\":3}]}"
                        : "{\"code\":1,\"data\":[]}";
            }
            // The save request and any cancel share this reply; with saved true the body is
            // {"code":1,"data":true}.
            if (path.endsWith("/oa/user_vacation") || path.endsWith("/cancel")) {
                return "{\"code\":1,\"data\":" + saved + "}";
            }
            return null;
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls at most 200 times with a 20 ms sleep, about 4 s, idling the main looper each round so
     * posted callbacks run. It returns quietly on timeout, so the assertion after it is what
     * fails.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Substring match over the recorded "path?query" entries.
     */
    boolean requested(String part) {
        synchronized (requests) {
            return requests.stream().anyMatch(r -> r.contains(part));
        }
    }

    /**
     * The router must accept the path and start an intent on the host; the shadow captures that
     * intent, and the real screen is built from it so the route's extras reach the screen.
     */
    static <T extends Activity> T open(String path, Class<T> screen) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, path));
        return Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aPickedTypeAndReasonAreSentAfterTheConfirm() throws Exception {
        VacationSettingActivity page = open("/im/vacation/setting", VacationSettingActivity.class);
        // The type list loads asynchronously; the page's vacationTypes stays null until the stub's
        // reply is parsed.
        waitFor(() -> page.vacationTypes != null);
        assertEquals(1, page.vacationTypes.size());

        page.binding.vacationType.performClick();
        ShadowLooper.idleMainLooper();
        // A RecyclerView inside a Robolectric dialog has no bound view holders until it is
        // measured and laid out by hand; without the next two lines
        // findViewHolderForAdapterPosition returns null.
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.type_list_view);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 2000);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("事假", page.binding.vacationType.getText().toString());
        assertEquals("扣课时", page.binding.vacationTip.getText().toString());

        page.binding.reasonInput.setText("家中有事");
        page.binding.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_positive_btn).performClick();
        // The "?" picks out the save request: the type and history requests continue the path with
        // "/" instead.
        waitFor(() -> requested("/oa/user_vacation?"));
        String sent;
        synchronized (requests) {
            sent = requests.stream().filter(r -> r.contains("/oa/user_vacation?")).findFirst().get();
        }
        // event_type 7 is the stub's teacherTimetableEventType; start and end times must match the
        // page's own fields, and for the reason only the key is checked.
        assertTrue(sent, sent.contains("event_type=7") && sent.contains("start_time=" + page.startTime)
                && sent.contains("end_time=" + page.endTime) && sent.contains("reason="));
        // After a saved leave the form resets: typeId goes back to 0 and the type label back to
        // its placeholder text.
        waitFor(() -> page.typeId == 0);
        assertEquals("请选择", page.binding.vacationType.getText().toString());
    }

    @Test
    public void aLeaveTheServerDidNotSaveKeepsTheForm() throws Exception {
        // The stub reads saved on every save request, so it must be set before the confirm is
        // clicked.
        saved = false;
        VacationSettingActivity page = open("/im/vacation/setting", VacationSettingActivity.class);
        waitFor(() -> page.vacationTypes != null);
        // Sets the type id directly instead of going through the type dialog.
        page.typeId = 7;
        page.binding.reasonInput.setText("家中有事");
        page.binding.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_btn).performClick();
        // String.valueOf turns a missing toast into "null", so the poll keeps going until a toast
        // with the save prefix appears.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存"));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // The failed save leaves both the type id and the typed reason as they were.
        assertEquals(7, page.typeId);
        assertEquals("家中有事", page.binding.reasonInput.getText().toString());
    }

    @Test
    public void theHistoryListsTheLeavesAndRevokesOne() throws Exception {
        VacationHistoryActivity page = open("/im/vacation/history", VacationHistoryActivity.class);
        RecyclerView list = page.findViewById(R.id.list_view);
        // Waits for both rows and for row 0 to have a bound holder, since the adapter can fill
        // before layout.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2
                && list.findViewHolderForAdapterPosition(0) != null);
        // The row keeps this holder; the later status check re-reads the same holder, so it passes
        // only if the revoke updates the row in place.
        View0 row = new View0(list, 0);
        assertEquals("病假", row.text(R.id.vacation_type));
        // Status 1 and status 3 from the stub map to these two labels.
        assertEquals("未开始", row.text(R.id.vacation_status));
        assertEquals("已结束", new View0(list, 1).text(R.id.vacation_status));

        row.holder.itemView.findViewById(R.id.cancel_btn).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_btn).performClick();
        waitFor(() -> "已撤销".equals(row.text(R.id.vacation_status)));
        assertEquals("已撤销", row.text(R.id.vacation_status));
        // 31 is the id of the first leave, the row whose revoke button was clicked.
        assertTrue(requested("/oa/user_vacation/31/cancel"));
    }

    /**
     * Captures the view holder at a position when built; text casts the found view to TextView, so
     * the id must name a TextView in the row.
     */
    static final class View0 {
        final RecyclerView.ViewHolder holder;

        View0(RecyclerView list, int position) {
            holder = list.findViewHolderForAdapterPosition(position);
        }

        String text(int id) {
            return ((TextView) holder.itemView.findViewById(id)).getText().toString();
        }
    }
}
