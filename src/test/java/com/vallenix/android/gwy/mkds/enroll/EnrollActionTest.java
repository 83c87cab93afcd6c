/*
 * Robolectric test of the mock-exam home reached by route. The server lists jam 12 open for
 * enrolment, or enrolled once the enrol path has been hit, and jam 15 running. It sends an empty
 * running jam list and echoes the id from each cdn path. The test taps row 0's button and waits
 * for the adapter's first item to turn enrolled. That can only follow a fresh list fetch, since
 * the server changes status only on the enrol post. It then checks there was one enrol post, taps
 * row 1 and expects the question page for jam 15.
 */
package com.vallenix.android.gwy.mkds.enroll;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.gwy.mkds.data.JamStatusInfo;
import com.vallenix.android.gwy.mkds.question.QuestionActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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
 * On the mock-exam home (opened by /xingce/mkds/home) a jam open for enrolment enrols with one tap and the list is
 * fetched again; a running jam's button opens its questions.
 */
@RunWith(RobolectricTestRunner.class)
public class EnrollActionTest {
    private static LocalApiServer server;
    /**
     * Filled on the server thread and read by the test, so both sides synchronize on it.
     */
    private static final List<String> posts = new ArrayList<>();
    /**
     * Static and never reset; the one test in the class starts with it false.
     */
    private static volatile boolean enrolled;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/jams/12/enroll")) {
                synchronized (posts) {
                    posts.add(path);
                }
                enrolled = true;
                // The enrol call gets an empty body; only the list fetched after it shows the
                // change.
                return "";
            } else if (path.endsWith("/jams/enrollList")) {
                // Status is 10 before the enrol post and 11 after it; jam 15 is always 20.
                return "{\"metaVOs\":[{\"jamId\":12,\"subject\":\"行测模考\",\"status\":" + (enrolled ? 11 : 10)
                        + ",\"enrollMode\":0,\"dt\":600000},{\"jamId\":15,\"subject\":\"申论模考\",\"status\":20,\"dt\":600000}]}";
            } else if (path.endsWith("/jams/v3/jamList")) {
                return "{\"jv\":3,\"dv\":4,\"running\":[]}";
            } else if (path.contains("/jams/cdn/")) {
                // Echoes the id segment: a path ending /jams/cdn/15/x gets {"id":15}.
                return "{\"id\":" + path.split("/jams/cdn/")[1].split("/")[0] + "}";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Measures and lays out the list so holders exist for the positions;
     * findViewHolderForAdapterPosition returns null for rows not laid out.
     */
    static EnrollItemView row(EnrollActivity page, int position) {
        RecyclerView list = (RecyclerView) page.contentView.getChildAt(0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return (EnrollItemView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void enrolsWithOneTapAndEntersARunningExam() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/mkds/home"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        EnrollActivity page = Robolectric.buildActivity(EnrollActivity.class, intent).setup().get();
        await(() -> page.adapter != null);
        assertEquals("行测模考", row(page, 0).titleView.getText().toString());

        row(page, 0).getBtnSubmit().performClick();
        // Waits for the re-fetched list to show jam 12 as enrolled.
        await(() -> page.adapter.getItems().get(0).getStatus() == JamStatusInfo.STATUS_ENROLLED);
        synchronized (posts) {
            // One tap must send exactly one enrol request.
            assertEquals(1, posts.size());
        }
        assertEquals(JamStatusInfo.STATUS_ENROLLED, page.adapter.getItems().get(0).getStatus());

        row(page, 1).getBtnSubmit().performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
        // The question page receives the jam id 15 as a string extra.
        assertEquals("15", next.getStringExtra("mkdsId"));
    }
}
