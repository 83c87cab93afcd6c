/*
 * Covers the discovery recruitment tab's column follow and its view model's paging against local
 * servers. The first test signs in, builds the home through the Router and takes the
 * ZhaokaoFragment at pager position 0. It calls handleFollow for an article whose column id is 3,
 * first signed in and then after logout. The second test swaps in a server that answers every
 * filter recommend call with ten type 2 entries, and checks that the second request starts at
 * offset 10.
 */
package com.vallenix.android.moment.home.zhaokao;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Column;
import com.vallenix.android.home.moment.DiscoveryFragment;
import com.vallenix.android.module.account.login.LoginRouter;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.home.HomeActivity;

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

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the discovery's recruitment tab, following an article's column sends the follow for a signed-in user and
 * opens the login page for a signed-out one.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhaokaoFollowTest {
    private LocalApiServer server;
    /**
     * Every path the server sees, appended on its thread and read under the same lock.
     */
    private final List<String> paths = new ArrayList<>();

    @Before
    public void setUp() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (paths) {
                paths.add(path);
            }
            // Only the tab list gets an answer: one tab with id 5, so pager position 0 is the
            // recruitment fragment.
            return path.endsWith("/recommend/tablist") ? "[{\"id\":5,\"name\":\"招考\"}]" : null;
        });
        PrivacyManager.markPrivacyAgreed();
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

    /**
     * Pops every intent the activity has started and reports whether any of them targets
     * LoginRouter's class. Because it consumes the intents, each call sees only those started
     * since the previous call.
     */
    static boolean loginOpened(Activity activity) {
        boolean opened = false;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            opened |= LoginRouter.class.getName().equals(next.getComponent().getClassName());
        }
        return opened;
    }

    @Test
    public void signedInTheFollowIsSentSignedOutTheLoginOpens() throws Exception {
        User user = new User();
        user.id = 7;
        UserManager.getInstance().onLoginSuccess("13800000000", user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/home?tab=discovery"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        DiscoveryFragment discovery = (DiscoveryFragment) home.getSupportFragmentManager()
                .findFragmentByTag(DiscoveryFragment.class.getName());
        waitFor(() -> discovery.tabs != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ZhaokaoFragment zhaokao = (ZhaokaoFragment) discovery.pagerAdapter.findFragment(discovery.viewPager, 0);
        Article article = new Article();
        article.sourceInfo = new Column();
        article.sourceInfo.id = 3;
        // Called only to clear the intents started while the home was built, so the later checks
        // count just what handleFollow starts.
        loginOpened(home);

        // Signed in, handleFollow returns true and sends the column follow without routing to
        // login.
        assertTrue(zhaokao.handleFollow(article));
        waitFor(() -> {
            synchronized (paths) {
                return paths.stream().anyMatch(p -> p.endsWith("/column/interest/add"));
            }
        });
        synchronized (paths) {
            assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.endsWith("/column/interest/add")));
        }
        assertFalse(loginOpened(home));

        UserManager.getInstance().logout();
        // After logout the same call returns false and starts the login page instead.
        assertFalse(zhaokao.handleFollow(article));
        assertTrue(loginOpened(home));
    }

    @Test
    public void theNextPageStartsAfterTheEntriesTheServerSent() throws Exception {
        List<String> bodies = new ArrayList<>();
        // This test needs a different handler, so the server from setUp is stopped and replaced;
        // tearDown then stops the replacement.
        server.stop();
        server = LocalApiServer.start((path, query, body) -> {
            if (!path.endsWith("/zhaokao/filter/recommend")) {
                return null;
            }
            synchronized (bodies) {
                bodies.add(body);
            }
            StringBuilder hot = new StringBuilder("{\"type\":2}");
            // The first entry plus nine more gives ten hot entries per answer, which is the count
            // the next offset must follow.
            for (int i = 1; i < 10; i++) {
                hot.append(",{\"type\":2}");
            }
            return "{\"code\":1,\"data\":{\"recommendBanner\":{\"content\":\"Ask a counselor\"},\"hotList\":[" + hot + "]}}";
        });
        ZhaokaoViewModel model = new ZhaokaoViewModel("1");
        model.refresh();
        // loadMore is called only after the first page's items arrive, so the second request is
        // built from a pager holding those ten entries.
        waitFor(() -> !model.pager.items.isEmpty());
        model.loadMore(false);
        waitFor(() -> {
            synchronized (bodies) {
                return bodies.size() > 1;
            }
        });
        synchronized (bodies) {
            // Index 1 is the loadMore request. Its offset of 10 equals the ten hot entries in the
            // first answer, and the recommendBanner in that answer does not add to it.
            assertTrue(bodies.toString(), bodies.size() > 1 && bodies.get(1).contains("\"offset\":10"));
        }
    }
}
