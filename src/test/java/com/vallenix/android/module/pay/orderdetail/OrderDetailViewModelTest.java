/*
 * Gives an order a logistics URL pointing at a local server that answers with one track, and an
 * empty track list. It then asks OrderDetailViewModel to load tracks and polls until the list
 * fills. Exactly one track with the context "Shipped" is expected. The server is stopped in
 * finally, so a failed assertion does not leave it running.
 */
package com.vallenix.android.module.pay.orderdetail;

import com.vallenix.android.module.address.logistics.data.LogisticsItem;
import com.vallenix.android.module.pay.orderlist.UserOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import unnamed.LocalApiServer;

import static org.junit.Assert.assertEquals;

/** The order detail fetches the logistics tracks of an order that has logistics info. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailViewModelTest {

    @Test
    public void anOrderWithLogisticsButNoTracksGetsItsTracks() throws Exception {
        LocalApiServer server = LocalApiServer.start((path, query, body) -> path.endsWith("/tracks")
                ? "{\"code\":1,\"data\":[{\"ftime\":\"2026-12-01 10:00\",\"context\":\"Shipped\"}]}" : null);
        try {
            UserOrder order = new UserOrder();
            order.logisticsInfo = new LogisticsItem();
            order.logisticsInfo.logisticsUrl = server.base() + "/tracks";
            // The list is empty, not null: the case under test is an order that has logistics info
            // but no tracks yet.
            order.logisticsTracks = new ArrayList<>();

            new OrderDetailViewModel(31).loadLogisticsTracks(order);
            // Up to 200 rounds of 25 ms. The result is read from the same order object passed in,
            // not from a returned value.
            for (int i = 0; i < 200 && order.getLogisticsTracks().isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            assertEquals(1, order.getLogisticsTracks().size());
            assertEquals("Shipped", order.getLogisticsTracks().get(0).getContext());
        } finally {
            server.stop();
        }
    }
}
