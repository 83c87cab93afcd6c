/*
 * Opens the chat-message and video report pages through the router and checks what they send to a
 * local server. The server logs each request as path plus query, or plus body when there is no
 * query. Tags are answered only for type 2, so the comment page gets three tags, while the video
 * page asks for type 1, gets nothing and closes. open() routes from a blank host and builds the
 * started page; waitUntil() pumps the looper until a condition holds or the page finishes.
 */
package com.vallenix.android.module.video.complain;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.ke.R;
import com.vallenix.android.business.ke.complain.BaseComplainActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting a chat message or a video: the page offers the server's reason tags two to a row, asks for a reason
 * before sending, sends the type, the target id and the chosen reasons, and closes with OK once the report is taken.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplainActivityTest {
    private static LocalApiServer server;
    /**
     * A plain list, always locked on itself by both the server thread and the tests.
     */
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                // Query when present, otherwise body, so the report's fields land in the log
                // whichever way the page sends them.
                requests.add(path + " " + (query == null ? body : query));
            }
            // Only type=2 gets tags; any other type falls through to null.
            if (path.endsWith("/android/complain/tags") && "type=2".equals(query)) {
                return "{\"code\":1,\"data\":[\"广告\",\"辱骂\",\"色情\"]}";
            } else if (path.endsWith("/android/complain")) {
                return "{\"code\":1,\"data\":true}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Generic so each test gets its own page type back without a cast; it fails the test if the
     * router matches no route.
     */
    static <T extends Activity> T open(Class<T> screen, RouteRequest request) {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, request));
        return Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /**
     * Stops early once the page finishes, since a finished page changes no more. With a done of
     * false it waits until the page finishes or about four seconds pass (200 × 20 ms).
     */
    static void waitUntil(Activity page, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !page.isFinishing() && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void aChatMessageIsReportedWithTheChosenReason() throws Exception {
        ComplainCommentActivity page = open(ComplainCommentActivity.class, new RouteRequest.RouteRequestBuilder()
                .path("/ke/complain/comment").param("comment", "u1: hi").param("type", 2).param("id", "5_1_3").build());
        waitUntil(page, () -> page.tagContainer.getChildCount() > 0);
        assertEquals("u1: hi", ((TextView) page.findViewById(R.id.comment)).getText().toString());
        // Three tags laid out two to a row give two rows in the container.
        assertEquals(2, page.tagContainer.getChildCount());

        ShadowToast.reset();
        // With no tag chosen, the save click is refused with a toast.
        page.findViewById(R.id.save).performClick();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());

        // Row 0, item 1 is the second tag in the server's list, the one the sent reasons must
        // carry.
        BaseComplainActivity.ItemView abuse = (BaseComplainActivity.ItemView) ((LinearLayout) page.tagContainer.getChildAt(0)).getChildAt(1);
        abuse.textView.performClick();
        page.findViewById(R.id.save).performClick();
        // Waits only for the page to finish, which it must do once the report is accepted.
        waitUntil(page, () -> false);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        synchronized (requests) {
            // reduce keeps the last matching entry, the report just sent; the space after the path
            // leaves out the tag requests.
            String sent = requests.stream().filter(r -> r.contains("/android/complain ")).reduce((a, b) -> b).orElse("");
            assertTrue(sent, sent.contains("type=2&targetId=5_1_3&reasons=辱骂"));
        }
    }

    @Test
    public void aPageWithoutTagsCloses() throws Exception {
        // the other test's complaint is not this one's
        synchronized (requests) {
            requests.clear();
        }
        ComplainVideoActivity page = open(ComplainVideoActivity.class, new RouteRequest.RouteRequestBuilder()
                .path("/ke/complain/video?type=1&id=5").build());
        waitUntil(page, () -> false);
        assertTrue(page.isFinishing());
        synchronized (requests) {
            // The exact log entry: the tag path as the server sees it, then the query type=1.
            assertTrue(requests.toString(), requests.contains("/ke.example/android/complain/tags type=1"));
            // No report for target 5 went out before the tagless page closed.
            assertFalse(requests.toString().contains("targetId=5"));
        }
    }
}
