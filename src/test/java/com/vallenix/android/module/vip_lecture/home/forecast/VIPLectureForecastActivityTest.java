/*
 * Drives the VIP lecture forecast page end to end under Robolectric, against a local API server
 * that answers lecture 21's forecast path with two weekly entries and an empty JSON object for
 * every other path. The single test records consent, initialises the application, opens the route
 * from a plain host activity, then builds the page from the intent the host was asked to start. It
 * polls the main looper until the list has an adapter, then checks the bar count, the second bar's
 * date label and, after a click, its score. The server is shared by the class and stopped once
 * after all tests.
 */
package com.vallenix.android.module.vip_lecture.home.forecast;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.text.SimpleDateFormat;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forecast page opened by its route shows one bar a week answered; a tap on a bar shows its score. */
@RunWith(RobolectricTestRunner.class)
public class VIPLectureForecastActivityTest {
    /**
     * Shared by every test of the class; started once before them and stopped once after them.
     */
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Matched by suffix, so any prefix before the path still hits this branch. The two
            // timestamps lie 604800000 ms apart, exactly seven days, so they are two consecutive
            // weeks.
            if (path.endsWith("/android/vip_lecture/lectures/21/forecast")) {
                return "{\"code\":1,\"data\":{\"weeklyForecasts\":[{\"currentTime\":1700000000000,\"forecastScore\":61.5},"
                        + "{\"currentTime\":1700604800000,\"forecastScore\":72}]}}";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsOneBarAWeek() throws Exception {
        // Consent is recorded first and initialisation follows it, the order the init method's
        // name requires.
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The router only records a start request on the host; the page itself is built from that
        // intent on the next line.
        assertTrue(Router.getInstance().open(host, "/vip_lecture/forecast/21"));
        Activity page = Robolectric.buildActivity(VIPLectureForecastActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = page.findViewById(R.id.forecast_list);
        // Up to 200 rounds 20 ms apart, about four seconds, draining the main looper each round so
        // the response callback can set the adapter; the loop stops as soon as it is set.
        for (int i = 0; i < 200 && (list == null || list.getAdapter() == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Creates and binds a holder directly, with view type 0 and position 1 (the second week),
        // so no layout pass is needed.
        RecyclerView.ViewHolder bar = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(bar, 1);
        // The expected label is computed from the second timestamp in the JVM's default time zone
        // rather than hard-coded, because the calendar day of that instant depends on the zone.
        assertEquals(new SimpleDateFormat("MM/dd").format(1700604800000L),
                ((TextView) bar.itemView.findViewById(R.id.date)).getText().toString());
        // The click changes the bar's state, and binding position 1 again redraws the holder with
        // it. The score arrived as the integer 72 and must show with no decimal part.
        bar.itemView.performClick();
        list.getAdapter().bindViewHolder(bar, 1);
        assertEquals("72", ((TextView) bar.itemView.findViewById(R.id.forecast_score)).getText().toString());
    }
}
