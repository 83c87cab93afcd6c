/*
 * Exercises the practice-class sale page through a local fake server shared by the whole class.
 * The server answers the sale center, pages the user's classes by start offset and returns an
 * error body for any other path. The test marks privacy agreed, initialises the application and
 * routes to the buy page with a course. It then polls until the guide pager has its adapter and
 * checks the guide titles and the pay URL. Last it subscribes to the history loader and checks
 * that both pages are fetched and joined.
 */
package com.vallenix.android.module.shuatiban.buy;

import android.app.Activity;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.shuatiban.common.ShuatiItem;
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
import java.util.Collections;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The practice-class sale page: the prime-shuati sale center's guides, each buying through the class's pay page with
 * the course, and the history of the user's classes fetched page by page.
 */
@RunWith(RobolectricTestRunner.class)
public class STBSaleCentersActivityTest {
    private static LocalApiServer server;
    /**
     * A synchronized list, because the server thread appends queries while the test thread reads
     * them.
     */
    private static final List<String> historyQueries = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/android/primeshuati/v3/sale_centers/0")) {
                return "{\"code\":1,\"data\":{\"id\":4,\"saleGuides\":[{\"id\":8,\"title\":\"Logic\"},{\"id\":9,\"title\":\"Data\"}]}}";
            } else if (path.endsWith("/xingce/prime_shuati/user_prime_shuatis")) {
                historyQueries.add(query);
                StringBuilder items = new StringBuilder();
                // The first page (start=0) returns 10 classes and any later page returns 2; total
                // is 12 either way.
                int count = query.contains("start=0") ? 10 : 2;
                for (int i = 0; i < count; i++) {
                    items.append(i == 0 ? "" : ",").append("{\"id\":").append(i).append(",\"primeShuati\":{\"title\":\"C\"}}");
                }
                return "{\"code\":1,\"total\":12,\"data\":[" + items + "]}";
            }
            // Every other path gets a body with code 0.
            return "{\"code\":0,\"msg\":\"none here\"}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void guidesBuyThroughTheClassPayPageAndTheHistoryIsPaged() throws Exception {
        // Marked and initialised before any page is built, so that the application setup runs with
        // privacy already agreed.
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/shuatiban/buy").param("tiCourse", "xingce").build()));
        STBSaleCentersActivity page = Robolectric.buildActivity(STBSaleCentersActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Polls up to 200 times with 25 ms sleeps, idling the main looper, until the pager's
        // adapter is set from the sale center answer.
        for (int i = 0; i < 200 && page.viewPager.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        SaleCentersActivity.CenterPagerAdapter guides = (SaleCentersActivity.CenterPagerAdapter) page.viewPager.getAdapter();
        assertEquals(2, guides.getCount());
        assertEquals("Data", guides.getPageTitle(1));
        // The first guide's fragment gets the pay route with the course passed on as
        // tiCourse=xingce.
        assertEquals("/shuatiban/pay?tiCourse=xingce", guides.getItem(0).getArguments().getString("payUrl"));

        List<List<ShuatiItem>> history = new ArrayList<>();
        // The history is loaded on the io scheduler, and the test thread polls for the first list
        // emitted.
        page.getHistoryEntry().loadHistory().subscribeOn(Schedulers.io()).subscribe(history::add);
        for (int i = 0; i < 200 && history.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // One list of 12 should come from two requests: 10 from the first page and 2 from the
        // second.
        assertEquals(12, history.get(0).size());
        assertEquals(2, historyQueries.size());
        // The second request starts at 10, the number of items the first page returned.
        assertTrue(historyQueries.toString(), historyQueries.get(1).contains("start=10"));
    }
}
