/*
 * Opens the small comment editor through CommentLauncher from a blank host, types into its block
 * editor, taps the title bar's right text and waits for the page to finish. A local server records
 * every request and answers the add call with comment 901. The test checks that the OK result
 * carries that comment and that the add request sent the typed text for target 71.
 */
package com.vallenix.android.moment.comment.add;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.moment.comment.CommentParam;
import com.vallenix.android.moment.comment.data.Comment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommentLauncher;
import unnamed.LocalApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comment editor CommentLauncher opens sends the typed comment for its target and hands the posted comment
 * back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCommentSmallModeActivityTest {
    private LocalApiServer server;
    /**
     * The server thread appends here and the test thread reads, so every access locks the list.
     */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                // Path, query and body are joined into one string so that a single contains check
                // can match any part.
                requests.add(path + "?" + query + " " + body);
            }
            if (path.endsWith("/comment/add")) {
                return "{\"code\":1,\"data\":{\"id\":901,\"comment\":\"说得好\"}}";
            }
            return null;
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTypedCommentIsSentAndReturned() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The first CommentParam argument, 71, is the target id the add body must carry; 1995 is
        // the request code passed to launch.
        CommentLauncher.launch(host, new CommentParam(71, 3, 5, "写评论…", "page", false, 0, null), 1995);
        Intent intent = shadowOf(host).getNextStartedActivity();
        AddCommentSmallModeActivity page = Robolectric.buildActivity(AddCommentSmallModeActivity.class, intent).setup().get();
        ((BlockEditText) page.findViewById(R.id.content)).append("说得好");
        page.findViewById(R.id.title_bar_right_text).performClick();
        // Polls up to 200 rounds of 20 ms, draining the main looper so the add answer is delivered
        // and the page can finish.
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The result intent keys the comment by the Comment class name. Its id 901 comes from the
        // server's answer, not from the editor.
        assertEquals(901, ((Comment) shadowOf(page).getResultIntent().getSerializableExtra(Comment.class.getName())).getId());
        synchronized (requests) {
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/comment/add")
                    && r.contains("说得好") && r.contains("\"targetId\":71")));
        }
    }
}
