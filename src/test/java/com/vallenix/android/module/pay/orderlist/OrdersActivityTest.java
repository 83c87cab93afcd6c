/*
 * Opens the orders list through the router's "/pay/orders" route against a LocalApiServer that
 * serves two orders, 31 unpaid and 32 paid with two items, plus a cancel answer for order 31. The
 * test waits until both rows are bound, checks their text and the pay button's visibility, then
 * clicks pay on the unpaid row to read the detail route's extras. Clicking cancel must then
 * produce the cancel call and a second list request. The requests list stores each path with its
 * query so listRequests can count list fetches apart from the cancel call.
 */
package com.vallenix.android.module.pay.orderlist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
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

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The orders list: a page of the user's orders, an unpaid one offering pay (which opens its detail) and cancel (which
 * asks the server and loads the list again), a paid one neither.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersActivityTest {
    private static LocalApiServer server;
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // The expiry is one hour (3,600,000 ms) after class start, which keeps order 31 unexpired
        // for the whole test.
        long later = System.currentTimeMillis() + 3_600_000L;
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                // A query is joined with "?", so list requests carrying a query match
                // "/v3/user_orders?", while the cancel entry has no query appended; that is why
                // its endsWith check below holds.
                requests.add(path + (query == null ? "" : "?" + query));
            }
            return path.endsWith("/v3/user_orders") ? "{\"code\":1,\"data\":["
                    + "{\"id\":31,\"payFee\":99,\"status\":0,\"expiredTime\":" + later + ",\"items\":[{\"contentTitle\":\"Course A\"}]},"
                    + "{\"id\":32,\"payFee\":19.5,\"status\":1,\"items\":[{\"contentTitle\":\"Book B\"},{\"contentTitle\":\"Book C\"}]}]}"
                    : path.endsWith("/v3/user_orders/31/cancel") ? "{\"code\":1,\"data\":true}" : null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static long listRequests() {
        synchronized (requests) {
            // Counts only entries with "/v3/user_orders?", so the cancel path is never counted and
            // a list request sent without a query would not be counted either.
            return requests.stream().filter(r -> r.contains("/v3/user_orders?")).count();
        }
    }

    @Test
    public void unpaidOrderPaysOrCancels() throws Exception {
        // Privacy is marked agreed and the post-privacy init runs before the router is used.
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/pay/orders").build()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        OrdersActivity page = Robolectric.buildActivity(OrdersActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.list_view);
        // Stops once the adapter is set and at least two rows are laid out, or after 200 rounds of
        // 25 ms.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getChildCount() < 2); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        View unpaid = list.getChildAt(0);
        View paid = list.getChildAt(1);
        assertEquals("订单编号：31", ((TextView) unpaid.findViewById(R.id.order_id)).getText().toString());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.pay).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.pay).getVisibility());
        assertEquals("共2件商品，实付款:", ((TextView) paid.findViewById(R.id.product_count)).getText().toString());
        // Exactly one list fetch so far, so the later count of 2 shows that cancel caused exactly
        // one more.
        assertEquals(1, listRequests());

        unpaid.findViewById(R.id.pay).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // The detail screen is reached through the router URL extra, with the order passed as JSON
        // text in "userOrder".
        assertEquals("/pay/orders/detail", next.getStringExtra("com.vallenix.android.router.url"));
        assertTrue(next.getStringExtra("userOrder"), next.getStringExtra("userOrder").contains("\"id\":31,"));

        unpaid.findViewById(R.id.cancel).performClick();
        // The reload comes asynchronously after the click, so the test polls until the second list
        // request arrives, up to 200 rounds of 25 ms.
        for (int i = 0; i < 200 && listRequests() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        synchronized (requests) {
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.endsWith("/v3/user_orders/31/cancel")));
        }
        assertEquals(2, listRequests());
    }
}
