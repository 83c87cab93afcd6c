/*
 * One class-wide local server records each request's path and body. It answers the purchase steps:
 * pre-order info with no entries, pricing for both pre and pre_best at 199 with one trade channel,
 * order creation with id 42, a signed pay string, and status "unpaid" for order 42. The first test
 * opens a sheet where product 1 is bought and product 2 is flagged. It checks that product 2 is
 * picked and that the bought one blocks paying. It then opens the pay page from product 2, waits
 * for the pre-order and the price, and taps pay. The order request must carry the product and fee,
 * and the page must stay open with no result set. The second test feeds the sheet an OK result
 * from the pay page and expects it to close with OK.
 */
package com.vallenix.android.module.vip_lecture;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.vallenix.android.bangong.R;
import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.vip_lecture.buy.VIPLectureBuyProductSelectActivity;
import com.vallenix.android.module.vip_lecture.buy.data.VIPLectureProductInfo;
import com.vallenix.android.module.vip_lecture.pay.VIPLecturePayActivity;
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
import java.util.Arrays;
import java.util.Collections;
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
 * VIP lecture buying: the product sheet picks the flagged product (a bought one cannot be paid), its pay button
 * opens the pay page, which pre-orders the product and shows its title and price; paying goes to the pay
 * service, which answers unpaid, so the page stays.
 */
@RunWith(RobolectricTestRunner.class)
public class VIPLectureBuyTest {
    private static LocalApiServer server;
    /**
     * A synchronized list, because the server thread appends while the test thread reads.
     */
    static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            requests.add(path + " " + body);
            if (path.endsWith("/orders/pre_info")) {
                return "{\"code\":1,\"data\":{\"preOrderInfos\":[]}}";
            } else if (path.endsWith("/orders/pre_best") || path.endsWith("/orders/pre")) {
                return "{\"code\":1,\"data\":{\"totalFee\":199,\"payFee\":199,\"tradeChannels\":[{\"channel\":\"1\",\"name\":\"支付宝\"}]}}";
            } else if (path.endsWith("/v3/orders/uni")) {
                return "{\"code\":1,\"data\":{\"id\":42}}";
            } else if (path.endsWith("/v3/pay/alipay/mobile_v2")) {
                return "{\"code\":1,\"data\":\"signed-order\"}";
            } else if (path.endsWith("/v3/orders/42/status")) {
                return "{\"code\":1,\"data\":\"unpaid\"}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 200 rounds of 20 ms and, unlike a plain wait, fails the test if the condition
     * still does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Every product is priced 199, the same figure the server's pricing reply uses, so the shown
     * price and the pay fee line up.
     */
    static VIPLectureProductInfo product(long id, String title, boolean bought, boolean selected) {
        VIPLectureProductInfo info = new VIPLectureProductInfo();
        info.productId = id;
        info.title = title;
        info.price = 199;
        info.hasBuy = bought;
        info.selected = selected;
        return info;
    }

    @Test
    public void selectedProductIsPreOrderedAndPaidUnpaid() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/vip_lecture/product/select")
                .param("contents", new ArrayList<>(Arrays.asList(product(1, "半年", true, false), product(2, "一年", false, true))))
                .param("saleTitle", "选择班次").build()));
        VIPLectureBuyProductSelectActivity sheet = Robolectric.buildActivity(VIPLectureBuyProductSelectActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Product 2 is second in the list but flagged selected, so it is the one picked when the
        // sheet opens.
        assertEquals(2, sheet.selectedProduct.getProductId());
        assertEquals("去支付", sheet.payView.getText().toString());
        // Picking the bought product disables the pay button and relabels it "已购买"; product 2 is
        // picked again before paying.
        sheet.selectProduct(sheet.contents.get(0));
        assertFalse(sheet.payView.isEnabled());
        assertEquals("已购买", sheet.payView.getText().toString());
        sheet.selectProduct(sheet.contents.get(1));

        sheet.payView.performClick();
        Intent payIntent = shadowOf(sheet).getNextStartedActivity();
        assertEquals(VIPLecturePayActivity.class.getName(), payIntent.getComponent().getClassName());
        VIPLecturePayActivity pay = Robolectric.buildActivity(VIPLecturePayActivity.class, payIntent).setup().get();
        await(() -> pay.payViewModel.preOrderInfo != null);
        // The pre-order request is expected to send product 2 with contentType 0 as the first
        // entry of its contents.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/gwy/v3/orders/pre_info {\"contents\":[{\"contentType\":0,\"id\":2,")));
        assertEquals("一年", ((TextView) pay.findViewById(R.id.product_title)).getText().toString());
        assertEquals("¥199", ((TextView) pay.findViewById(R.id.product_price)).getText().toString());

        // the order is priced before it is paid
        await(() -> pay.payViewModel.getDiscountInfoLiveData().getValue() != null);
        // payFee 199 comes from the pricing reply; the delta 0 asks for an exact match.
        assertEquals(199, pay.payViewModel.getDiscountInfoLiveData().getValue().payFee, 0);

        pay.findViewById(R.id.pay_bar).findViewById(R.id.pay_bar_btn).performClick();
        await(() -> requests.stream().anyMatch(r -> r.contains("/v3/pay/alipay/mobile_v2")));
        // The order creation body must carry product id 2 and the priced fee, written as 199.0.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/gwy/v3/orders/uni ")
                && r.contains("\"id\":2,") && r.contains("\"payFee\":199.0")));
        // Twenty more rounds of 20 ms let the order status request for 42 return "unpaid" before
        // the page's state is checked.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertFalse(pay.isFinishing());
        // RESULT_CANCELED is an activity's result code until one is set, so this confirms the page
        // reported no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }

    @Test
    public void aCompletedPaymentClosesTheSheetWithOk() throws Exception {
        PrivacyManager.markPrivacyAgreed();
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder().path("/vip_lecture/product/select")
                .param("contents", new ArrayList<>(Arrays.asList(product(2, "一年", false, true))))
                .param("saleTitle", "选择班次").build()));
        VIPLectureBuyProductSelectActivity sheet = Robolectric.buildActivity(VIPLectureBuyProductSelectActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        sheet.payView.performClick();
        Intent payIntent = shadowOf(sheet).getNextStartedActivity();
        // Advances the main looper one second of simulated time to show that starting the pay page
        // alone does not close the sheet.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(sheet.isFinishing());
        // Delivers the pay page's OK result to the sheet as if the payment had completed.
        shadowOf(sheet).receiveResult(payIntent, Activity.RESULT_OK, new Intent());
        assertTrue(sheet.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
    }
}
