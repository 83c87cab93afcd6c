/*
 * Opens the training-camp home through the router against a local API server that answers the
 * user's camp list and the xingce camp's home status. The test initialises the app after privacy
 * agreement and waits for the camp-status LiveData. It checks the camp switcher, then collects
 * every view under the level path that has a click listener. It clicks them in tree order until
 * one starts an activity.
 */
package com.vallenix.android.training_camp.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The training camp home loads the user's camps and the home status of the camp asked for; its exercises make
 * the level path, and a tap on a level opens that exercise.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingCampHomeActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/v3/user_shuati/my")) {
                // Two camps of the same course, class types 5 and 6; campId=6 in the route is
                // expected to select the second.
                return "{\"code\":1,\"data\":[{\"currentClassTypeId\":5,\"className\":\"一期\",\"tikuPrefix\":\"xingce\"},"
                        + "{\"currentClassTypeId\":6,\"className\":\"二期\",\"tikuPrefix\":\"xingce\"}]}";
            } else if (path.endsWith("/android/xingce/extreme/home")) {
                // One exercise, id 88 with status 0, which becomes the level that can be opened.
                return "{\"productId\":6,\"coursePrefix\":\"xingce\",\"campName\":\"特训营\",\"allExtremeExercises\":"
                        + "[{\"exerciseId\":88,\"status\":0,\"sheetType\":0}]}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Depth-first, parent before children, so the list follows the layout's order.
     */
    static void clickables(View view, List<View> into) {
        if (view.hasOnClickListeners()) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickables(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void levelsShowAndATapOpensTheExercise() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/trainingCamp/home?campId=6"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        TrainingCampHomeActivity page = Robolectric.buildActivity(TrainingCampHomeActivity.class, intent).setup().get();
        // Waits up to about four seconds for a camp status, then idles once more so the views bind
        // it.
        for (int i = 0; i < 200 && page.viewModel.getCampStatusLiveData().getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(page.viewModel.getCampStatusLiveData().getValue().isSuccess());
        // The switcher shows the name of camp 6, not the first camp in the list, and is visible
        // with two camps present.
        assertEquals("二期", page.binding.campSwitcherButton.getText().toString());
        assertEquals(View.VISIBLE, page.binding.campSwitcher.getVisibility());
        List<View> levels = new ArrayList<>();
        clickables(page.binding.levelPath, levels);
        Intent opened = null;
        // Clicking stops at the first view that starts an activity, whichever clickable on the
        // path that turns out to be.
        for (int i = 0; i < levels.size() && opened == null; i++) {
            levels.get(i).performClick();
            opened = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull(opened);
        // The level opens through the router, which holds the target URL in this extra. from is
        // read as any type and compared as text, so 22 passes whether stored as a number or a
        // string.
        assertEquals("/xingce/exercise/88", opened.getStringExtra("com.vallenix.android.router.url"));
        assertEquals("22", String.valueOf(opened.getExtras().get("from")));
    }
}
