/*
 * Declares a firmware update transfer over a Bluetooth GATT link: start from an Intent, initialize
 * against a connected BluetoothGatt, upload a firmware stream with an optional init stream, and
 * release; all but release may throw disconnection, DFU or abort exceptions.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

import no.nordicsemi.android.dfu.internal.exception.DeviceDisconnectedException;
import no.nordicsemi.android.dfu.internal.exception.DfuException;
import no.nordicsemi.android.dfu.internal.exception.UploadAbortedException;

public interface DfuTransferHandler extends BleCallbackHost {
    void startDfu(@NonNull Intent intent) throws DeviceDisconnectedException, DfuException, UploadAbortedException;

    void release();


    boolean initializeDfu(@NonNull Intent intent, @NonNull BluetoothGatt gatt) throws DeviceDisconnectedException, DfuException, UploadAbortedException;

    /**
     * The init stream may be null, unlike the firmware stream.
     */
    boolean performUpload(@NonNull Intent intent, @NonNull BluetoothGatt gatt, int fileType, @NonNull InputStream firmwareStream, @Nullable InputStream initFirmwareStream) throws DeviceDisconnectedException, DfuException, UploadAbortedException;
}
