/*
 * Filters LE scan results down to devices whose name starts with PEN_NAME_PREFIX. It then either
 * connects one chosen address or reports every match. setAddress switches between these two modes
 * and clears found, and the caller reads found back through isFound to see whether the scan hit.
 */
package com.dalrilor.bpen.callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.service.BluetoothLEService;

/**
 * LE scan results. With an address set (scan to connect) the matching device is connected;
 * otherwise every pen found is reported to the delegate.
 */
public class ScanCallback implements BluetoothAdapter.LeScanCallback {
    public static final String PEN_NAME_PREFIX = "B2";

    public Context context;
    public BlueDelegate delegate;
    /**
     * An empty or null value means report mode; any other value means only that address is
     * connected.
     */
    public String address = "";
    public boolean found;

    public ScanCallback(Context context, BlueDelegate delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Devices without a name are skipped, because the prefix test needs one.
        if (device == null || device.getName() == null || !device.getName().startsWith(PEN_NAME_PREFIX)) {
            return;
        }
        if (address != null && !address.isEmpty()) {
            if (address.equals(device.getAddress())) {
                found = true;
                // The connect request goes to the service as a broadcast, not as a direct call,
                // with the address carried as the "address" extra.
                Intent intent = new Intent(BluetoothLEService.ACTION_CONNECT);
                intent.putExtra("address", address);
                context.sendBroadcast(intent);
            }
            // In connect mode, pens other than the target are ignored and never reach the
            // delegate.
            return;
        }
        found = true;
        if (delegate != null) {
            delegate.didDiscoverWithPen(device, rssi);
        }
    }

    public boolean isFound() {
        return found;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        // Clearing found here means each new target starts a fresh search.
        this.found = false;
    }

    public void setDelegate(BlueDelegate delegate) {
        this.delegate = delegate;
    }
}
