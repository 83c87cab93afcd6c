/*
 * Opens the membership pay screen through the router and follows it from loading to placing an
 * order. A local server records every request as path, query and body. The test waits on the view
 * model's discount info, taps the pay bar, and then searches the recorded requests for the calls
 * the page must have made. The Alipay call returns a signed order string, but the page then shows
 * a toast about the app, and it stays open.
 */
package com.vallenix.android.module.vip.pay.huabei;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.uni.UniApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LocalApiServer;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.VipMemberManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The membership pay page: the member type's sale center and its products load, the recommended product is chosen
 * and priced, and the pay bar sends its order by Alipay, whose stand-in leaves it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private static LocalApiServer server;
    /**
     * Each request the server sees, as path, optional ?query and optional space and body. The
     * server thread appends while the test thread reads, so both lock on the list itself.
     */
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path + (query == null ? "" : "?" + query) + (body == null ? "" : " " + body));
            }
            // The sale centre lists two products, and only Year, productId 41, carries recommend;
            // the pre-order price 198 matches it.
            return path.endsWith("/member_centers/detail") ? "{\"code\":1,\"data\":{\"memberType\":2,\"title\":\"行测\",\"memberSaleCenterId\":3}}"
                    : path.endsWith("/member_centers/sale_center") ? "{\"code\":1,\"data\":[{\"id\":1,\"title\":\"Plans\",\"contents\":["
                    + "{\"productId\":40,\"title\":\"Month\",\"price\":30,\"payPrice\":30},"
                    + "{\"productId\":41,\"title\":\"Year\",\"price\":198,\"payPrice\":198,\"recommend\":true}]}]}"
                    : path.endsWith("/member/members/info") ? "{\"code\":1,\"data\":[{\"memberType\":2,\"memberName\":\"行测\"}]}"
                    : path.endsWith("/member/members/status") ? "{\"code\":1,\"data\":{\"2\":{\"memberType\":2,\"member\":false}}}"
                    : path.endsWith("/v3/orders/pre_best") || path.endsWith("/v3/orders/pre") ? "{\"code\":1,\"data\":{\"totalFee\":198,\"payFee\":198,\"tradeChannels\":[{\"channel\":\"1\",\"name\":\"支付宝\"}]}}"
                    : path.endsWith("/v3/orders/uni") ? "{\"code\":1,\"data\":{\"id\":42}}"
                    : path.endsWith("/v3/pay/alipay/mobile_v2") ? "{\"code\":1,\"data\":\"signed-order\"}"
                    : null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clears the process-wide member name cache so that later test classes load their own
        // names.
        VipMemberManager.getInstance().memberInfoCache = null;
    }

    /**
     * Runs main-looper work and sleeps 25 ms, up to 200 times, and returns early once done holds.
     * It never fails itself, so a timeout surfaces at the next assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /**
     * A substring match over every recorded request, so part can be a path, a query or a piece of
     * the JSON body.
     */
    private static boolean sent(String part) {
        synchronized (requests) {
            return requests.stream().anyMatch(r -> r.contains(part));
        }
    }

    @Test
    public void theRecommendedPlanIsPaidByAlipay() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        // The member names are cached once per process; this test's server names its own, and the
        // cache is cleared again when the server stops.
        VipMemberManager.getInstance().memberInfoCache = null;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/member/pay")
                .param("memberType", 2).param("fb_source", "episode_list").build()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        PayActivity page = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        await(() -> page.viewModel.getDiscountInfo().getValue() != null);
        // The bar title is the member centre detail's title with a suffix added by the page.
        assertEquals("行测会员", page.titleBar.titleView.getText().toString());
        // The memberSaleCenterId 3 from the member centre detail must come back as the sale centre
        // request's query, which shows the two calls are chained.
        assertTrue(requests.toString(), sent("/member_centers/sale_center?member_sale_center_id=3"));

        page.payBar.findViewById(R.id.pay_bar_btn).performClick();
        // The toast appears only after the order and Alipay signing requests have answered, so
        // waiting on it covers the whole pay path.
        await(() -> "请先安装支付宝应用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先安装支付宝应用", ShadowToast.getTextOfLatestToast());
        // The fb_source given to the route, episode_list, is forwarded as the order request's
        // query.
        assertTrue(requests.toString(), sent("/v3/orders/uni?fb_source=episode_list"));
        // The order body names product 41, the recommended one, not 40, which is listed first.
        assertTrue(requests.toString(), sent("\"id\":41,"));
        // The failed hand-off to Alipay leaves the page open.
        assertFalse(page.isFinishing());
    }
}
