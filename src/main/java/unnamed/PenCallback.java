/*
 * Gives an empty default for every BlueDelegate callback, so a subclass overrides only the pen
 * events it needs. The class also declares two no-op scan callbacks, onScanFinished and
 * onScanError.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.dalrilor.bpen.delegate.BlueDelegate;
import com.dalrilor.bpen.model.PointData;

import java.util.List;

public abstract class PenCallback implements BlueDelegate {
    /**
     * Connection callbacks receive failType and failCode; the defaults ignore them, so a subclass
     * must override these to react to failures.
     */
    @Override
    public void didConnect(BluetoothDevice device, int failType, int failCode) {
    }

    @Override
    public void didConnectFail(BluetoothGatt gatt, int failType, int failCode) {
    }

    @Override
    public void didDisconnect(BluetoothDevice device, int failType, int failCode) {
    }

    @Override
    public void didDiscoverWithPen(BluetoothDevice device, int rssi) {
    }

    @Override
    public void notifyBoundMobile(String mobile) {
    }

    @Override
    public void notifyBattery(int battery) {
    }

    @Override
    public void notifyModel(String model) {
    }

    @Override
    public void notifyFirmwareWithNewVersion(String version) {
    }

    @Override
    public void notifyRealTimePointData(List<PointData> pointDataList) {
    }

    /**
     * Batch point data arrives here and real-time points arrive in notifyRealTimePointData; the
     * default drops both lists.
     */
    @Override
    public void notifyBatchPointData(List<PointData> pointDataList) {
    }

    @Override
    public void notifySyncComplete() {
    }

    // the scan ended without a connection
    public void onScanFinished() {
    }

    @Override
    public void notifyDataSynchronizationMode(int unsynchronizedDataCount) {
    }

    @Override
    public void unsynchronizedDataWithPercentage(float percentage) {
    }

    @Override
    public void notifyContinueToUseFail() {
    }

    @Override
    public void notifyContinueToUseSuccess() {
    }

    /**
     * The default swallows the Throwable, so a subclass that needs to see scan errors must
     * override this.
     */
    public void onScanError(Throwable throwable) {
    }
}
