/*
 * Routes to the lecture buy screen for the xingce course and checks that its tabs and first page
 * follow the content sets a local server answers. The server returns two sets only for the query
 * prefix=xingce, and an empty JSON object for anything else. The test then polls until two tabs
 * exist.
 */
package com.vallenix.android.module.vip_lecture.buy;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.vip_lecture.R;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lecture sales page opened by its route shows one tab per content set answered, the first set's title on its page. */
@RunWith(RobolectricTestRunner.class)
public class VIPLectureBuyActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // The course segment of the route, xingce, reaches the server as this prefix query;
            // any other query gets the empty object.
            if (path.endsWith("/android/vip_lecture/content_sets") && "prefix=xingce".equals(query)) {
                return "{\"code\":1,\"data\":{\"contentSets\":[{\"id\":1,\"title\":\"全科精训\",\"floorPrice\":1999,\"topPrice\":1999},"
                        + "{\"id\":2,\"title\":\"单科精训\",\"floorPrice\":999,\"topPrice\":1299}]}}";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsOneTabPerContentSet() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The route is given as a string, with the course as its first segment.
        assertTrue(Router.getInstance().open(host, "/xingce/vip_lecture/buy"));
        Activity page = Robolectric.buildActivity(VIPLectureBuyActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // tabs is found once before polling, and the loop waits up to about four seconds for both
        // sets to become tabs.
        for (int i = 0; i < 200 && (tabs == null || tabs.getTabCount() < 2); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(2, tabs.getTabCount());
        assertEquals("单科精训", tabs.getTabAt(1).getText().toString());
        // One more idle lets the first tab's page bind its title before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("全科精训", ((TextView) page.findViewById(R.id.content_set_title)).getText().toString());
    }
}
