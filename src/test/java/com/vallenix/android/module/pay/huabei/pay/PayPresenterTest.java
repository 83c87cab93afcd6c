/*
 * Drives PayPresenter against a LocalApiServer whose handler answers order creation with id 42,
 * the Alipay and Weixin sign requests, and the order 42 status check with whatever orderStatus
 * holds at that moment. Each test builds a fresh presenter with its own Outcome callback, calls
 * pay or one of the handle*Result methods, then polls with await until the callback records either
 * a paid order id or an error reason. The static orderStatus and redPacketDown flags are shared by
 * every test and by the server handler, so each test that changes them sets them back to their
 * defaults. The requests list gathers every path the server saw across all tests.
 */
package com.vallenix.android.module.pay.huabei.pay;

import android.app.Activity;

import com.vallenix.android.business.pay.PayApis;
import com.vallenix.android.business.pay.data.RedPacketInfo;
import com.vallenix.android.module.pay.data.RequestOrder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlipayResult;
import unnamed.LocalApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The pay flow: an order is created, paid through a channel and counted as paid only when the
 * server's status check says "1"; the Alipay stand-in's unpaid answer and every other outcome end
 * in an error with its reason.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPresenterTest {
    private static LocalApiServer server;
    /**
     * Read and written under its own lock because both the server handler and the tests touch it;
     * it is cleared only by the Alipay pay test, so its checks cover requests made after that
     * clear.
     */
    private static final List<String> requests = new ArrayList<>();
    /** The server's answer to the order status check ("1" is paid). */
    private static volatile String orderStatus = "0";
    /** Whether the red packet request after a paid order fails. */
    private static volatile boolean redPacketDown;

    @BeforeClass
    public static void startServer() {
        // Matches on the path suffix alone, so query and body never change the answer; any path
        // not listed gets null from the handler.
        server = LocalApiServer.start((path, query, body) -> {
            synchronized (requests) {
                requests.add(path);
            }
            if (path.endsWith("/v3/orders/uni")) {
                return "{\"code\":1,\"data\":{\"id\":42}}";
            } else if (path.endsWith("/v3/pay/alipay/mobile_v2")) {
                return "{\"code\":1,\"data\":\"signed-order\"}";
            } else if (path.endsWith("/v3/pay/weixin")) {
                return "{\"code\":1,\"data\":{\"appid\":\"wx1\",\"partnerid\":\"7\",\"prepayid\":\"wx42\",\"sign\":\"s\"}}";
            } else if (path.endsWith("/v3/orders/42/status")) {
                // orderStatus is concatenated in at request time, so changing the field between
                // calls changes the answer: "1" gives data "1", "0" gives data "0".
                return "{\"code\":1,\"data\":\"" + orderStatus + "\"}";
            } else if (path.endsWith("/red_packet_share/activities/detail/by_order") && redPacketDown) {
                return LocalApiServer.NOT_FOUND;
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Records the presenter's outcome: the paid order id or the error's reason. */
    static class Outcome implements PayPresenter.PayCallback {
        /**
         * Written by the callbacks and read by await's polling loop, hence volatile.
         */
        volatile String paidOrderId;
        volatile Integer reason;
        volatile boolean queried;

        /**
         * The body is empty, so any Runnable the presenter passes to runOnUi is never run.
         */
        public void runOnUi(Runnable callback) { }
        public void onOrderCreated(String orderId, RequestOrder requestOrder) { }
        public void onPayStart() { }
        public void onQueryStart() { queried = true; }
        public void onPaySuccess(String orderId) { paidOrderId = orderId; }
        /**
         * A red packet success also records the order as paid, so a test passes whichever of the
         * two success callbacks the presenter ends on.
         */
        public void onRedPacketSuccess(String orderId, RedPacketInfo data) { paidOrderId = orderId; }

        public void onError(Throwable throwable) {
            // Any error that is not a PayException is recorded as -1, which still makes done()
            // true and lets await stop early.
            reason = throwable instanceof PayPresenter.PayException ? ((PayPresenter.PayException) throwable).reason : -1;
        }

        boolean done() {
            return paidOrderId != null || reason != null;
        }
    }

    /**
     * Up to 200 rounds, each draining the main looper and then sleeping 25 ms, so it gives up
     * after about 5 seconds and returns the outcome unfinished; the test's asserts then fail, not
     * this method.
     */
    private Outcome await(Outcome outcome) throws InterruptedException {
        for (int i = 0; i < 200 && !outcome.done(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        return outcome;
    }

    private PayPresenter presenter(Outcome outcome) {
        // Each presenter gets its own freshly set-up Activity, so no state carries over between
        // presenters through the activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new PayPresenter(activity, outcome);
    }

    @Test
    public void alipayStandInLeavesTheOrderUnpaid() throws Exception {
        // the other tests' status checks are not this one's
        synchronized (requests) {
            requests.clear();
        }
        RequestOrder order = new RequestOrder();
        // A non-zero fee here, unlike the free order test, so the channel's sign request is made.
        order.setPayFee(9.9f);
        Outcome outcome = new Outcome();
        presenter(outcome).pay(PayApis.TradeChannel.ALIPAY, order, null);
        await(outcome);
        // The expected reason is 42 with no status request sent, so the presenter stops after the
        // Alipay sign step without querying the server.
        assertEquals(Integer.valueOf(42), outcome.reason);
        assertNull(outcome.paidOrderId);
        synchronized (requests) {
            assertTrue(requests.toString(), requests.stream().anyMatch(p -> p.endsWith("/v3/pay/alipay/mobile_v2")));
            assertTrue(requests.stream().noneMatch(p -> p.endsWith("/status")));
        }
    }

    @Test
    public void onlyTheServersPaidStatusCountsAsPaid() throws Exception {
        // With status "0" the presenter still runs the query (queried is true) yet ends with
        // reason 80; with "1" the same result yields paid order 42.
        orderStatus = "0";
        Outcome unpaid = new Outcome();
        presenter(unpaid).handleAlipayResult("42", new AlipayResult("resultStatus={9000};memo={};result={}"));
        await(unpaid);
        assertTrue(unpaid.queried);
        assertEquals(Integer.valueOf(80), unpaid.reason);
        assertNull(unpaid.paidOrderId);

        orderStatus = "1";
        Outcome paid = new Outcome();
        presenter(paid).handleAlipayResult("42", new AlipayResult("resultStatus={9000};memo={};result={}"));
        await(paid);
        assertEquals("42", paid.paidOrderId);
        assertNull(paid.reason);
        // Reset so the tests that follow start from the unpaid default.
        orderStatus = "0";
    }

    @Test
    public void aPaidOrderStaysPaidWhenTheRedPacketRequestFails() throws Exception {
        orderStatus = "1";
        redPacketDown = true;
        Outcome outcome = new Outcome();
        presenter(outcome).handleAlipayResult("42", new AlipayResult("resultStatus={9000};memo={};result={}"));
        await(outcome);
        // Both flags are reset before the asserts, so a failing assert cannot leave them set for
        // the other tests.
        redPacketDown = false;
        orderStatus = "0";
        assertEquals("42", outcome.paidOrderId);
        assertNull(outcome.reason);
    }

    @Test
    public void weixinThatTakesNoRequestEndsInAnError() throws Exception {
        RequestOrder order = new RequestOrder();
        order.setPayFee(9.9f);
        Outcome outcome = new Outcome();
        // Only the presence of a reason is checked, not its value, and no order id may be
        // reported.
        presenter(outcome).pay(PayApis.TradeChannel.WEIXIN, order, null);
        await(outcome);
        assertNotNull(outcome.reason);
        assertNull(outcome.paidOrderId);
    }

    @Test
    public void aFreeOrderGoesStraightToTheStatusCheck() throws Exception {
        orderStatus = "1";
        Outcome outcome = new Outcome();
        // No setPayFee call here, unlike the Weixin error test, and with status "1" the expected
        // result is paid order 42 rather than an error.
        presenter(outcome).pay(PayApis.TradeChannel.WEIXIN, new RequestOrder(), null);
        await(outcome);
        assertEquals("42", outcome.paidOrderId);
        orderStatus = "0";
    }

    @Test
    public void channelAnswersMapToReasons() throws Exception {
        // Alipay answers 6001 and 8000 are expected to give reasons 30 and 40; Weixin codes -2 and
        // -1 give 30 and 60, so both cancelled cases share reason 30.
        Outcome cancelled = new Outcome();
        presenter(cancelled).handleAlipayResult("42", new AlipayResult("resultStatus={6001};memo={};result={}"));
        assertEquals(Integer.valueOf(30), await(cancelled).reason);

        Outcome failed = new Outcome();
        presenter(failed).handleAlipayResult("42", new AlipayResult("resultStatus={8000};memo={};result={}"));
        assertEquals(Integer.valueOf(40), await(failed).reason);

        Outcome weixinCancelled = new Outcome();
        presenter(weixinCancelled).handleWeixinResult("42", -2);
        assertEquals(Integer.valueOf(30), await(weixinCancelled).reason);

        Outcome weixinFailed = new Outcome();
        presenter(weixinFailed).handleWeixinResult("42", -1);
        assertEquals(Integer.valueOf(60), await(weixinFailed).reason);
    }
}
