/*
 * Drives the home's discovery tab against a local server that answers the tab list with one
 * recommend tab, the recommend info with three hot entries and follow calls with success,
 * recording feed and follow queries. openFeed routes to the home, waits for the tab list and lets
 * the pager make its pages. It then refreshes the current page, waits for data and lays the list
 * out at 1080 by 1920 so view holders exist. One test taps the first post and reads the detail
 * intent's post id; the other signs in user 9 and taps follow.
 */
package com.vallenix.android.moment.home.feed;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.home.moment.DiscoveryFragment;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.home.HomeActivity;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;
import com.vallenix.android.moment.post.detail.PostDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;
import unnamed.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home's discovery tab loads its tabs, the recommend tab asks for a page of the feed and shows its posts (an
 * article entry without its article is left out), and a tap on a post opens that post's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendFeedTest {
    private LocalApiServer server;
    /**
     * Both lists are filled on the server's thread and read by the test, so every access locks the
     * list.
     */
    private final List<String> queries = new ArrayList<>();
    private final List<String> follows = new ArrayList<>();

    @Before
    public void setUp() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/recommend/tablist")) {
                return "[{\"id\":0,\"name\":\"推荐\"}]";
            }
            if (path.endsWith("/android/user/follow")) {
                synchronized (follows) {
                    follows.add(query);
                }
                return "{\"code\":1,\"data\":true}";
            }
            if (path.endsWith("/android/recommend/info")) {
                synchronized (queries) {
                    queries.add(query);
                }
                // Of these three entries only the two type 3 posts are expected in the adapter.
                // Post 71's author 5 carries isFollow 0, and that is the button the follow test
                // taps.
                return "{\"code\":1,\"data\":{\"hotList\":["
                        + "{\"type\":3,\"objectInfo\":{\"id\":71,\"content\":\"第一条动态\",\"userInfoRet\":{\"userId\":5,\"displayName\":\"甲\"},\"userRelationRet\":{\"isFollow\":0}}},"
                        + "{\"type\":1,\"objectInfo\":[]},"
                        + "{\"type\":3,\"objectInfo\":{\"id\":72,\"content\":\"第二条动态\",\"userInfoRet\":{\"userId\":6,\"displayName\":\"乙\"}}}]}}";
            }
            return null;
        });
        PrivacyManager.markPrivacyAgreed();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Gives up silently after 200 rounds of a looper drain and a 20 ms sleep.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Opens the discovery tab's recommend feed, waits for its first page and lays out its list. */
    private RecommendFragment openFeed() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/home?tab=discovery"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        DiscoveryFragment discovery = (DiscoveryFragment) home.getSupportFragmentManager()
                .findFragmentByTag(DiscoveryFragment.class.getName());
        waitFor(() -> discovery.tabs != null);
        // Here the tab list comes before the pager was first laid out, so its pages are made only now; the
        // page is then refreshed as selecting it does.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        discovery.refreshRecommend(discovery.viewPager.getCurrentItem(), false);
        // Position 0 is the only tab the tab list returned, so it holds the recommend fragment.
        RecommendFragment feed = (RecommendFragment) discovery.pagerAdapter.findFragment(discovery.viewPager, 0);
        waitFor(() -> feed.adapter.getDataSize() > 0);
        // Measuring and laying out by hand gives the list a size. Without a size no rows are bound
        // and findViewHolderForAdapterPosition returns null.
        feed.recyclerView.measure(0, 0);
        feed.recyclerView.layout(0, 0, 1080, 1920);
        return feed;
    }

    @Test
    public void aPageOfPostsShowsAndATapOpensThePost() throws Exception {
        RecommendFragment feed = openFeed();
        HomeActivity home = (HomeActivity) feed.getActivity();

        assertEquals(2, feed.adapter.getDataSize());
        synchronized (queries) {
            // The first feed request must ask for tab 0 starting at page index 0.
            assertTrue(queries.toString(), queries.get(0).contains("tabId=0") && queries.get(0).contains("pageIndex=0"));
        }
        PostViewHolder first = (PostViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        first.postContentView.performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        // Building only through create() is enough for postId to be set from the intent.
        PostDetailActivity detail = Robolectric.buildActivity(PostDetailActivity.class, next).create().get();
        assertEquals(71, detail.postId);
    }

    @Test
    public void aSignedInUserTappingFollowFollowsTheAuthor() throws Exception {
        User user = new User();
        user.id = 9;
        // The user is set before openFeed, so the feed and its follow button are built for a
        // signed-in user.
        UserManager.getInstance().setUser(user);
        RecommendFragment feed = openFeed();
        HomeActivity home = (HomeActivity) feed.getActivity();
        PostViewHolder first = (PostViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(0);
        // Drains every intent started so far, so the null check at the end sees only what the
        // follow tap starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }

        first.postUserInfoView.followButton.performClick();
        waitFor(() -> {
            synchronized (follows) {
                return !follows.isEmpty();
            }
        });

        synchronized (follows) {
            // Exactly one follow call, for owner 5, who is the author of post 71 in the first row.
            assertTrue(follows.toString(), follows.size() == 1 && follows.get(0).contains("ownerId=5"));
        }
        // no login page for a signed-in user
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
