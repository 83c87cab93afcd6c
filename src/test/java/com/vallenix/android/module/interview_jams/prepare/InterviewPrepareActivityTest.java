/*
 * Checks the mock-interview buy and prepare routes against a local server that serves user jams
 * per course, two preparations and one episode. buy routes to the buy path, builds the
 * JAMSaleCenterRouter it starts, and returns whichever screen that router opens. started finds a
 * started activity of a given class, polling the looper while discarding the others. For the gwyms
 * course the selected jam's preparation is listed and its exam entry leads to LiveActivity. For
 * sydw, which has no selected jam, the sale centre opens. A direct prepare route checks the
 * lot-drawing rows.
 */
package com.vallenix.android.module.interview_jams.prepare;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.interview_jams.buy.JAMSaleCenterActivity;
import com.vallenix.android.module.interview_jams.buy.JAMSaleCenterRouter;
import com.vallenix.android.module.interview_jams.interview.LiveActivity;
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
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mock interview buy route opens the preparation of the user's selected jam, or the local sale centre when no
 * jam is selected; the preparation lists its steps and its exam entry leads into the live room.
 */
@RunWith(RobolectricTestRunner.class)
public class InterviewPrepareActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        // gwyms has two jams, only id 5 selected, while sydw has one unselected jam. Preparation 5
        // has one entry-exam step and preparation 6 has two lot-drawing steps. Episode 5 can be
        // entered; anything else gets null data. The user_jams checks cannot match the longer
        // /5/prepare paths, since endsWith compares the whole ending.
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/gwyms/interview_jams/user_jams")) {
                return "{\"code\":1,\"data\":[{\"id\":4,\"interviewJam\":{\"id\":8}},"
                        + "{\"id\":5,\"selected\":true,\"interviewJam\":{\"id\":9}}]}";
            } else if (path.endsWith("/sydw/interview_jams/user_jams")) {
                return "{\"code\":1,\"data\":[{\"id\":4,\"interviewJam\":{\"id\":8}}]}";
            } else if (path.endsWith("/gwyms/interview_jams/user_jams/5/prepare")) {
                return "{\"code\":1,\"data\":{\"id\":5,\"hint\":\"考前须知\",\"interviewJam\":{\"id\":9,\"title\":\"省考模考\"},"
                        + "\"steps\":[{\"title\":\"进入考场\",\"stepType\":40,\"status\":10,"
                        + "\"payload\":{\"status\":1,\"statusHint\":\"进入考场\"}}]}}";
            } else if (path.endsWith("/gwyms/interview_jams/user_jams/6/prepare")) {
                return "{\"code\":1,\"data\":{\"id\":6,\"interviewJam\":{\"id\":9,\"title\":\"省考模考\"},"
                        + "\"steps\":[{\"title\":\"抽签\",\"stepType\":20,\"status\":5,\"endTime\":4102444800000},"
                        + "{\"title\":\"抽签结果\",\"stepType\":20,\"status\":10,"
                        + "\"payload\":{\"userDraw\":{\"disDrawIndex\":\"12号\"}}}]}}";
            } else if (path.endsWith("/gwyms/interview_jams/user_jams/5/episode")) {
                return "{\"code\":1,\"data\":{\"canEnter\":true,\"episode\":{\"id\":77,\"kePrefix\":\"gwyms\"}}}";
            }
            return "{\"code\":1,\"data\":null}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The first activity of the given class that from starts, the program's others (the home page) passed over. */
    static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        // Each round drains every intent started so far, dropping those of other classes. After
        // 200 rounds of 20 ms it gives up and returns null.
        for (int i = 0; i < 200; i++) {
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Marks privacy agreed, initialises the application and routes to the buy path with the given
     * course. The intermediate router activity is built from the intent the host started, and the
     * screen it opens is returned.
     */
    static Intent buy(String course, Class<?> screen) throws InterruptedException {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/interview_mock/buy?tiCourse=" + course));
        JAMSaleCenterRouter router = Robolectric.buildActivity(JAMSaleCenterRouter.class,
                started(host, JAMSaleCenterRouter.class)).setup().get();
        return started(router, screen);
    }

    @Test
    public void selectedJamOpensItsPreparationAndTheExam() throws Exception {
        Intent intent = buy("gwyms", InterviewPrepareActivity.class);
        assertNotNull(intent);
        InterviewPrepareActivity page = Robolectric.buildActivity(InterviewPrepareActivity.class, intent).setup().get();
        // Waits until the page's adapter holds items.
        for (int i = 0; i < 200 && page.adapter.getItemCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // 5 is the selected user jam in the gwyms list, and 9 is its interviewJam id.
        assertEquals(5, page.userJamId);
        assertEquals(9, page.jamId);
        // Two items: the header plus the single step of preparation 5.
        assertEquals(2, page.adapter.getItemCount());
        // Holders are created and bound straight through the adapter, so no layout is needed; the
        // view type is read from each position.
        PrepareListAdapter.HeaderViewHolder header = (PrepareListAdapter.HeaderViewHolder)
                page.adapter.createViewHolder(page.recyclerView, page.adapter.getItemViewType(0));
        page.adapter.bindViewHolder(header, 0);
        assertEquals("省考模考", header.title.getText().toString());
        // The header's time view shows the preparation's hint text.
        assertEquals("考前须知", header.time.getText().toString());
        PrepareListAdapter.EntryExamViewHolder exam = (PrepareListAdapter.EntryExamViewHolder)
                page.adapter.createViewHolder(page.recyclerView, page.adapter.getItemViewType(1));
        page.adapter.bindViewHolder(exam, 1);
        assertEquals("进入考场", exam.examEntry.getText().toString());

        // Tapping the entry goes through episode 5, which is served as enterable, to LiveActivity.
        exam.examEntry.performClick();
        assertNotNull(started(page, LiveActivity.class));
    }

    @Test
    public void lotDrawingStepShowsItsDrawButtonAndTheDrawnNumber() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Routes straight to preparation 6, skipping the buy flow.
        assertTrue(Router.getInstance().open(host, "/interview_mock/prepare?tiCourse=gwyms&userJamId=6"));
        InterviewPrepareActivity page = Robolectric.buildActivity(InterviewPrepareActivity.class,
                started(host, InterviewPrepareActivity.class)).setup().get();
        for (int i = 0; i < 200 && page.adapter.getItemCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Position 1 is the first lot-drawing step (status 5), which shows the draw button.
        PrepareListAdapter.EntryDrawingViewHolder draw = (PrepareListAdapter.EntryDrawingViewHolder)
                page.adapter.createViewHolder(page.recyclerView, page.adapter.getItemViewType(1));
        page.adapter.bindViewHolder(draw, 1);
        assertEquals("抽签", draw.content.getText().toString());
        assertEquals("立即抽签", draw.startDrawBtn.getText().toString());
        assertEquals(View.VISIBLE, draw.startDrawBtn.getVisibility());
        // The same holder rebound to position 2, the status 10 step, shows the drawn number from
        // payload.userDraw.
        page.adapter.bindViewHolder(draw, 2);
        assertEquals("12号", draw.drawNumber.getText().toString());
    }

    @Test
    public void noSelectedJamOpensTheSaleCentre() throws Exception {
        // sydw's only jam is not selected, so the router opens the sale centre.
        assertNotNull(buy("sydw", JAMSaleCenterActivity.class));
    }
}
