package com.vallenix.android.ke.detail;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.pay.huabei.PayActivity;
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

import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lecture's detail page: the lecture for sale fills the header and tabs; buy, with no customer service, opens pay. */
@RunWith(RobolectricTestRunner.class)
public class LectureDetailActivityTest {
    private static LocalApiServer server;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/gwy/v3/lectures/7/detail_for_sale")) {
                return "{\"code\":1,\"data\":{\"id\":7,\"title\":\"行测系统班\",\"price\":99.0,\"payPrice\":99.0,"
                        + "\"hasComments\":true,\"canAudition\":false,\"episodes\":[{\"id\":70,\"title\":\"第一讲\"}]}}";
            }
            return "{\"code\":1,\"data\":{}}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void lectureShowsThenBuyOpensPay() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/gwy/lecture/detail/7"));
        LectureDetailActivity page = Robolectric.buildActivity(LectureDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> page.get().getSpuDetail().getValue() != null);
        ShadowLooper.idleMainLooper();
        assertEquals(4, page.detailLoader.detailView.tabLayout.getTabCount());
        assertEquals("行测系统班", ((TextView) page.findViewById(R.id.title)).getText().toString());

        page.findViewById(R.id.buy_container).findViewById(R.id.buy).performClick();
        Intent pay = null;
        for (int i = 0; i < 200 && pay == null; i++) {
            ShadowLooper.idleMainLooper();
            pay = shadowOf(page).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(pay);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
    }
}
