/*
 * Robolectric test of the coupon picker against a local API server per class that records each
 * request's path, query and body. The test opens the picker by route with a request order for
 * product 31 and a request code. It waits until two coupon rows are laid out, checks the second
 * row's title and the order id in the request, then taps that row. The tap must finish the picker
 * with RESULT_OK and the chosen `Coupon` as a serializable extra.
 */
package com.vallenix.android.module.pay.couponlist;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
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
 * The coupon picker of a pay page asks the server for the order's usable coupons and hands the tapped one back to
 * the pay page.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCouponGroupActivityTest {
    private static LocalApiServer server;
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Only the coupons path with available=true gets the two coupons. Every other request,
        // including any unavailable-coupon query, gets an empty list.
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path + "?" + query + " " + body);
            }
            return path.endsWith("/gwy/v3/orders/coupons") && query.contains("available=true")
                    ? "{\"code\":1,\"data\":{\"datas\":[{\"couponId\":\"c-1\",\"couponTemplate\":{\"title\":\"Ten off\"}},"
                    + "{\"couponId\":\"c-2\",\"couponTemplate\":{\"title\":\"Five off\"}}]}}"
                    : "{\"code\":1,\"data\":{\"datas\":[]}}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theTappedCouponGoesBackToThePayPage() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        // Privacy must be marked agreed before the post-privacy init, and both happen before
        // routing.
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Product product = new Product();
        product.setProductId(31);
        product.setPayPrice(100);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // `RequestOrder.create(product)` carries product id 31 into the request body, which the
        // assertion at the end of the wait looks for as `"id":31,`. A request code is given so the
        // picker can hand a result back.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/pay/coupons/select")
                .requestCode(630).param("requestOrder", RequestOrder.create(product)).param("kePrefix", "gwy").build()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        SelectCouponGroupActivity page = Robolectric.buildActivity(SelectCouponGroupActivity.class, intent).setup().get();
        // The list sits inside the view pager's current page, so it is looked up through that
        // pager.
        RecyclerView list = page.findViewById(R.id.view_pager).findViewById(R.id.list_view);
        // Polls up to 200 times with a 25 ms wait until both rows are laid out as children.
        for (int i = 0; i < 200 && (list.getChildCount() < 2); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals("Five off", ((TextView) list.getChildAt(1).findViewById(R.id.coupon_title)).getText().toString());
        synchronized (requests) {
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("available=true") && r.contains("\"id\":31,")));
        }

        list.getChildAt(1).performClick();
        ShadowActivity shadow = shadowOf(page);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result extra is keyed by the `Coupon` class name, and child 1 is coupon "c-2".
        assertEquals("c-2", ((Coupon) shadow.getResultIntent().getSerializableExtra(Coupon.class.getName())).getCouponId());
    }
}
