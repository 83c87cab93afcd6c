/*
 * Stands in for the pen at the far end of the BLE link. The constructor first resets the decoders'
 * static state. It then binds a CurrentPenManager to a freshly created BluetoothLEService and asks
 * it to connect. Finally it gives the gatt the service opened a UART service and reports the
 * connection. Tests push pen bytes with send, which calls the registered gatt callback directly,
 * read the app's last write with written, and poll with await until the callbacks below have
 * recorded what they expect. Each test makes a new FakePen and calls close, since the gatt is
 * reached through the service's static getter.
 */
package com.dalrilor.bpen.service;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.dalrilor.bpen.command.BiBiCommand;
import com.dalrilor.bpen.decode.LegacyPenDecoder;
import com.dalrilor.bpen.decode.PenPointDecoder;
import com.dalrilor.bpen.decode.PenStreamDecoder;
import com.dalrilor.bpen.model.PointData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import unnamed.LogInitializer;
import unnamed.PenCallback;
import unnamed.CurrentPenManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test stand-in for the pen at the other end of the BLE link: the pen's UART service on Robolectric's
 * BluetoothGatt shadow, notifications handed to the gatt callback the service registered, and the app's side
 * (CurrentPenManager bound to the service) recording what its callbacks receive.
 */
public class FakePen extends PenCallback {
    public static final String ADDRESS = "C0:11:22:33:44:9F";

    public final ServiceController<BluetoothLEService> controller;
    public final BluetoothGatt gatt;
    /**
     * Copy-on-write lists: callbacks may append while await's condition reads them, and reading
     * one never throws ConcurrentModificationException.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();
    public final List<PointData> realTime = new CopyOnWriteArrayList<>();
    public final List<PointData> batch = new CopyOnWriteArrayList<>();

    public FakePen() {
        // The decoders keep state across notifications, and PenPointStreamTest relies on page and
        // paper carrying over between batches, so each pen starts them afresh.
        PenPointDecoder.reset();
        PenStreamDecoder.reset();
        LegacyPenDecoder.reset();
        Application app = RuntimeEnvironment.getApplication();
        // as the app does once the user has agreed to the privacy terms (UniApplication.initAfterPrivacy)
        LogInitializer.init(app, false);
        controller = Robolectric.buildService(BluetoothLEService.class).create();
        BluetoothLEService service = controller.get();
        // Registers this service instance's binder for bindService, so binding to
        // BluetoothLEService inside the manager's connect hands back this very instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLEService.class),
                service.onBind(new Intent()));
        CurrentPenManager manager = new CurrentPenManager();
        manager.addDelegate(this);
        manager.connect(app);
        // Lets the queued bind callbacks run before the connect command is sent.
        idle();
        BiBiCommand.connect(app, ADDRESS);
        idle();
        // Taken from the service's static getter, and only there once the connect command above
        // has opened it.
        gatt = BluetoothLEService.getBluetoothGatt();
        shadowOf(gatt.getDevice()).setName("B2-9F");
        // The UART service the app looks for on discovery: a write characteristic for commands,
        // and a notify characteristic whose client configuration descriptor lets the app turn
        // notifications on.
        BluetoothGattService uart = new BluetoothGattService(BluetoothLEService.serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        uart.addCharacteristic(new BluetoothGattCharacteristic(BluetoothLEService.writeCharacteristicUuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BluetoothLEService.notifyCharacteristicUuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(BluetoothLEService.clientConfigUuid, BluetoothGattDescriptor.PERMISSION_WRITE));
        uart.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(uart);
        // Reporting the connection starts the app's side of the handshake; idling runs what that
        // queued on the main looper.
        shadowOf(gatt).notifyConnection(ADDRESS);
        idle();
    }

    /** Drops the link and the service, so no later test finds this pen connected. */
    public void close() {
        // Closes the gatt before destroying the service, so the static gatt does not stay open
        // into the next test.
        controller.get().closeGatt();
        controller.destroy();
    }

    public static byte[] bytes(int... values) {
        // Keeps the low eight bits of each value, so tests can write 0x9F or '1' directly: 0xC8
        // becomes the byte -56.
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return data;
    }

    /** One notification of the pen's TX characteristic carrying these bytes. */
    public void send(int... values) {
        // Runs on the caller's thread and needs the constructor's service to be discoverable; the
        // value is set on the characteristic object that the callback then reads.
        BluetoothGattCharacteristic tx = gatt.getService(BluetoothLEService.serviceUuid)
                .getCharacteristic(BluetoothLEService.notifyCharacteristicUuid);
        tx.setValue(bytes(values));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, tx);
    }

    /** The last frame the app wrote to the pen's RX characteristic. */
    public byte[] written() {
        // Holds only the latest write, so a test waiting for a later command must check its
        // content, not merely that something was written.
        return shadowOf(gatt).getLatestWrittenBytes();
    }

    public void await(BooleanSupplier condition) {
        // Polls for up to five seconds, idling the main looper each round so posted callbacks run;
        // the final check turns a timeout into a failed assertion.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue("pen data did not reach the app", condition.getAsBoolean());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void didConnect(android.bluetooth.BluetoothDevice device, int status, int newState) {
        // Each callback records one line whose text the tests compare exactly; changing a format
        // changes what PenLinkTest's expected list must hold.
        events.add("connect " + device.getAddress());
    }

    @Override
    public void notifyBattery(int battery) {
        events.add("battery " + battery);
    }

    @Override
    public void notifyFirmwareWithNewVersion(String version) {
        events.add("firmware " + version);
    }

    @Override
    public void notifyModel(String model) {
        events.add("model " + model);
    }

    @Override
    public void unsynchronizedDataWithPercentage(float percentage) {
        // Float text as Java prints it: the pen's 40 arrives here as 0.4 and is recorded as
        // "unsynced 0.4".
        events.add("unsynced " + percentage);
    }

    @Override
    public void notifyDataSynchronizationMode(int mode) {
        events.add("sync mode " + mode);
    }

    @Override
    public void notifySyncComplete() {
        events.add("sync complete");
    }

    @Override
    public void notifyContinueToUseSuccess() {
        events.add("continue ok");
    }

    @Override
    public void notifyContinueToUseFail() {
        events.add("continue fail");
    }

    @Override
    public void notifyRealTimePointData(List<PointData> points) {
        // Points are appended in delivery order across packets, so index 0 is the first point of
        // the first packet delivered.
        realTime.addAll(points);
    }

    @Override
    public void notifyBatchPointData(List<PointData> points) {
        batch.addAll(points);
    }
}
