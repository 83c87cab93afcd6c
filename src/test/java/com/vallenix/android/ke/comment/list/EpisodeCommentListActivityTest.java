/*
 * Tests the episode comment list and the comment edit page against a stub that serves the user's
 * own comment, the tag template, the list and the post. The list opens by route with the episode
 * and business ids as params; the input opens the edit page for result, which the test builds from
 * the captured intent, fills in and submits. The edit page's result is then fed back to the list,
 * which must hide the input. A second test checks the paging key directly on the view model.
 */
package com.vallenix.android.ke.comment.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.ke.comment.edit.EpisodeCommentEditActivity;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.EpisodeCommentAdapter;
import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An episode's comments: the page lists them with the total in the title; the input opens the edit page, whose post comes back. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeCommentListActivityTest {
    private static LocalApiServer server;
    /**
     * Set by the stub on its thread and read by the test, hence volatile.
     */
    private static volatile String posted;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // A null "my" comment means the user has not commented yet.
            if (path.endsWith("/gwy/v3/comments/episodes/33/my")) {
                return "{\"code\":1,\"data\":null}";
            } else if (path.endsWith("/gwy/v3/comments/episodes/template")) {
                return "{\"code\":1,\"data\":{\"tags\":[\"讲得清楚\",\"节奏好\"]}}";
            } else if (path.endsWith("/gwy/v3/comments/episodes/33") && body != null && !body.isEmpty()) {
                posted = query + " " + body;
                return "{\"code\":1,\"data\":{}}";
            } else if (path.endsWith("/gwy/v3/comments/episodes/33")) {
                // total 2 feeds the count in the page title.
                return "{\"code\":1,\"total\":2,\"data\":[{\"id\":1,\"comment\":\"好\",\"fiveGradeScore\":5},"
                        + "{\"id\":2,\"comment\":\"还行\",\"fiveGradeScore\":3}]}";
            }
            return "{\"code\":1,\"data\":{}}";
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
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listThenCommentIsPostedAndHidesTheInput() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseEpisode episode = new BaseEpisode();
        episode.setId(33);
        episode.setTitle("数量关系");
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .url("/gwy/episode/comment/list/33").addParam("baseEpisode", episode)
                .addParam("canComment", true).addParam("bizType", 2).addParam("bizId", 9).build()));
        EpisodeCommentListActivity page = Robolectric.buildActivity(EpisodeCommentListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Two comments from the stub make three adapter entries, the adapter holding one entry
        // beyond the server's comments; the input shows only after loading.
        await(() -> page.commentAdapter.getDataSize() == 3 && page.commentInput.getVisibility() == View.VISIBLE);
        assertEquals("评价（2人）", page.titleBar.getTitleView().getText().toString());

        page.commentInput.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(EpisodeCommentEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The edit page is started for result with request code 14.
        assertEquals(14, edit.requestCode);
        EpisodeCommentEditActivity editPage = Robolectric.buildActivity(EpisodeCommentEditActivity.class,
                edit.intent).setup().get();
        // Both template tags become child views of the tag group.
        await(() -> editPage.binding.scoreTags.getChildCount() == 2);
        // Submit stays disabled until a score is given.
        assertTrue(!editPage.binding.submit.isEnabled());
        editPage.binding.scoreBar.setScore(4);
        // The score listener is also invoked by hand, so the page sees the change whether or not
        // setScore notifies it.
        editPage.binding.scoreBar.getOnScoreChanged().onScoreChanged(4);
        // Selects the second tag, so the post must carry it.
        editPage.binding.scoreTags.getChildAt(1).performClick();
        editPage.binding.inputView.setText("清楚");
        editPage.binding.submit.performClick();
        await(editPage::isFinishing);
        // biz_type and biz_id come from the route params; the body carries score 4, the tag and
        // the typed text.
        assertTrue(posted, posted.contains("biz_type=2") && posted.contains("biz_id=9")
                && posted.contains("\"score\":4") && posted.contains("节奏好") && posted.contains("清楚"));

        // The edit page's own result intent is delivered to the list under the captured request.
        shadowOf(page).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editPage).getResultIntent());
        assertEquals(View.GONE, page.commentInput.getVisibility());
    }

    @Test
    public void theSecondPageStartsAfterTheFirstPagesTwentyComments() {
        // A page of one placeholder plus 20 comments is 21 entries; from key 0 the next key is 20,
        // so the placeholder is not counted.
        List<EpisodeComment> firstPage = new ArrayList<>();
        firstPage.add(EpisodeCommentAdapter.PLACEHOLDER_COMMENT);
        for (int i = 0; i < 20; i++) {
            firstPage.add(new EpisodeComment());
        }
        assertEquals(20, (int) new EpisodeCommentsViewModel("gwy", 33, null).getNextKey(0, firstPage));
    }
}
