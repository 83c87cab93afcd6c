/*
 * Runs SearchActivity against a LocalApiServer that refuses every like request, then calls a
 * result page's toggle methods directly and checks the item is still in that page's adapter list.
 * open() reaches the activity through the Router from a plain host activity and builds it from the
 * intent the route started. waitFor pumps the main looper while a reply is pending. The article
 * page sits at pager position 1 and the post page at position 0; each test opens a new activity.
 */
package com.vallenix.android.moment.search;

import android.app.Activity;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.moment.search.article.SearchArticlesFragment;
import com.vallenix.android.moment.search.post.SearchPostsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;
import unnamed.UserManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search results keep an article or post whose like the server refused, and an article whose column a
 * tourist tried to follow.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        // Any path ending in /android/like gets code 1 with data false; the handler gives every
        // other path null.
        server = LocalApiServer.start((path, query, body) ->
                path.endsWith("/android/like") ? "{\"code\":1,\"data\":false}" : null);
        PrivacyManager.markPrivacyAgreed();
    }

    @After
    public void tearDown() {
        // A fresh server is started in setUp and stopped here, so no test sees another's server.
        server.stop();
    }

    /**
     * Runs at most 200 rounds, each idling the main looper and then sleeping 20 ms, about four
     * seconds of sleep in all, and leaves early once done is true. The final assertion fails the
     * test if the condition never came true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The Router must accept the path and start an activity from the host; that intent is taken
     * with getNextStartedActivity and used to build SearchActivity. The idle afterwards runs work
     * posted during setup before a test reaches pagerAdapter.
     */
    static SearchActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/moment/search"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return search;
    }

    @Test
    public void anArticleWhoseLikeFailedStaysInTheResults() throws Exception {
        SearchArticlesFragment page = (SearchArticlesFragment) open().pagerAdapter.getFragment(1);
        Article article = new Article();
        article.id = 9;
        // The item list is a mutable ArrayList holding only article 9. If the page removed the
        // item, the removal would succeed rather than throw as it would on the immutable
        // singletonList, so contains shows what the page chose to do.
        page.adapter.items = new ArrayList<>(Collections.singletonList(article));

        page.toggleLike(article);
        // Polls until the like helper's state reports code 2, then checks that the article is
        // still listed.
        waitFor(() -> page.likeHelper.likeState.getValue().getCode() == 2);
        assertTrue(page.adapter.items.contains(article));
    }

    @Test
    public void anArticleWhoseColumnATouristFollowsStaysInTheResults() {
        // Logs in as user 8 with a tourist token before the activity opens, so the follow attempt
        // below runs under that login.
        UserManager.getInstance().loginById(8, "tourist-token");
        SearchArticlesFragment page = (SearchArticlesFragment) open().pagerAdapter.getFragment(1);
        Article article = new Article();
        article.id = 9;
        page.adapter.items = new ArrayList<>(Collections.singletonList(article));

        page.toggleInterest(article);
        // No wait is needed here: the list is checked right after toggleInterest returns.
        assertTrue(page.adapter.items.contains(article));
    }

    @Test
    public void aPostWhoseLikeFailedStaysInTheResults() throws Exception {
        SearchPostsFragment page = (SearchPostsFragment) open().pagerAdapter.getFragment(0);
        Post post = new Post();
        post.id = 9;
        page.adapter.items = new ArrayList<>(Collections.singletonList(post));

        page.toggleLike(post);
        // The post page is held to the same rule as the article page: after the refused like, the
        // post must remain in the list.
        waitFor(() -> page.likeHelper.likeState.getValue().getCode() == 2);
        assertTrue(page.adapter.items.contains(post));
    }
}
