/*
 * Static front for driving the pen service. Each method needs only a Context and returns as soon
 * as its broadcast is sent, before the service has acted. Frame commands carry their bytes in the
 * "data" extra, and connect carries the address in "address". The two getters instead read the
 * service's static connection state directly.
 */
package com.dalrilor.bpen.command;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.dalrilor.bpen.common.DeviceCommands;
import com.dalrilor.bpen.service.BluetoothLEService;

/**
 * Commands to the pen service, sent as the broadcasts its command receiver handles.
 */
public class BiBiCommand {

    public static void startScanWithQueue(Context context) {
        context.sendBroadcast(new Intent(BluetoothLEService.ACTION_SCAN));
    }

    public static void stopscan(Context context) {
        context.sendBroadcast(new Intent(BluetoothLEService.ACTION_STOP_SCAN));
    }

    public static void connect(Context context, String address) {
        Intent intent = new Intent(BluetoothLEService.ACTION_CONNECT);
        intent.putExtra("address", address);
        context.sendBroadcast(intent);
    }

    public static void disconnect(Context context) {
        context.sendBroadcast(new Intent(BluetoothLEService.ACTION_DISCONNECTED));
    }

    /**
     * DeviceCommands.sleepTime keeps only the low byte of minutes, so values above 255 wrap; for
     * example, 300 becomes 44.
     */
    public static void setsleeptime(Context context, int minutes) {
        Intent intent = new Intent(BluetoothLEService.ACTION_SEND_DATA);
        intent.putExtra("data", DeviceCommands.sleepTime(minutes));
        context.sendBroadcast(intent);
    }

    public static BluetoothDevice getConnectedPen() {
        return BluetoothLEService.getConnectedDevice();
    }

    /**
     * Returns the address string; getConnectedPen returns the device object.
     */
    public static String getConnectedDevice() {
        return BluetoothLEService.getConnectedAddress();
    }

    /**
     * Sends the pen into DFU mode so the firmware can be written; the DFU service reports the
     * progress.
     */
    public static void upgradePenFirmwareWithProgress(Context context) {
        // Only the enter-DFU frame is sent through this broadcast; no firmware bytes travel with
        // it.
        Intent intent = new Intent(BluetoothLEService.ACTION_SEND_DATA);
        intent.putExtra("data", DeviceCommands.enterDfu());
        context.sendBroadcast(intent);
    }
}
