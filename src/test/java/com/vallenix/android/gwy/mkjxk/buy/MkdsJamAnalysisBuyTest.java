/*
 * Tests the jam analysis buy page reached by the /mkds/jamAnalysis/buy route with a course and a
 * source. The local server answers the sale center and the user's analyses and returns code 0 for
 * anything else. The test waits for the guides' pager adapter and reads the pay URL that a guide
 * fragment carries. It routes that URL to the pay page and checks the course and source arrive
 * there. It then loads the history entry on an io thread and selects its item to start the
 * analysis page.
 */
package com.vallenix.android.gwy.mkjxk.buy;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.business.salecenter.SaleCentersActivity;
import com.vallenix.android.gwy.mkjxk.data.JamAnalysis;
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

import io.reactivex.schedulers.Schedulers;
import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jam analysis sale page: the prime-jam-analysis sale center's guides buy through the analysis pay page with the
 * course and source, the user's analyses are its history and one picked opens that analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class MkdsJamAnalysisBuyTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Sale center 0 has one guide, id 8, titled 诊断, which becomes the first pager page.
            if (path.endsWith("/android/primejamanalysis/v3/sale_centers/0")) {
                return "{\"code\":1,\"data\":{\"id\":4,\"saleGuides\":[{\"id\":8,\"title\":\"诊断\"}]}}";
            } else if (path.endsWith("/jam_analysis/xingce/user_jam_analyses")) {
                return "{\"code\":1,\"data\":[{\"id\":12,\"title\":\"第一次诊断\"}]}";
            }
            // Any other path gets a failed reply with code 0.
            return "{\"code\":0,\"msg\":\"none here\"}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void guidesBuyThroughTheAnalysisPayPageAndHistoryOpensAnAnalysis() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // tiCourse and source go in as route params, and both have to come back out in the guide's
        // pay URL.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/mkds/jamAnalysis/buy").param("tiCourse", "xingce").param("source", "report").build()));
        MkdsJamAnalysisContentsSetActivity page = Robolectric.buildActivity(MkdsJamAnalysisContentsSetActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The adapter is set once the sale center reply is applied. Polls at 25 ms, about five
        // seconds at most.
        for (int i = 0; i < 200 && page.viewPager.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        SaleCentersActivity.CenterPagerAdapter guides = (SaleCentersActivity.CenterPagerAdapter) page.viewPager.getAdapter();
        assertEquals("诊断", guides.getPageTitle(0));
        String payUrl = guides.getItem(0).getArguments().getString("payUrl");
        // The pay URL keeps the params in the order given, tiCourse then source.
        assertEquals("/mkds/jamAnalysis/pay?tiCourse=xingce&source=report", payUrl);
        assertTrue(Router.getInstance().open(page, payUrl));
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(MkdsJamAnalysisBuyContentSetActivity.class.getName(), pay.getComponent().getClassName());
        // The pay page is only created, which is enough for it to take tiCourse and source from
        // its intent.
        MkdsJamAnalysisBuyContentSetActivity payPage = Robolectric.buildActivity(MkdsJamAnalysisBuyContentSetActivity.class, pay)
                .create().get();
        assertEquals("xingce", payPage.tiCourse);
        assertEquals("report", payPage.source);

        List<List<JamAnalysis>> history = new ArrayList<>();
        // loadHistory is subscribed on an io thread and each emitted list is added; the loop below
        // waits for the first one.
        page.getHistoryEntry().loadHistory().subscribeOn(Schedulers.io()).subscribe(history::add);
        for (int i = 0; i < 200 && history.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // An analysis is labelled by its title.
        assertEquals("第一次诊断", page.getHistoryEntry().getLabel(history.get(0).get(0)));
        page.getHistoryEntry().onSelected(page, history.get(0).get(0));
        Intent analysis = shadowOf(page).getNextStartedActivity();
        // Selecting the analysis starts an activity whose jamAnalysisId extra is 12, read through
        // get and String.valueOf so its stored type doesn't matter.
        assertEquals("12", String.valueOf(analysis.getExtras().get("jamAnalysisId")));
    }
}
