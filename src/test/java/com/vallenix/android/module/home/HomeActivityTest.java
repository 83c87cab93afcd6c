package com.vallenix.android.module.home;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.vallenix.android.home.moment.DiscoveryFragment;
import com.vallenix.android.ke.home.LectureHomeFragment;
import com.vallenix.android.module.account.privacy.PrivacyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen opened by its route shows the tab the route names, that tab's fragment loads and shows its
 * data, and tapping another tab shows that tab's fragment and hides the one before.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private LocalApiServer server;

    @Before
    public void setUp() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/android/v3/courses")) {
                return "{\"code\":1,\"data\":[{\"id\":1,\"shortName\":\"公考\",\"prefix\":\"gwy\",\"statusInt\":1},"
                        + "{\"id\":2,\"shortName\":\"事业\",\"prefix\":\"sydw\",\"statusInt\":1},"
                        + "{\"id\":3,\"shortName\":\"hidden\",\"prefix\":\"x\",\"statusInt\":0}]}";
            }
            if (path.endsWith("/recommend/tablist")) {
                return "[{\"id\":0,\"name\":\"推荐\"},{\"id\":3,\"name\":\"关注\"},{\"id\":9,\"name\":\"other\"}]";
            }
            return null;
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

    @Test
    public void theRoutedTabShowsItsDataAndATapSwitchesTabs() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/home?tab=lecture"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();

        assertEquals("lecture", home.tabManager.currentTab);
        LectureHomeFragment lecture = (LectureHomeFragment) home.getSupportFragmentManager()
                .findFragmentByTag(LectureHomeFragment.class.getName());
        waitFor(() -> lecture.courses != null);
        assertEquals(2, lecture.courseTabs.getTabCount());
        assertEquals("公考", lecture.courseTabs.getTabAt(0).getText().toString());
        assertTrue(home.tabManager.findTabView("lecture").isSelected());

        home.tabManager.findTabView("discovery").performClick();
        ShadowLooper.idleMainLooper();
        DiscoveryFragment discovery = (DiscoveryFragment) home.getSupportFragmentManager()
                .findFragmentByTag(DiscoveryFragment.class.getName());
        waitFor(() -> discovery.tabs != null);
        assertEquals("discovery", home.tabManager.currentTab);
        assertFalse(discovery.isHidden());
        assertTrue(lecture.isHidden());
        assertFalse(home.tabManager.findTabView("lecture").isSelected());
        assertEquals(2, discovery.tabs.size());
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (HomeTabManager.isTabFragment(f) && f != discovery) {
                assertTrue(f.isHidden());
            }
        }
    }
}
