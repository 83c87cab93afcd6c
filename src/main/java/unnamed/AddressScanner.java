/*
 * Searches for a Bluetooth LE device whose address equals the given one, or the given one with its
 * last byte raised by one. The caller blocks until such a device is seen or five seconds pass.
 * scanForAddress resets the shared fields, starts a timer thread and an LE scan with this object
 * as the callback, then waits on lock. onScanResult or the timer sets found and wakes it.
 * scanToken lets a timer left over from an earlier call see that a newer scan has begun.
 */
package unnamed;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.Locale;

@TargetApi(21)
public class AddressScanner extends ScanCallback implements AddressResolver {

    public final Object lock = new Object();
    public String address;
    public String foundAddress;
    public String nextAddress;
    public boolean found;
    private volatile Object scanToken;

    @Override
    public String scanForAddress(String address) {
        // The address is taken in 17-character colon form. For "AA:BB:CC:DD:EE:0F" the prefix is
        // "AA:BB:CC:DD:EE:" and the suffix "0F" becomes "10". A suffix of "FF" wraps to "00"
        // through the mask, and the prefix stays unchanged.
        final String addressPrefix = address.substring(0, 15);
        final String oldSuffix = address.substring(15);
        String newSuffix = String.format(Locale.US, "%02X",((Integer.valueOf(oldSuffix, 16) + 1) & 0xFF));
        this.address = address;
        this.nextAddress = addressPrefix + newSuffix;
        final Object token = new Object();
        scanToken = token;
        foundAddress = null;
        found = false;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e){
                    
                }
                synchronized (lock) {
                    // A timer whose token no longer matches belongs to an earlier call, so it must
                    // not end the current wait.
                    if(found || scanToken != token) {
                        return;
                    }
                    foundAddress = null;
                    found = true;
                    lock.notifyAll();
                }
            }
        }, "Scanner timer").start();
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || adapter.getState() != BluetoothAdapter.STATE_ON) {
            return null;
        }
        final BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if(scanner == null) {
            return null;
        }
        final ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(null, settings, this);
        try {
            synchronized (lock) {
                while (!found) {
                    lock.wait();
                }
            }
        } catch (InterruptedException e) {
        }
        scanner.stopScan(this);

        // This is null when the timer ran out, or when the wait was interrupted before a match
        // arrived.
        return foundAddress;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        String scannedAddress = result.getDevice().getAddress();
        if (address.equals(scannedAddress) || (nextAddress.equals(scannedAddress))) {
            foundAddress = scannedAddress;
            found = true;
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }
}
