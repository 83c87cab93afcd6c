/*
 * Opens the post detail through the Router for post 71 and waits for the adapter to hold the post
 * and its two comments. A local server records each request and answers post info, user relation
 * and comment list with fixed JSON. The first test checks the list order, the relation attached to
 * the post and the ids sent in the requests. The second recreates the activity and checks that the
 * rebuilt page lists the post again.
 */
package com.vallenix.android.moment.post.detail;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.comment.data.Comment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
 * A post's detail, opened by its route with the post id in the path, asks for that post, its author's relation
 * and its comments, and lists the post above its comments.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {
    private LocalApiServer server;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                // Path, query and body go into one string so each check can find a parameter
                // wherever it was sent.
                requests.add(path + "?" + query + " " + body);
            }
            if (path.endsWith("/post/info")) {
                return "{\"code\":1,\"data\":{\"id\":71,\"content\":\"第一条动态\",\"commentNum\":2,\"createdTime\":1,"
                        + "\"userInfoRet\":{\"userId\":5,\"displayName\":\"甲\"}}}";
            }
            if (path.endsWith("/user/relation")) {
                // A relation entry for author 5; the page must attach it to the post as its user
                // relation.
                return "{\"datas\":[{\"userId\":5}]}";
            }
            if (path.endsWith("/comment/list")) {
                // Two comments, 801 and 802, which must follow the post in this order.
                return "{\"code\":1,\"data\":[{\"id\":801,\"comment\":\"说得好\",\"score\":9,\"senderUser\":{\"userId\":6,\"displayName\":\"乙\"}},"
                        + "{\"id\":802,\"comment\":\"同意\",\"score\":8,\"senderUser\":{\"userId\":7,\"displayName\":\"丙\"}}]}";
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

    @Test
    public void thePostShowsAboveItsComments() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/moment/post/detail/71"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        PostDetailActivity page = Robolectric.buildActivity(PostDetailActivity.class, intent).setup().get();
        // The adapter can be null until the page builds it, so it is checked before its size.
        // Three items means the post plus both comments.
        waitFor(() -> page.adapter != null && page.adapter.getDataSize() >= 3);

        assertEquals(71, page.postId);
        assertEquals(3, page.adapter.getDataSize());
        assertEquals(71, ((Post) page.adapter.getItem(0)).getId());
        assertEquals("说得好", ((Comment) page.adapter.getItem(1)).getComment());
        assertEquals(802, ((Comment) page.adapter.getItem(2)).getId());
        // Non-null only once the relation answer has been applied to the loaded post.
        assertTrue(page.post.getUserRelation() != null);
        synchronized (requests) {
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/post/info") && r.contains("postId=71")));
            // The comment list is asked for by the post's id with targetType 3.
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/comment/list") && r.contains("targetId=71") && r.contains("targetType=3")));
        }
    }

    @Test
    public void aRecreatedPageShowsThePostAgain() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/moment/post/detail/71"));
        ActivityController<PostDetailActivity> controller =
                Robolectric.buildActivity(PostDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // Waits for the post to load, so the recreate happens on a page that already holds it.
        waitFor(() -> controller.get().post != null);

        // as after a rotation: the new page starts with the saved state
        controller.recreate();
        // recreate replaces the activity instance, so the page is read from the controller again
        // rather than reusing the earlier one.
        PostDetailActivity page = controller.get();
        waitFor(() -> page.adapter != null && page.adapter.getDataSize() >= 3);
        assertEquals(71, ((Post) page.adapter.getItem(0)).getId());
    }
}
