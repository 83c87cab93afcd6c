/*
 * Listener that the pen service code calls back into for connection changes, scan discoveries,
 * device details and decoded points. Real-time points arrive from live writing, and batch points
 * arrive together with sync progress and completion.
 */
package com.dalrilor.bpen.delegate;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.dalrilor.bpen.model.PointData;

import java.util.List;

/**
 * Events of the pen service: connection, device info and decoded points.
 */
public interface BlueDelegate {
    void didConnect(BluetoothDevice device, int status, int newState);

    /**
     * Receives the GATT object rather than a device, unlike the other connection events.
     */
    void didConnectFail(BluetoothGatt gatt, int status, int newState);

    void didDisconnect(BluetoothDevice device, int status, int newState);

    void didDiscoverWithPen(BluetoothDevice device, int rssi);

    void notifyBoundMobile(String mobile);

    void notifyBattery(int battery);

    void notifyModel(String model);

    void notifyFirmwareWithNewVersion(String version);

    /**
     * DataPacketHandler sends only non-empty lists here, one list per packet.
     */
    void notifyRealTimePointData(List<PointData> pointDataList);

    void notifyBatchPointData(List<PointData> pointDataList);

    void notifySyncComplete();

    void notifyDataSynchronizationMode(int unsynchronizedDataCount);

    void unsynchronizedDataWithPercentage(float percentage);

    void notifyContinueToUseFail();

    void notifyContinueToUseSuccess();
}
