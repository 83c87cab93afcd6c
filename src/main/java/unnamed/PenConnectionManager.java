/*
 * Scans over Bluetooth for the pen that PenManager reports as current and connects to it when
 * found. start marks the manager active, connects CurrentPenManager, registers the callback and
 * decides whether to scan; stop unregisters the callback and stops scanning. The callback ties
 * events back to this logic: a finished scan or a disconnect re-runs refreshConnection, a
 * connection stops the scan, and a scan error stops the manager.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.dalrilor.bpen.command.BiBiCommand;
import com.vallenix.android.smartpen.manager.Pen;

import java.util.concurrent.atomic.AtomicBoolean;

public class PenConnectionManager  {
    public static PenConnectionManager instance;


    public PenConnectionManager(Context context) {
        this.context = context;
        this.connector = new BluetoothScanner(context);
        this.listener = new PenCallback() {
            @Override
            public void onScanFinished() {
                refreshConnection();
            }

            @Override
            public void onScanError(Throwable error) {
                // stop clears scanning, so a later start() can register the callback and scan
                // again.
                super.onScanError(error);
                stop();
            }

            @Override
            public void didConnect(BluetoothDevice device, int status, int newState) {
                connector.stopScan();
            }

            @Override
            public void didDisconnect(BluetoothDevice device, int status, int newState) {
                refreshConnection();
            }

            @Override
            public void didDiscoverWithPen(BluetoothDevice bluetoothDevice, int rssi) {
                Pen pen = PenManager.getCurrentPen();
                // Only a device whose address equals the current pen's MAC address is connected;
                // other discovered devices are ignored.
                if (pen != null && pen.macAddress.equals(bluetoothDevice.getAddress())) {
                    BiBiCommand.connect(context, pen.macAddress);
                }
            }
        };
    }

    public static PenConnectionManager getInstance() {
        if (instance == null) {
            synchronized (PenConnectionManager.class) {
                if (instance == null) {
                    // The second null check under the lock keeps racing threads from each building
                    // a manager with its own scanner.
                    instance = new PenConnectionManager(AppContext.get());
                }
            }
        }
        return instance;
    }

    // Scans only while no pen is connected and a current pen is known.
    public final void refreshConnection() {
        if (CurrentPenManager.getInstance().getCurrentPen() != null) {
            connector.stopScan();
            return;
        }
        if (PenManager.getCurrentPen() == null) {
            connector.stopScan();
            return;
        }
        connector.startDefaultScan();
    }

    public Context context;
    public BluetoothScanner connector;
    public PenCallback listener;
    /**
     * Guards start and stop so that each acts only when the state actually changes; a repeated
     * call returns at once.
     */
    public AtomicBoolean scanning = new AtomicBoolean();

    public void start() {
        if (scanning.get()) {
            return;
        }
        scanning.set(true);
        CurrentPenManager.getInstance().connect(this.context);
        CurrentPenManager.getInstance().addDelegate(listener);
        refreshConnection();
    }

    public void stop() {
        if (!scanning.get()) {
            return;
        }
        scanning.set(false);
        CurrentPenManager.getInstance().removeDelegate(listener);
        connector.stopScan();
    }

    public void startScan() {
        BiBiCommand.startScanWithQueue(context);
    }

}
