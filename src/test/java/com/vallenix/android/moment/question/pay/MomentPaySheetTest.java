/*
 * Exercises the focus and question pay sheets against one local server shared by the whole class.
 * The server answers both product lists with two products, the uni order with order 42 and the
 * alipay path with a signed string. open marks privacy agreed, runs the app's post-privacy init,
 * routes to the sheet and waits until its pay handler enables paying. Each test then taps a button
 * in the keyboard watcher, checks the recorded requests and expects the page to still be open.
 */
package com.vallenix.android.moment.question.pay;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.module.account.privacy.PrivacyManager;
import com.vallenix.android.module.pay.activity.base_new.BasePayActivity;
import com.vallenix.android.moment.question.pay.focus.FocusPayActivity;
import com.vallenix.android.moment.question.pay.question.QuestionPayActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The moment pay sheets: the products load with the first recommended one chosen, and each pay button of the bar
 * sends the order for it (Alipay, whose stand-in answers unpaid, or WeChat) while the sheet stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentPaySheetTest {
    private static LocalApiServer server;
    /**
     * Static and shared by both tests, so earlier requests stay in the list. The checks only look
     * for text being present, never for counts.
     */
    private static final List<String> requests = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        String products = "{\"code\":1,\"data\":[{\"productId\":6,\"title\":\"7 days\",\"payPrice\":3},"
                + "{\"productId\":7,\"title\":\"30 days\",\"payPrice\":9.9,\"recommend\":true}]}";
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                // A null query or body is left out, not printed, so checks such as the replier
                // query below match the exact text.
                requests.add(path + (query == null ? "" : "?" + query) + (body == null ? "" : " " + body));
            }
            // Product 7 is the one flagged recommend, and the order is expected to carry it as id
            // 7.
            return path.endsWith("/qa/focus/products") || path.endsWith("/qa/question/products") ? products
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
     * Same polling as the other tests but with 25 ms sleeps: about 5 seconds at most, with no
     * failure on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    /**
     * True when any recorded request contains the text anywhere in its path, query or body.
     */
    private static boolean sent(String part) {
        synchronized (requests) {
            return requests.stream().anyMatch(r -> r.contains(part));
        }
    }

    private static <T extends BasePayActivity> T open(Class<T> screen, RouteRequest request) throws InterruptedException {
        PrivacyManager.markPrivacyAgreed();
        // Runs right after privacy is marked agreed, on every open and so once per test.
        UniApplication.initAfterPrivacy(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, request));
        Intent intent = shadowOf(host).getNextStartedActivity();
        T page = Robolectric.buildActivity(screen, intent).setup().get();
        // Returns once the handler reports paying enabled, after the product answer has been
        // handled.
        await(() -> page.payHandler.isPayEnabled());
        return page;
    }

    @Test
    public void focusSheetPaysTheChosenProductByAlipay() throws Exception {
        FocusPayActivity page = open(FocusPayActivity.class,
                new RouteRequest.RouteRequestBuilder().path("/moment/focus/pay").param("bizContext", "q-15").build());
        assertTrue(page.payHandler.isPayReady());
        // The confirm view sends the order for the chosen product. The toast asking to install the
        // payment app is the last step the test waits for.
        page.keyboardWatcher.confirmView.performClick();
        await(() -> "请先安装支付宝应用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先安装支付宝应用", ShadowToast.getTextOfLatestToast());
        assertTrue(requests.toString(), sent("/v3/orders/uni"));
        // The trailing comma pins the id to exactly 7, so an id such as 70 would not match.
        assertTrue(requests.toString(), sent("\"id\":7,"));
        assertTrue(requests.toString(), sent("\"bizContext\":\"q-15\""));
        assertTrue(requests.toString(), sent("/v3/pay/alipay/mobile_v2"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void questionSheetAsksTheReplierProductsAndPaysByWeixin() throws Exception {
        QuestionPayActivity page = open(QuestionPayActivity.class, new RouteRequest.RouteRequestBuilder()
                .path("/moment/question/pay").param("replierId", 5).param("bizContext", "r-5").build());
        // No wait is needed here: open already waited for the products, so their request with
        // replierId 5 in the query has been recorded.
        assertTrue(sent("/qa/question/products?replierId=5"));
        // The alternate pay button leads to a request for the key of order 42, the id the uni
        // order answer returned.
        page.keyboardWatcher.alternateView.performClick();
        await(() -> sent("/v3/orders/42/key"));
        assertTrue(requests.toString(), sent("\"bizContext\":\"r-5\""));
        assertTrue(requests.toString(), sent("/v3/orders/42/key"));
        assertFalse(page.isFinishing());
    }
}
