/*
 * Checks the home screen's tabs against a local server that serves course, category, banner,
 * unfinished-exercise and discovery-tab data. A fresh server starts before each test, so its
 * handler reads this instance's unfinished field. waitFor polls the main looper for a condition,
 * and countShown counts visible text views with a given text in a view tree. The first test opens
 * the lecture tab by route, then taps discovery and checks which fragments are hidden. The second
 * preselects a user and a question-bank course and checks that the course's page lists a keypoint.
 * The third reruns the second with a different unfinished-exercise response.
 */
package com.vallenix.android.module.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.vallenix.android.business.common.model.CourseSet;
import com.vallenix.android.business.common.model.User;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.home.moment.DiscoveryFragment;
import com.vallenix.android.home.ti.HomePageFragment;
import com.vallenix.android.home.ti.TikuHomeFragment;
import com.vallenix.android.ke.home.LectureHomeFragment;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.smallClass.activity.SmallClassScreensTest;
import com.vallenix.android.uni.UniApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import unnamed.TikuCourseSetManager;
import unnamed.FavoriteStore;
import unnamed.LocalApiServer;
import unnamed.Router;
import unnamed.UserManager;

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
    /**
     * Body served for the unfinished-exercise brief. It starts as the JSON literal null and is
     * replaced only by the test that needs another value.
     */
    private String unfinished = "null";

    @Before
    public void setUp() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/android/v3/courses")) {
                // Three courses are served but the last has statusInt 0, so the lecture tab is
                // expected to show two course tabs.
                return "{\"code\":1,\"data\":[{\"id\":1,\"shortName\":\"公考\",\"prefix\":\"gwy\",\"statusInt\":1},"
                        + "{\"id\":2,\"shortName\":\"事业\",\"prefix\":\"sydw\",\"statusInt\":1},"
                        + "{\"id\":3,\"shortName\":\"hidden\",\"prefix\":\"x\",\"statusInt\":0}]}";
            }
            if (path.endsWith("/android/xingce/courses")) {
                return "[{\"id\":1,\"prefix\":\"xingce\",\"name\":\"行测\"}]";
            }
            if (path.endsWith("/xingce/banners/version")) {
                return "{\"bannerVersion\":1}";
            }
            if (path.endsWith("/xingce/categories")) {
                return "[{\"id\":11,\"name\":\"言语理解与表达\",\"count\":10}]";
            }
            if (path.endsWith("/xingce/exercises/unfinished/brief")) {
                return unfinished;
            }
            if (path.endsWith("/recommend/tablist")) {
                // Three discovery tabs are served; the test expects two of them in discovery.tabs.
                return "[{\"id\":0,\"name\":\"推荐\"},{\"id\":3,\"name\":\"关注\"},{\"id\":9,\"name\":\"other\"}]";
            }
            return null;
        });
        // The first test relies on this alone and does not call initAfterPrivacy; the second does.
        PrivacyManager.markPrivacyAgreed();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * At most 200 rounds of 20 ms, about four seconds. It returns quietly on timeout, so the
     * assertion that follows reports the failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * A view that is not VISIBLE contributes 0 together with its whole subtree. A TextView counts
     * 1 only on an exact text match. Example: a tab whose label is visible once yields 1; if the
     * same label also appears in a hidden child, the result is still 1.
     */
    static int countShown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        }
        int n = 0;
        // The instanceof test in the loop condition makes a non-group leaf end with 0 without
        // casting.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            n += countShown(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    @Test
    public void theRoutedTabShowsItsDataAndATapSwitchesTabs() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The tab query parameter picks the starting tab, which the next assertions check.
        assertTrue(Router.getInstance().open(host, "/home?tab=lecture"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();

        assertEquals("lecture", home.tabManager.currentTab);
        LectureHomeFragment lecture = (LectureHomeFragment) home.getSupportFragmentManager()
                .findFragmentByTag(LectureHomeFragment.class.getName());
        // The lecture fragment fills courses from the served courses.
        waitFor(() -> lecture.courses != null);
        assertEquals(2, lecture.courseTabs.getTabCount());
        assertEquals("公考", lecture.courseTabs.getTabAt(0).getText().toString());
        // Each course tab's label must appear exactly once among that tab's visible views.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = lecture.courseTabs.getTabAt(i);
            assertEquals(1, countShown(tab.view, tab.getText().toString()));
        }
        assertTrue(home.tabManager.findTabView("lecture").isSelected());

        home.tabManager.findTabView("discovery").performClick();
        // Idling lets the fragment transaction from the click run before the discovery fragment is
        // looked up.
        ShadowLooper.idleMainLooper();
        DiscoveryFragment discovery = (DiscoveryFragment) home.getSupportFragmentManager()
                .findFragmentByTag(DiscoveryFragment.class.getName());
        waitFor(() -> discovery.tabs != null);
        assertEquals("discovery", home.tabManager.currentTab);
        assertFalse(discovery.isHidden());
        assertTrue(lecture.isHidden());
        assertFalse(home.tabManager.findTabView("lecture").isSelected());
        assertEquals(2, discovery.tabs.size());
        // Every tab fragment other than discovery, lecture included, must be hidden.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (HomeTabManager.isTabFragment(f) && f != discovery) {
                assertTrue(f.isHidden());
            }
        }
    }

    /** The question-bank tab with the course the subject picker saved: its card's page loads and lists the course's keypoints. */
    @Test
    public void theQuestionBankTabShowsTheChosenCoursesCards() throws Exception {
        // Sets the state the question-bank tab reads: a user with id 7, a saved favourite for
        // course xingce, and xingce as the current course set. The tab then shows a single course
        // card.
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        User user = new User();
        user.id = 7;
        UserManager.getInstance().setUser(user);
        CourseSet courseSet = new CourseSet();
        courseSet.setId(1);
        courseSet.setPrefix("xingce");
        courseSet.setName("行测");
        FavoriteStore.getInstance().saveFavorites(Collections.singletonList(new FavoriteQuiz(courseSet, null, null, null)));
        TikuCourseSetManager.getInstance().setCourseSet(courseSet);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/home?tab=exercise"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TikuHomeFragment tiku = (TikuHomeFragment) home.getSupportFragmentManager()
                .findFragmentByTag(TikuHomeFragment.class.getName());
        // Waits until the adapter exists, the first card's info has loaded, and that card's page
        // has its list adapter.
        waitFor(() -> tiku.adapter != null && tiku.adapter.getCard(0).infoLoaded
                && ((HomePageFragment) tiku.adapter.getFragment(0)).recyclerView.getAdapter() != null);
        // One more idle flushes work posted after the condition became true.
        ShadowLooper.idleMainLooper();
        assertEquals(1, tiku.tabLayout.getTabCount());
        assertEquals("行测", tiku.tabLayout.getTabAt(0).getText().toString());
        HomePageFragment page = (HomePageFragment) tiku.adapter.getFragment(0);
        // The page's list is laid out so its rows are bound and can be searched for text.
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 1080, 4000);
        // The keypoint name is the one served by the categories path.
        assertTrue(SmallClassScreensTest.shows(page.recyclerView, "言语理解与表达"));
    }

    /** An unfinished exercise whose keypoint ids are not given: the keypoints are still listed. */
    @Test
    public void anUnfinishedExerciseWithoutKeypointIdsStillListsTheKeypoints() throws Exception {
        // A brief with only an exerciseId and no keypoint ids. The other test's body is reused,
        // and since each test gets a new instance and server, this value affects only this run.
        unfinished = "{\"exerciseId\":3}";
        theQuestionBankTabShowsTheChosenCoursesCards();
    }
}
