/*
 * Runs moment pages against a local server that answers post info, user relation, search
 * suggestion, replier list and comment list calls with fixed JSON. User 7 is signed in before each
 * test. Each test routes from a blank host activity to a page, then polls the main looper until
 * the asynchronous answer shows in its views. The detail test reads the list's first row, the
 * search test types a key and counts suggestions, and the replier test waits for the failure
 * toast.
 */
package com.vallenix.android.moment;

import android.app.Activity;
import android.widget.EditText;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.moment.post.detail.PostDetailActivity;
import com.vallenix.android.moment.post.detail.PostDetailViewHolder;
import com.vallenix.android.moment.question.replier.all.AllReplierListActivity;
import com.vallenix.android.moment.search.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * For a signed-in user on a phone screen, a post's detail shows its text with a width and its author's follow
 * button as 关注 (not followed) or 回关 (a fan), and a key typed in the search shows its suggestions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MomentFeedTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/post/info")) {
                // Posts 71 and 72 map to authors 5 and 6 through id minus 66. The relation answer
                // below tells them apart by author: 5 gets a plain entry and 6 one with isFan set.
                long id = query.contains("postId=71") ? 71 : 72;
                return "{\"code\":1,\"data\":{\"id\":" + id + ",\"content\":\"第一条动态\",\"createdTime\":1,"
                        + "\"userInfoRet\":{\"userId\":" + (id - 66) + ",\"displayName\":\"甲\"}}}";
            }
            if (path.endsWith("/user/relation")) {
                return query.contains("userIdList=5") ? "{\"datas\":[{\"toUserId\":5}]}"
                        : "{\"datas\":[{\"toUserId\":6,\"isFan\":1}]}";
            }
            if (path.endsWith("/explore/search/association")) {
                return "{\"code\":1,\"data\":[{\"text\":\"省考公告\"},{\"text\":\"省考职位\"}]}";
            }
            if (path.endsWith("/qa/replier/list")) {
                // A code other than 1 with a message is the failure answer the replier ranking
                // test turns into its toast.
                return "{\"code\":0,\"msg\":\"busy\"}";
            }
            // Every other path gets null; the comment list gets an empty data array.
            return path.endsWith("/comment/list") ? "{\"code\":1,\"data\":[]}" : null;
        });
        User user = new User();
        user.id = 7;
        UserManager.getInstance().onLoginSuccess("13800000000", user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 200 times, draining the main looper and then sleeping 20 ms, so it gives up
     * after about 4 seconds without failing. The assertions that follow report any timeout.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Routes the path from a throwaway host, then builds the started intent as the given page
     * class. The page is created, resumed and made visible, so its views get measured and laid
     * out.
     */
    static Activity open(String path, Class<? extends Activity> page) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, path));
        return Robolectric.buildActivity(page, shadowOf(host).getNextStartedActivity()).setup().visible().get();
    }

    static PostDetailViewHolder detail(long postId) throws InterruptedException {
        PostDetailActivity page = (PostDetailActivity) open("/moment/post/detail/" + postId, PostDetailActivity.class);
        // Position 0 holds the post itself, and its holder exists only after the post info answer
        // has been bound and laid out.
        waitFor(() -> page.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return (PostDetailViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void theDetailShowsTheTextAndTheFollowState() throws Exception {
        PostDetailViewHolder notFollowed = detail(71);
        assertEquals("关注", notFollowed.postUserInfoView.followButton.followTextView.getText().toString());
        assertEquals("第一条动态", notFollowed.postContentView.content.getContentView().getText().toString());
        // A positive width proves the content view was laid out on the configured 360dp screen,
        // which the visible() call in open allows.
        assertTrue(notFollowed.postContentView.content.getWidth() > 0);
        // Post 72's author is 6, whose relation entry has isFan set, so the button reads 回关 rather
        // than 关注.
        assertEquals("回关", detail(72).postUserInfoView.followButton.followTextView.getText().toString());
    }

    @Test
    public void aTypedKeyShowsItsSuggestions() throws Exception {
        SearchActivity page = (SearchActivity) open("/moment/search", SearchActivity.class);
        ((EditText) page.searchBar.findViewById(R.id.search_bar_edit)).setText("省考");
        waitFor(() -> page.suggestView.getAdapter() != null);
        // One more drain after the adapter appears lets the list lay out its rows, which the child
        // count check needs.
        ShadowLooper.idleMainLooper();
        assertEquals(2, page.suggestView.getAdapter().getItemCount());
        assertEquals(2, page.suggestView.getChildCount());
    }

    @Test
    public void aFailedReplierRankingEndsTheLoading() throws Exception {
        open("/moment/replier/list/all", AllReplierListActivity.class);
        waitFor(() -> "加载失败，请下拉重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加载失败，请下拉重试", ShadowToast.getTextOfLatestToast());
    }
}
