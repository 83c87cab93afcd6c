/*
 * Walks the training-camp pay page from order creation to a paid result against a local API server
 * that logs every request as its path plus body. count and await read that shared log under its
 * lock: await polls until some request contains a fragment, then waits a fixed time more for the
 * answer to be handled. The test opens the page through the router with a product, waits for the
 * unpaid-order check and the discount info, clicks pay, and checks the order body and that nothing
 * else happened. It then calls the pay callback's success directly and looks for the camp-home
 * launch and the RESULT_OK finish.
 */
package com.vallenix.android.training_camp.buy;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.training_camp.home.TrainingCampHomeActivity;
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
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The training camp pay page sends the camp's order and, paid by the stand-in, stays open unpaid; a paid order
 * opens the camp home of the course and closes the page with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class CampPayActivityTest {
    private static LocalApiServer server;
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                // Logs every request, including ones answered with null, so await can wait on any
                // path.
                requests.add(path + (body == null ? "" : " " + body));
            }
            // Both pre-order paths share one answer priced at 100. The unpaid-order check answers
            // createNew true, order creation returns id 42, and the signing call returns a string.
            return path.endsWith("/v3/orders/pre_best") || path.endsWith("/v3/orders/pre") ? "{\"code\":1,\"data\":{\"totalFee\":100,\"payFee\":100,\"tradeChannels\":[{\"channel\":\"1\"}]}}"
                    : path.endsWith("/v3/orders/unpaid_order") ? "{\"code\":1,\"data\":{\"createNew\":true}}"
                    : path.endsWith("/v3/orders/uni") ? "{\"code\":1,\"data\":{\"id\":42}}"
                    : path.endsWith("/v3/pay/alipay/mobile_v2") ? "{\"code\":1,\"data\":\"signed-order\"}"
                    : null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Counts logged requests containing the fragment, holding the lock for the whole stream so the
     * server thread cannot add mid-count.
     */
    static long count(String part) {
        synchronized (requests) {
            return requests.stream().filter(r -> r.contains(part)).count();
        }
    }

    static void await(String part) throws InterruptedException {
        for (int i = 0; i < 200 && count(part) == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Seeing the request only proves it was sent; the extra 300 ms and the idle let its
        // response reach the main thread.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void unpaidStaysOpenAndPaidOpensTheCampHome() throws Exception {
        // Agreement is recorded before initAfterPrivacy is called on the test application.
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Product product = new Product();
        product.setProductId(77);
        product.setTitle("特训营");
        product.setPrice(100);
        product.setPayPrice(100);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The product goes in as a route parameter object, not in a URL, and its id 77 is what the
        // order body is checked for.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/trainingCamp/pay")
                .param("tiCourse", "xingce").param("product", product).build()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        CampPayActivity page = Robolectric.buildActivity(CampPayActivity.class, intent).setup().get();
        await("/unpaid_order");
        // Pay is clicked only after the discount info has arrived, so the order is built from the
        // priced answer.
        for (int i = 0; i < 200 && page.payViewModel.getDiscountInfoLiveData().getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        page.findViewById(R.id.pay_bar).findViewById(R.id.pay_bar_btn).performClick();
        await("/v3/pay/alipay/mobile_v2");
        synchronized (requests) {
            // The created order must carry product id 77; the trailing comma keeps a longer number
            // such as 770 from matching. All requests are printed on failure.
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/v3/orders/uni") && r.contains("\"id\":77,")));
        }
        // After signing, the page stays open and starts no new screen while the payment has no
        // outcome.
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());

        // Calls the pay presenter's success callback directly with a trade id.
        page.payViewModel.payPresenter.callback.onPaySuccess("trade-1");
        Intent home;
        // Drains started intents until the camp home appears, skipping any launches before it. If
        // the intents run out, home is null and the assertion below fails.
        do {
            home = shadowOf(page).getNextStartedActivity();
        } while (home != null && !TrainingCampHomeActivity.class.getName().equals(home.getComponent().getClassName()));
        assertNotNull(home);
        assertEquals("xingce", home.getStringExtra("coursePrefix"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }
}
