/*
 * Tests the lecture detail page and the pay page it leads to, against a stub that records every
 * request and serves the product, order pre-check, order creation and the lecture for sale. The
 * detail is opened by a route whose query carries fb_source; after buy, the test polls for the
 * started pay intent, builds the pay page from it and waits for the product title. Clicking pay
 * must create an order whose query carries the same source.
 */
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A lecture's detail page: the lecture for sale fills the header and tabs; buy, with no customer service, opens pay,
 * which shows the lecture's title and price and sends its order with the detail page's source.
 */
@RunWith(RobolectricTestRunner.class)
public class LectureDetailActivityTest {
    private static LocalApiServer server;
    /**
     * A synchronized list because the stub adds from its own thread.
     */
    static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            requests.add(path + "?" + query);
            // The pay page reads this product: its title and a payPrice of 980.
            if (path.endsWith("/gwy/v3/products/7")) {
                return "{\"code\":1,\"data\":{\"productId\":7,\"title\":\"2027国考行测系统班\",\"price\":1280,\"payPrice\":980}}";
            } else if (path.endsWith("/v3/orders/pre_best") || path.endsWith("/v3/orders/pre")) {
                return "{\"code\":1,\"data\":{\"totalFee\":980,\"payFee\":930,\"tradeChannels\":[{\"channel\":\"1\"}]}}";
            } else if (path.endsWith("/v3/orders/uni")) {
                return "{\"code\":1,\"data\":{\"id\":42}}";
            } else if (path.endsWith("/gwy/v3/lectures/7/detail_for_sale")) {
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
    public void lectureShowsThenBuyOpensPayWithItsSource() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // fb_source=banner is carried on to the order request later.
        assertTrue(Router.getInstance().open(host, "/gwy/lecture/detail/7?fb_source=banner"));
        LectureDetailActivity page = Robolectric.buildActivity(LectureDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> page.get().getSpuDetail().getValue() != null);
        // One more idle lets the views observing the new value render before the checks.
        ShadowLooper.idleMainLooper();
        // The loaded lecture gives the detail view four tabs.
        assertEquals(4, page.detailLoader.detailView.tabLayout.getTabCount());
        assertEquals("行测系统班", ((TextView) page.findViewById(R.id.title)).getText().toString());

        page.findViewById(R.id.buy_container).findViewById(R.id.buy).performClick();
        Intent pay = null;
        // The pay page starts only after the detail's own calls complete, so the started intent is
        // polled for.
        for (int i = 0; i < 200 && pay == null; i++) {
            ShadowLooper.idleMainLooper();
            pay = shadowOf(page).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(pay);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        PayActivity order = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        TextView title = order.findViewById(R.id.product_title);
        await(() -> title != null && title.getText().length() > 0);
        assertEquals("2027国考行测系统班", title.getText().toString());
        // The price shown is the product's payPrice of 980, not the lecture's 99.
        assertEquals("¥980", ((TextView) order.findViewById(R.id.product_price)).getText().toString());
        order.findViewById(R.id.pay_bar).findViewById(R.id.pay_bar_btn).performClick();
        await(() -> requests.stream().anyMatch(r -> r.contains("/v3/orders/uni?")));
        // The exact order request must carry the detail route's fb_source.
        assertTrue(requests.toString(), requests.contains("/ke.example/android/gwy/v3/orders/uni?fb_source=banner"));
    }
}
