package com.vallenix.android.training_camp.summary;

import android.app.Activity;
import android.content.Intent;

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

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A hell level's summary, opened through the Router, asks the hell report, not the ordinary one.
 */
@RunWith(RobolectricTestRunner.class)
public class CampSummaryActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/android/xingce/extreme/hell/9/77/report")) {
                return "{\"name\":\"地狱关卡第三关\",\"productId\":9,\"exerciseId\":77}";
            } else if (path.endsWith("/android/xingce/extreme/9/77/report")) {
                return "{\"name\":\"普通关卡\",\"productId\":9,\"exerciseId\":77}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void hellSummaryShowsTheHellReport() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/xingce/trainingCamp/hell/summary/9/77"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        CampSummaryActivity page = Robolectric.buildActivity(CampSummaryActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && page.adapter == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(1, page.summaryType);
        assertEquals("地狱关卡第三关", page.binding.titleBar.titleView.getText().toString());
    }
}
