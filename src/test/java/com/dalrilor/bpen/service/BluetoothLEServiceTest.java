/*
 * Creates the Bluetooth service, sends it a connect broadcast carrying an address and, once the
 * main looper has run, checks both the static GATT handle and the service's lastAddress.
 */
package com.dalrilor.bpen.service;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The smart pen's Bluetooth service as the pen screens drive it by broadcasts: a connect command opens a GATT
 * connection to the pen's address.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothLEServiceTest {

    @Test
    public void connectCommandOpensGattToThePen() {
        ServiceController<BluetoothLEService> controller = Robolectric.buildService(BluetoothLEService.class).create();
        BluetoothLEService service = controller.get();
        service.sendBroadcast(new Intent(BluetoothLEService.ACTION_CONNECT).putExtra("address", "00:11:22:33:44:55"));
        // The broadcast is delivered on the main looper, which must be idled before the GATT
        // handle is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(BluetoothLEService.getBluetoothGatt());
        // The GATT device must carry the exact address from the broadcast extra.
        assertEquals("00:11:22:33:44:55", BluetoothLEService.getBluetoothGatt().getDevice().getAddress());
        assertEquals("00:11:22:33:44:55", service.lastAddress);
        controller.destroy();
    }
}
