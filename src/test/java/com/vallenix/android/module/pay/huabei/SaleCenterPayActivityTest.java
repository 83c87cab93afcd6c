/*
 * Robolectric test of the sale center pay page against a local API server per class that logs each
 * request path and body. The page is opened by route with product 31. The test waits until the
 * unpaid-order check has run and the price from the server is shown. It then taps the pay button
 * and waits for the pay request. A short grace period lets any extra request arrive before it
 * checks that exactly one order was created and the page is still open.
 */
package com.vallenix.android.module.pay.huabei;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.data.Product;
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
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sale center pay page: the product is priced with the server's best coupon, no unpaid order is waiting, and the
 * pay bar sends one order for it, paid by Alipay, whose stand-in leaves it unpaid with the page still open.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleCenterPayActivityTest {
    private static LocalApiServer server;
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path + (body == null ? "" : " " + body));
            }
            // Both pricing paths return a total fee of 100 and a pay fee of 80. The unpaid-order
            // check says to create a new order, order creation returns id 42, and the pay call
            // returns a signed string; any other path gets null.
            return path.endsWith("/v3/orders/pre_best") || path.endsWith("/v3/orders/pre") ? "{\"code\":1,\"data\":{\"totalFee\":100,\"payFee\":80,\"tradeChannels\":[{\"channel\":\"1\"},{\"channel\":\"2\"}]}}"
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
     * Polls up to 200 times with a 25 ms wait and returns quietly on timeout, leaving failure to
     * the assertions that follow.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /**
     * Counts logged requests containing `part`, locking on the list because the server thread adds
     * to it concurrently.
     */
    private static long count(String part) {
        synchronized (requests) {
            return requests.stream().filter(r -> r.contains(part)).count();
        }
    }

    @Test
    public void thePayBarSendsOneOrderForTheProduct() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Product product = new Product();
        product.setProductId(31);
        product.setTitle("Essay course");
        product.setPrice(100);
        product.setPayPrice(100);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/sale/center/pay")
                .param("product", product).build()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        SaleCenterPayActivity page = Robolectric.buildActivity(SaleCenterPayActivity.class, intent).setup().get();
        TextView money = page.findViewById(R.id.pay_product_money);
        // Waits for both steps, because the price can show before the unpaid-order check runs. The
        // "¥80" text comes from the server's pay fee of 80, not the product's 100.
        await(() -> count("/unpaid_order") > 0 && "¥80".equals(money.getText().toString()));
        assertEquals("Essay course", ((TextView) page.findViewById(R.id.pay_product_name)).getText().toString());
        assertEquals("¥80", money.getText().toString());

        page.findViewById(R.id.pay_bar).findViewById(R.id.pay_bar_btn).performClick();
        await(() -> count("/v3/pay/alipay/mobile_v2") > 0);
        // After the pay request arrives, the extra sleep and idle give any duplicate order request
        // time to be logged before the count of one is checked.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        synchronized (requests) {
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/v3/orders/uni") && r.contains("\"id\":31,")));
        }
        assertEquals(requests.toString(), 1, count("/v3/orders/uni"));
        // The pay call's reply does not complete payment, so the page must stay open.
        assertFalse(page.isFinishing());
    }
}
