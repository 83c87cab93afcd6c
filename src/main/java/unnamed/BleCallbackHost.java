/*
 * Declares a host that receives connection-state changes and supplies a GATT callback that must
 * implement onEvent.
 */
package unnamed;

import android.bluetooth.BluetoothGattCallback;

public interface BleCallbackHost extends BleBase {
    abstract class GattCallbackBase extends BluetoothGattCallback {
        public abstract void onEvent();
    }

    void onStateChanged(int newState);

    GattCallbackBase getCallback();
}
