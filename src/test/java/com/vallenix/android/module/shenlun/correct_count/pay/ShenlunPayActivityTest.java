/*
 * Opens the shenlun pay page through the Router, with the course and source given in the query. It
 * then follows the page from the product list to the order to the payment. A LocalApiServer for
 * each case logs every request path with its body. It answers the product list with two products
 * priced 12.5 and 30, creates order 77 and returns a signed order string for the Alipay call. The
 * case checks the summed total, lowers one product, confirms, then reads the logged order and
 * payment requests through request.
 */
package com.vallenix.android.module.shenlun.correct_count.pay;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.module.shenlun.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalApiServer;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The correction-count pay page lists the products of its course, sums them, orders the chosen ones and pays by Alipay. */
@RunWith(RobolectricTestRunner.class)
public class ShenlunPayActivityTest {
    private LocalApiServer server;
    /**
     * Guarded by its own monitor, because the server thread appends while the case reads.
     */
    private final List<String> requests = new ArrayList<>();

    @Before
    public void start() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                // A request without a body is logged as the bare path; otherwise the body follows
                // a space, so request can search the JSON as well.
                requests.add(path + (body == null || body.isEmpty() ? "" : " " + body));
            }
            if (path.endsWith("/android/shenlun/v3/products/correction")) {
                return "{\"code\":1,\"data\":[{\"productId\":31,\"payPrice\":12.5},{\"productId\":32,\"payPrice\":30}]}";
            }
            if (path.endsWith("/v3/orders/uni")) {
                return "{\"id\":77}";
            }
            if (path.endsWith("/pay/alipay/mobile_v2")) {
                return "{\"code\":1,\"data\":\"signed-order\"}";
            }
            return null;
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Returns the first logged request containing part, or null if there is none; it matches
     * bodies as well as paths.
     */
    private String request(String part) {
        synchronized (requests) {
            for (String r : requests) {
                if (r.contains(part)) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void productsAreSummedAndTheOrderIsPaidByAlipay() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, "/shenlun/pay?keCourse=shenlun&source=correct_count"));
        Intent intent = shadowOf(host).getNextStartedActivity();
        ShenlunPayActivity page = Robolectric.buildActivity(ShenlunPayActivity.class, intent).setup().get();
        // Waits until the product view holds its products and counts, which are set once the list
        // response arrives.
        await(() -> page.productView.getProductInfoAndCounts() != null);

        assertEquals(2, page.productView.contentContainer.getChildCount());
        TextView total = page.findViewById(R.id.total_price);
        // Both products start at quantity 1: 12.5 + 30 = 42.5.
        assertEquals("合计：￥42.5", total.getText().toString());

        // the second product taken down to none leaves the first in the total
        page.productView.contentContainer.getChildAt(1).findViewById(R.id.minus).performClick();
        assertEquals("合计：￥12.5", total.getText().toString());
        // Confirming creates the order and then requests the Alipay signing; the toast appears
        // once the payment step finds no Alipay app.
        page.findViewById(R.id.pay_confirm).performClick();
        await(() -> "请先安装支付宝应用".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        String order = request("/v3/orders/uni");
        assertTrue(order, order.contains("/android/shenlun/v3/orders/uni"));
        // Only product 31 is ordered, with quantity 1, and payFee equals the new total of 12.5.
        assertTrue(order, order.contains("\"id\":31,\"quantity\":1") && !order.contains("\"id\":32"));
        assertTrue(order, order.contains("\"payFee\":12.5"));
        // The payment request carries the created order's id 77 as a string.
        assertTrue(String.valueOf(requests), request("\"orderId\":\"77\"") != null);
        // the Alipay stand-in answers unpaid: the page stays
        assertEquals("请先安装支付宝应用", ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing());
    }
}
