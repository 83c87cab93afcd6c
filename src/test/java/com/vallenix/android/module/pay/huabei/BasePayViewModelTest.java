/*
 * Robolectric tests of how `PayViewModel.updateDiscount` reprices an order through the pre-order
 * endpoint of a local API server. The server keeps the last request body in `preOrder` and returns
 * the current `answer`. `orderOf100` seeds a view model with a 100-priced order and a shown
 * `DiscountInfo`. `reprice` counts how many times the discount observer fires. An accepted coupon
 * must update the same `DiscountInfo` in place and drop the instalment choice. A refused one must
 * only toast.
 */
package com.vallenix.android.module.pay.huabei;

import com.vallenix.android.business.pay.data.Coupon;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.vip.pay.huabei.PayViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.LocalApiServer;
import unnamed.SaleOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * A chosen coupon reprices the order on the server: the fees of the answer replace the shown ones,
 * the instalment plan has to be picked again, and a refused coupon leaves the price as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePayViewModelTest {
    private static LocalApiServer server;
    /**
     * An `AtomicReference` so the server thread's write is seen by the test thread. It is cleared
     * before each reprice.
     */
    private static final AtomicReference<String> preOrder = new AtomicReference<>();
    /**
     * Set by each test before repricing and read by the server thread, so it is volatile.
     */
    private static volatile String answer;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/v3/orders/pre")) {
                preOrder.set(body);
                return answer;
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static PayViewModel orderOf100(DiscountInfo shown) {
        Product product = new Product();
        product.setProductId(31);
        product.setPrice(100);
        PayViewModel viewModel = new PayViewModel();
        // The order holds product 31 at price 100. The discount info given is the object whose
        // fields the tests check after repricing.
        viewModel.getOrderInfoLiveData().setValue(new SaleOrder(product));
        viewModel.getDiscountInfoLiveData().setValue(shown);
        return viewModel;
    }

    /** Reprices with the coupon and returns how often the page's discount observer was told. */
    private static int reprice(PayViewModel viewModel, Coupon coupon) throws InterruptedException {
        preOrder.set(null);
        // Clears the earlier toast so the polling loop below waits for this call's outcome only.
        ShadowToast.reset();
        AtomicInteger told = new AtomicInteger();
        // `observeForever` delivers the current value at once, so the count is reset to 0 after
        // it. Only the notice caused by `updateDiscount` is then counted. The observer is never
        // removed.
        viewModel.getDiscountInfoLiveData().observeForever(discount -> told.incrementAndGet());
        told.set(0);
        viewModel.updateDiscount(coupon);
        // Polls up to 200 times with a 25 ms wait until the observer fires or a toast appears,
        // whichever outcome comes first.
        for (int i = 0; i < 200 && told.get() == 0 && ShadowToast.getLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // One more idle flushes anything posted after the first notice, so an extra notice would
        // show in the count.
        ShadowLooper.idleMainLooper();
        return told.get();
    }

    @Test
    public void aCouponRepricesTheOrder() throws Exception {
        DiscountInfo shown = new DiscountInfo();
        shown.totalFee = 100;
        shown.payFee = 100;
        shown.currInstalmentInfo = new DiscountInfo.InstalmentInfo();
        PayViewModel viewModel = orderOf100(shown);
        Coupon coupon = new Coupon();
        coupon.couponId = "c9";
        answer = "{\"code\":1,\"data\":{\"totalFee\":100,\"payFee\":80,\"couponFee\":20}}";
        assertEquals(1, reprice(viewModel, coupon));

        assertTrue(preOrder.get(), preOrder.get().contains("\"couponId\":\"c9\""));
        // The answer's fees are copied into the object already shown rather than into a new
        // `DiscountInfo`. The pay fee becomes 80 and the coupon fee 20.
        assertSame(shown, viewModel.getDiscountInfoLiveData().getValue());
        assertEquals(80, shown.payFee, 0);
        assertEquals(20, shown.getCouponFee(), 0);
        assertSame(coupon, shown.getUserCoupon());
        assertNull(shown.currInstalmentInfo);
    }

    @Test
    public void aRefusedCouponLeavesThePrice() throws Exception {
        DiscountInfo shown = new DiscountInfo();
        shown.totalFee = 100;
        shown.payFee = 100;
        PayViewModel viewModel = orderOf100(shown);
        Coupon coupon = new Coupon();
        coupon.couponId = "expired";
        // Code 0 is a refusal. Its msg becomes the toast text, the observer is not told, and fees
        // and coupon stay as they were.
        answer = "{\"code\":0,\"msg\":\"coupon expired\",\"data\":null}";
        assertEquals(0, reprice(viewModel, coupon));

        assertEquals("coupon expired", ShadowToast.getTextOfLatestToast());
        assertEquals(100, shown.payFee, 0);
        assertNull(shown.getUserCoupon());
    }
}
