/*
 * Routes a Product to the study-room pay page and follows the order requests the page sends to a
 * local API server, which logs every call as path plus body. Once the page has its discount info
 * and has sent the unpaid-order check, a click on the pay button creates order 42 and asks for an
 * Alipay signing. The status answer "0" then leaves the page running with no result set. The
 * request list, read through asked(), is the only state the test shares with the server thread.
 */
package com.vallenix.android.module.studyroom.pay;

import android.app.Activity;
import android.widget.TextView;

import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.business.pay.R;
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

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The study-room pay page: the product shows, an order is created for it and paid through the pay stand-in, whose
 * unpaid answer leaves the page open without telling the order list that it was paid.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyRoomPayActivityTest {
    private static LocalApiServer server;
    /**
     * A synchronized list because the server thread appends while the test reads; streaming over
     * it still needs the explicit locks taken in asked() and below.
     */
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            // Every request is logged before matching, even those answered with null, so the
            // assertion message lists everything the page asked for.
            requests.add(path + " " + body);
            if (path.endsWith("/v3/orders/unpaid_order")) {
                return "{\"code\":1,\"data\":{\"createNew\":true}}";
            } else if (path.endsWith("/v3/orders/pre_best") || path.endsWith("/v3/orders/pre")) {
                // Both pre paths answer the same fee, 99, equal to the product's payPrice, so the
                // amount agrees whichever one the page calls.
                return "{\"code\":1,\"data\":{\"payFee\":99}}";
            } else if (path.endsWith("/v3/orders/uni")) {
                return "{\"code\":1,\"data\":{\"id\":42}}";
            } else if (path.endsWith("/v3/pay/alipay/mobile_v2")) {
                return "{\"code\":1,\"data\":\"signed-order\"}";
            } else if (path.endsWith("/v3/orders/42/status")) {
                // 42 is the id answered by /v3/orders/uni, so only the order this page created
                // gets a status answer.
                return "{\"code\":1,\"data\":\"0\"}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Matches the path followed by a space, so "/v3/orders/pre" does not match a
     * "/v3/orders/pre_best" entry. The lock is taken because iterating a synchronized list is not
     * guarded by the list itself.
     */
    private static boolean asked(String path) {
        synchronized (requests) {
            return requests.stream().anyMatch(r -> r.contains(path + " "));
        }
    }

    @Test
    public void theProductIsOrderedAndTheUnpaidAnswerLeavesThePageOpen() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Product product = new Product();
        product.productId = 5;
        product.title = "Ten visits";
        product.payPrice = 99;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/studyroom/pay").param("product", product).build()));
        StudyRoomPayActivity page = Robolectric.buildActivity(StudyRoomPayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits until the view model holds discount info and the unpaid-order check has been sent,
        // for at most 200 rounds of 25 ms.
        for (int i = 0; i < 200 && (page.payViewModel.getDiscountInfoLiveData().getValue() == null || !asked("/v3/orders/unpaid_order")); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals("Ten visits", ((TextView) page.findViewById(R.id.pay_product_name)).getText().toString());
        assertTrue(asked("/v3/orders/unpaid_order"));

        // The pay button is looked up inside the pay bar view.
        page.findViewById(R.id.pay_bar).findViewById(R.id.pay_bar_btn).performClick();
        for (int i = 0; i < 200 && !asked("/v3/pay/alipay/mobile_v2"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Once the signing request is seen, twenty more rounds give the status reply time to reach
        // the page before its state is checked.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        synchronized (requests) {
            // The order body must carry product id 5 and the fee, written as 99.0 rather than 99;
            // the whole log is the failure message.
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/v3/orders/uni {")
                    && r.contains("\"id\":5") && r.contains("\"payFee\":99.0")));
        }
        assertTrue(asked("/v3/pay/alipay/mobile_v2"));
        // Not finishing, together with RESULT_CANCELED, shows the unpaid status closed nothing and
        // set no paid result for the caller.
        assertFalse(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }
}
