/*
 * Reports shared content end to end. The Router opens ComplainActivity for /complain/6 with bizId
 * and comment. The page loads its reason tags from the server and posts the report when saved. A
 * class-wide LocalApiServer logs each request, answers the tag request only for type=6 and accepts
 * any complain post. The case polls the main looper until the tags appear, picks a tag, saves,
 * then polls until the page finishes.
 */
package com.vallenix.android.module.share.complain;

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

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reporting shared content (the share panel's 举报): the page offers the server's reason tags for the content's
 * type and sends the type, the content's id and the chosen reason.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplainActivityTest {
    private static LocalApiServer server;
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                // Logs the path with the query, or with the body when the query is null, so the
                // parameters of the report post are what get logged.
                requests.add(path + " " + (query == null ? body : query));
            }
            // Tags come back only for type=6, so the page must pass the route's 6 as the type or
            // the tag list stays empty.
            if (path.endsWith("/android/complain/tags") && "type=6".equals(query)) {
                return "{\"code\":1,\"data\":[\"广告\",\"答案错误\"]}";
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

    @Test
    public void aSharedQuestionIsReportedWithTheChosenReason() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The 6 in /complain/6 becomes the type; bizId is sent as targetId and comment is shown on
        // the page.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/complain/6").param("bizId", "42").param("comment", "第3题").build()));
        Activity page = Robolectric.buildActivity(ComplainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        LinearLayout tags = page.findViewById(R.id.complain_tag);
        // Tags arrive asynchronously, so this loops up to 200 times at 20 ms each until the tag
        // container has children.
        for (int i = 0; i < 200 && tags.getChildCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("第3题", ((TextView) page.findViewById(R.id.comment)).getText().toString());
        ((BaseComplainActivity.ItemView) ((LinearLayout) tags.getChildAt(0)).getChildAt(1)).textView.performClick();
        // The tag clicked just above is child 1 of the first row, the second tag, 答案错误; saving
        // sends it as reasons.
        page.findViewById(R.id.save).performClick();
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(page.isFinishing());
        synchronized (requests) {
            // The logged report must carry type, targetId and reasons together, in that order.
            assertTrue(requests.toString(), requests.toString().contains("type=6&targetId=42&reasons=答案错误"));
        }
    }
}
