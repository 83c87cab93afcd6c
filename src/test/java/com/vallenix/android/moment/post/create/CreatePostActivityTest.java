/*
 * Opens the post creator through its route with camp community 5 from a blank host, then taps the
 * title bar's right text with and without typed text. A local server logs each path and body and
 * answers post create with post 9. The publish test waits for the page to finish and checks that
 * the create request carried the text and communityId 5; the empty test checks that no request was
 * made at all.
 */
package com.vallenix.android.moment.post.create;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
 * 发帖, opened by its route from a camp community, sends the typed text to createPost and says 发布成功;
 * with nothing typed it says 帖子不能为空 and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePostActivityTest {
    private LocalApiServer server;
    /**
     * Filled on the server's thread, so each add and each check takes the lock.
     */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path + " " + body);
            }
            if (path.endsWith("/post/create")) {
                return "{\"code\":1,\"data\":{\"id\":9,\"content\":\"今天打卡\"}}";
            }
            return null;
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private CreatePostActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/moment/post/create?campCommunityId=5&isCampCommunity=true"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        CreatePostActivity page = Robolectric.buildActivity(CreatePostActivity.class, intent).setup().get();
        // Runs whatever the page posted to the main looper during setup before the test touches
        // its views.
        ShadowLooper.idleMainLooper();
        return page;
    }

    @Test
    public void typedTextIsPublished() throws Exception {
        CreatePostActivity page = open();
        ((EditText) page.findViewById(R.id.content)).setText("今天打卡");
        ((TitleBar) page.findViewById(R.id.title_bar)).getRightTextView().performClick();
        // Waits for the page to finish after the create answer, or gives up after 200 rounds.
        waitFor(page::isFinishing);

        assertTrue(page.isFinishing());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        synchronized (requests) {
            // communityId 5 comes from the route's campCommunityId query parameter.
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/post/create")
                    && r.contains("今天打卡") && r.contains("\"communityId\":5")));
        }
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        CreatePostActivity page = open();
        ((TitleBar) page.findViewById(R.id.title_bar)).getRightTextView().performClick();
        // A condition that is never true makes the wait run all 200 rounds, about 4 seconds. Any
        // request the empty tap might have sent would reach the server before the list is checked.
        waitFor(() -> false);

        assertEquals("帖子不能为空", ShadowToast.getTextOfLatestToast());
        synchronized (requests) {
            assertTrue(requests.toString(), requests.isEmpty());
        }
    }
}
