/*
 * Binder returned to clients that bind the pen service; it holds the BluetoothLEService instance
 * so that callers reach it directly through getService.
 */
package com.dalrilor.bpen.binder;

import android.os.Binder;

import com.dalrilor.bpen.service.BluetoothLEService;

public class BiBiBinder extends Binder {
    public BluetoothLEService service;

    public BiBiBinder(BluetoothLEService service) {
        this.service = service;
    }

    public BluetoothLEService getService() {
        return service;
    }
}
